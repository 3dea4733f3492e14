/*
 * Holds one line item of a draft order as a kotlinx.serialization data class, mapping snake_case
 * JSON keys to camelCase properties through @SerialName. Every property is nullable with a null
 * default, so a JSON object missing any key still decodes.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Tax lines and properties stay raw JsonArray values whose elements are not decoded into typed
 * objects, appliedDiscount is read as a single number, and price is typed as a string.
 */
@Serializable
public data class DraftOrderLineItem(
    @SerialName("variant_id")
    public val variantID: Long? = null,
    @SerialName("product_id")
    public val productID: Long? = null,
    public val title: String? = null,
    @SerialName("variant_title")
    public val variantTitle: String? = null,
    public val sku: String? = null,
    public val vendor: String? = null,
    public val quantity: Long? = null,
    @SerialName("requires_shipping")
    public val requiresShipping: Boolean? = null,
    public val taxable: Boolean? = null,
    @SerialName("gift_card")
    public val giftCard: Boolean? = null,
    @SerialName("fulfillment_service")
    public val fulfillmentService: String? = null,
    public val grams: Long? = null,
    @SerialName("tax_lines")
    public val taxLines: JsonArray? = null,
    @SerialName("applied_discount")
    public val appliedDiscount: Double? = null,
    public val name: String? = null,
    public val properties: JsonArray? = null,

    public val custom: Boolean? = null,
    public val price: String? = null,
    @SerialName("admin_graphql_api_id")
    public val adminGraphqlAPIID: String? = null
)
