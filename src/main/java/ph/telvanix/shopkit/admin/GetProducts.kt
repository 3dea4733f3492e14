/*
 * Wraps a decoded product list; products stays null when the key is absent.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class GetProducts(
    val products: List<Product>? = null
)
