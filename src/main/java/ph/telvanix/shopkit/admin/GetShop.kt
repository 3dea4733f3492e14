/*
 * Wraps a decoded response holding one shop, null when that key is missing.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class GetShop(
    val shop: Shop? = null
)
