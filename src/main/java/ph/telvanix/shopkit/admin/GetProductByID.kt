/*
 * JSON wrapper whose product decodes to null when the key is absent.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class GetProductByID(
    val product: Product? = null
)
