/*
 * Holds one shipping option with its price, title, checkout details and delivery range.
 */
package ph.telvanix.shopkit.admin.saleschannel

data class ShippingRates(
    val handle: String,
    val price: Double,
    val title: String,
    val checkout: ShippingCheckout,
    val phone_required: Boolean,
    val delivery_range: List<String>
)
