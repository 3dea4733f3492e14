/*
 * Holds an optional product list and an optional Collection, both mutable and null by default.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class GetCollectionProducts(
    var products: List<Product>? = null,
    var collection: Collection? = null
)
