package ph.telvanix.shopkit.activities.ui.event

import app.shop.response.m7

interface AddToCartListener {
    /**
     * Called with the chosen variant and the quantity to add.
     */
    fun onAddToCard(variant: m7, quantity: Int)
}
