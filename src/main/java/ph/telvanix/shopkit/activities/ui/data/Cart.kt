package ph.telvanix.shopkit.activities.ui.data

import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.storefront.Session
import java.io.Serializable
import java.math.BigDecimal

/**
 * File name for the serialized cart in app storage.
 */
const val CART_FILE_NAME = "checkout.obj"

object Cart {
    var checkoutList = arrayListOf<VariantBag>()
    var onCartItemChangeListener: OnCartItemChangeListener? = null

    interface OnCartItemChangeListener {
        fun onCartChange()
    }

    fun add(item: VariantBag) {
        // A bag with a null variant throws here; add and subtract both need one.
        val index = findVariant(item.variant!!)
        if (index == -1) {
            checkoutList.add(item)
        } else {
            // An existing entry is removed and the new bag is put back with the old quantity plus
            // 1, ignoring the quantity passed in. The recursive call finds no match and appends
            // it, so the entry moves to the end.
            val bag = checkoutList.removeAt(index)
            item.quantity = bag.quantity + 1
            add(item)
        }
        onCartItemChangeListener?.onCartChange()
    }

    fun subtract(item: VariantBag) {
        val index = findVariant(item.variant!!)
        if (index == -1) {
            // With no matching entry this removal uses equals, which also compares id, so it
            // changes nothing.
            remove(item)
        } else {
            val bag = checkoutList.removeAt(index)
            // The quantity drops by 1; at 0 or below the entry stays removed and is not added
            // back.
            item.quantity = bag.quantity - 1
            if (item.quantity > 0) {
                add(item)
            } else remove(item)
        }
        onCartItemChangeListener?.onCartChange()
    }

    private fun findVariant(variant: Storefront.ProductVariant): Int {
        // Returns the index of the first bag whose variant id equals this one, or -1; an empty
        // list skips the loop.
        for (i in 1..checkoutList.size) {
            if (checkoutList[i - 1].variant!!.id == variant.id)
                return i - 1
            else if (i == checkoutList.size) {
                return -1
            }
        }
        return -1
    }

    fun remove(item: VariantBag) {
        checkoutList.remove(item)
        onCartItemChangeListener?.onCartChange()
    }

    /**
     * Sums through Double, so the total can carry binary rounding error.
     */
    val subtotal: BigDecimal get() = BigDecimal.valueOf(checkoutList.sumByDouble { it.amount.toDouble() })

    class VariantBag() : Serializable {
        var variant: Storefront.ProductVariant? = null
        var quantity = 0

        constructor(variant: Storefront.ProductVariant, quantity: Int) : this() {
            this.variant = variant
            this.quantity = quantity
        }

        override fun equals(other: Any?): Boolean {
            // if compared object is itself
            if (this === other) return true
            other ?: return false //if other is null or wrong instance return false
            // Two bags are equal when their variants have the same id, whatever their quantities.
            return if (javaClass != other::class.java)
                false
            // do the comparison based on its unique id
            else variant!!.id == (other as VariantBag).variant!!.id
        }

        override fun hashCode(): Int {
            return variant?.hashCode() ?: 0
        }

        val amount: BigDecimal
            get() {
                // A quantity of 0 or less still prices one unit: quantity 3 at 2.50 gives 7.5,
                // quantity 0 gives 2.50.
                return if (quantity > 0) {
                    BigDecimal.valueOf(quantity.toDouble() * variant!!.price.toDouble())
                } else variant!!.price
            }

    }

    val cartFileName: String
        get() {
            // A logged-in customer gets their own file, named "<id>-checkout.obj"; guests share
            // "checkout.obj".
            return if (Session.loginToken != null) {
                val customerID = Session.customer!!.id!!.toString()
                "$customerID-$CART_FILE_NAME"
            } else {
                CART_FILE_NAME
            }
        }
}
