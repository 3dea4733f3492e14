/*
 * Serializable tax line whose price, rate and title all default to null.
 */
package ph.telvanix.shopkit.admin.saleschannel

import kotlinx.serialization.Serializable

@Serializable
data class TaxLines(
    val price: Double? = null,
    val rate: Double? = null,
    val title: String? = null
)
