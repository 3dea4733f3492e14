/*
 * Serializable wrapper for an optional Checkout, which decodes to null when the field is absent.
 */
package ph.telvanix.shopkit.admin.saleschannel

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutResponse(
    val checkout:  Checkout? = null,
)
