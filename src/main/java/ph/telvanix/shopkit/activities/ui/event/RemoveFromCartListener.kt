package ph.telvanix.shopkit.activities.ui.event

import ph.telvanix.shopkit.activities.ui.data.Cart

interface RemoveFromCartListener {
    /**
     * Receives the cart entry to remove.
     */
    fun onRemoveFromCard(bag: Cart.VariantBag)
}
