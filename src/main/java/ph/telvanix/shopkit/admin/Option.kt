/*
 * Kotlinx-serializable data holder; every field defaults to null, so JSON with missing keys still
 * decodes.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only productID is read and written under a different key, product_id.
 */
@Serializable
data class Option(
    val id: Long? = null,
    @SerialName("product_id") val productID: Long? = null,
    val name: String? = null,
    val position: Long? = null,
    val values: List<String>? = null
)
