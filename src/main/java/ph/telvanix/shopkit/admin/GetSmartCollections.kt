/*
 * Wraps a decoded response listing smart collections, null when the key is absent.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSmartCollections (
    @SerialName("smart_collections") val smartCollections: List<SmartCollection>? = null
)
