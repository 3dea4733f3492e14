/*
 * Keeps only a product's optional id; other keys decode only under ignoreUnknownKeys.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val id: Long? = null
)
