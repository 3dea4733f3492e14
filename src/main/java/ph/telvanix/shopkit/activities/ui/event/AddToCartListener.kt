package ph.telvanix.shopkit.activities.ui.event

import app.shop.response.m7

interface AddToCartListener {
    /**
     * Called with the product and the index of the chosen variant; the product may be null.
     */
    fun onAddToCard(product: m7?, productVariantIndex: Int)
}
