/*
 * Pairs a Storefront collection with a growing list of its products.
 */
package ph.telvanix.shopkit.storefront

import com.shopify.buy3.Storefront

class CollectionEdge {
    var collectionEdge: Storefront.Collection? = null
    var products: ArrayList<Storefront.Product> = ArrayList()
}
