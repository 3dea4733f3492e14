package ph.telvanix.shopkit.activities.ui.event

import com.shopify.buy3.Storefront

interface AddToCartListener {
    /**
     * Called with the chosen variant and the quantity to add.
     */
    fun onAddToCard(variant: Storefront.ProductVariant, quantity: Int)
}
