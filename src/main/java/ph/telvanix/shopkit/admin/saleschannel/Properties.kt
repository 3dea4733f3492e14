/*
 * Serializable holder for one optional string field, unknown, which defaults to null when absent.
 */
package ph.telvanix.shopkit.admin.saleschannel

import kotlinx.serialization.Serializable

@Serializable
data class Properties(
    val unknown: String? = null
)
