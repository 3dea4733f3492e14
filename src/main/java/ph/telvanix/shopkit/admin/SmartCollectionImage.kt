/*
 * Image metadata decoded from JSON, where the created_at key maps to createdAt and every field is
 * nullable with a null default.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartCollectionImage (
    @SerialName("created_at") val createdAt: String? = null,
    val alt: Long? = null,
    val width: Long? = null,
    val height: Long? = null,
    val src: String? = null
)
