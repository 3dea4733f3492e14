/*
 * Models a sales-channel checkout record that kotlinx.serialization can encode to and decode from
 * its wire format, holding its totals, addresses, line items and policy links as plain properties.
 */
package ph.telvanix.shopkit.admin.saleschannel

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding still succeeds when any key is
 * absent and that property reads as null. The snake_case names are used directly as the serialized
 * keys. The nested TaxLines, LineItems and ShippingAddress types must also be serializable.
 */
@Serializable
data class Checkout(
    val created_at: String? = null,
    val currency: String? = null,
    val customer_id: Long? = null,
    val email: String? = null,
    val location_id: String? = null,
    val order_id: String? = null,
    val requires_shipping: Boolean? = null,
    val reservation_time: Long? = null,
    val source_name: Int? = null,
    val source_identifier: String? = null,
    val source_url: String? = null,
    val taxes_included: Boolean? = null,
    val token: String? = null,
    val updated_at: String? = null,
    val payment_due: Double? = null,
    val payment_url: String? = null,
    val reservation_time_left: Long? = null,
    val subtotal_price: Double? = null,
    val total_price: Double? = null,
    val total_tax: Double? = null,
    val attributes: List<String>? = null,
    val note: String? = null,
    val order: String? = null,
    val privacy_policy_url: String? = null,
    val refund_policy_url: String? = null,
    val terms_of_service_url: String? = null,
    val user_id: String? = null,
    val web_url: String? = null,
    val tax_lines: List<TaxLines>? = null,
    val line_items: List<LineItems>? = null,
    val gift_cards: List<String>? = null,
    val shipping_rate: String? = null,
    val shipping_address: ShippingAddress? = null,
    val credit_card: String? = null,
    val billing_address: String? = null,
    val discount: String? = null
)

/**
 * Placeholder for reporting null fields of a checkout; currently does nothing.
 */
fun Checkout.printNullValues() {

}
