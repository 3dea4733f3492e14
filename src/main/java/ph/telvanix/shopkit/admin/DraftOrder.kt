package ph.telvanix.shopkit.admin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so decoding succeeds when any field is absent.
 * Properties with a snake_case JSON key are marked with SerialName; the one-word others are
 * matched by their Kotlin name. Prices and timestamps stay as strings, so nothing is parsed or
 * rounded here.
 */
@Serializable
public data class DraftOrder(
    val id: Long? = null,
    val note: String? = null,
    val email: String? = null,
    @SerialName("taxes_included") val taxesIncluded: Boolean? = null,
    val currency: Currency? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("tax_exempt") val taxExempt: Boolean? = null,
    val name: String? = null,
    val status: String? = null,
    @SerialName("line_items") val lineItems: List<DraftOrderLineItem>? = null,
    /**
     A field containing a mailing address.
     */
    @SerialName("shipping_address") val shippingAddress: Address? = null,
    /**
     A field containing a mailing address.
     */
    @SerialName("billing_address") val billingAddress: Address? = null,
    @SerialName("invoice_url") val invoiceURL: String? = null,
    @SerialName("applied_discount") val appliedDiscount: AppliedDiscount? = null,
    @SerialName("order_id") val orderID: Long? = null,
    @SerialName("shipping_line") val shippingLine: String? = null,
    @SerialName("tax_lines") val taxLines: JsonArray? = null,
    val tags: String? = null,
    @SerialName("note_attributes") val noteAttributes: JsonArray? = null,
    @SerialName("total_price") val totalPrice: String? = null,
    @SerialName("subtotal_price") val subtotalPrice: String? = null,
    @SerialName("total_tax") val totalTax: String? = null,
    @SerialName("admin_graphql_api_id") val adminGraphqlAPIID: String? = null,
    val customer: Customer? = null
)
