/*
 * Holds one order line item as read from or written to JSON with kotlinx.serialization, where
 * @SerialName maps the snake_case keys onto camelCase properties. Every property is nullable with
 * a null default, so a JSON object missing any key still decodes. Title, quantity, sku, variant
 * title, product id, shipping and tax flags and name are var, so they can be changed after
 * decoding.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, properties still null are left out when encoding, and an unknown key
 * makes decoding fail.
 */
@Serializable
data class OrderLineItem(
    val id: Long? = null,
    @SerialName("variant_id")
    val variantID: Long? = null,
    var title: String? = null,
    var quantity: Long? = null,
    var sku: String? = null,
    @SerialName("variant_title")
    var variantTitle: String? = null,
    val vendor: String? = null,
    @SerialName("fulfillment_service")
    val fulfillmentService: String? = null,
    @SerialName("product_id")
    var productID: Long? = null,
    @SerialName("requires_shipping")
    var requiresShipping: Boolean? = null,
    var taxable: Boolean? = null,
    @SerialName("gift_card")
    val giftCard: Boolean? = null,
    var name: String? = null,
    @SerialName("variant_inventory_management")
    val variantInventoryManagement: String? = null,
    val properties: JsonArray? = null,
    @SerialName("product_exists")
    val productExists: Boolean? = null,
    @SerialName("fulfillable_quantity")
    val fulfillableQuantity: Long? = null,
    val grams: Long? = null,
    val price: String? = null,
    @SerialName("total_discount")
    val totalDiscount: String? = null,
    @SerialName("fulfillment_status")
    val fulfillmentStatus: String? = null,
    @SerialName("price_set")
    val priceSet: Set? = null,
    @SerialName("total_discount_set")
    val totalDiscountSet: Set? = null,
    @SerialName("discount_allocations")
    val discountAllocations: JsonArray? = null,
    val duties: JsonArray? = null,
    @SerialName("admin_graphql_api_id")
    val adminGraphqlAPIID: String? = null,
    @SerialName("tax_lines")
    val taxLines: JsonArray? = null
)
