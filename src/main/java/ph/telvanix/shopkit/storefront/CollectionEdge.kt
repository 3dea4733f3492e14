package ph.telvanix.shopkit.storefront

import app.shop.response.Product2
import app.shop.response.ShopCollection

class CollectionEdge {
    var collectionEdge: ShopCollection? = null
    /**
     * This list starts empty and is never null, so callers can add to it without a check.
     */
    var products: ArrayList<Product2> = ArrayList()
}
