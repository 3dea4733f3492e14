package ph.telvanix.shopkit.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session

/** Searches [product], adds its first variant through the variant chooser and opens the cart. */
fun cartWith(product: String): CartActivity {
    val search = Robolectric.buildActivity(SearchProductActivity::class.java).setup().get()
    search.findViewById<EditText>(R.id.input_search).setText(product)
    search.findViewById<View>(R.id.button_search).performClick()
    val grid = search.findViewById<GridView>(R.id.gridview_products)
    // the cart screen reads the countries every screen loads at its start
    TestShop.waitUntil { grid.adapter != null && Memory.get("provinces") != null }
    grid.adapter.getView(0, null, grid).findViewById<View>(R.id.button_add_to_cart).performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    return Robolectric.buildActivity(CartActivity::class.java, Intent(search, CartActivity::class.java)).setup().get()
}

/** Logs the seeded customer in and lets the main screen load the customer and the customer's cart. */
fun logIn() {
    val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
    auth.findViewById<EditText>(R.id.edittext_username).setText("juan@example.com")
    auth.findViewById<EditText>(R.id.edittext_user_password).setText("secret123")
    auth.findViewById<View>(R.id.button_login).performClick()
    TestShop.waitUntil { auth.isFinishing }
    Robolectric.buildActivity(MainActivity::class.java).setup()
    TestShop.waitUntil { Session.customer != null }
}

/** Runs [action] and returns the message of the dialog it leads to. */
fun nextDialogMessage(action: () -> Unit): String {
    val before = ShadowDialog.getLatestDialog()
    action()
    TestShop.waitUntil { ShadowDialog.getLatestDialog() !== before }
    return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
}

fun text(activity: CartActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

@RunWith(RobolectricTestRunner::class)
class CartTest {
    @Before fun shop() {
        TestShop.start()
        Session.endLoginSession()
        Cart.checkoutList.clear()
    }

    @Test
    fun cartChangesQuantityAndSubtotalAndIsSavedPerCustomer() {
        val cart = cartWith("Classic")
        val list = cart.findViewById<ListView>(R.id.listview_products)
        fun row(id: Int) = list.adapter.getView(0, null, list).findViewById<TextView>(id)
        assertEquals(1, list.adapter.count)
        assertEquals("Classic Cotton Shirt", row(R.id.text_line5).text)
        assertEquals("450.0", text(cart, R.id.text_subtotal))
        row(R.id.button_increase_qty).performClick()
        row(R.id.button_increase_qty).performClick()
        assertEquals("3", row(R.id.textview_qty).text)
        row(R.id.button_decrease_qty).performClick()
        assertEquals("2", row(R.id.textview_qty).text)
        assertEquals("900.0", text(cart, R.id.text_subtotal))

        // a customer gets the customer's own cart; the guest's stays saved
        logIn()
        assertTrue(Cart.checkoutList.isEmpty())
        val guestCart = SerializableManager.readSerializable(cart, "checkout.obj") as List<Cart.VariantBag>
        assertEquals(2, guestCart.single().quantity)
    }

    @Test
    fun emptiedCartShowsEmptyStateAndRefusesCheckout() {
        val cart = cartWith("Classic")
        val list = cart.findViewById<ListView>(R.id.listview_products)
        list.adapter.getView(0, null, list).findViewById<View>(R.id.button_decrease_qty).performClick()
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.cart_empty).visibility)
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.button_continue_shopping).visibility)
        assertTrue((SerializableManager.readSerializable(cart, "checkout.obj") as List<*>).isEmpty())
        assertEquals("Please select item(s) to checkout",
            nextDialogMessage { cart.findViewById<View>(R.id.button_checkout).performClick() })
        cart.findViewById<View>(R.id.button_continue_shopping).performClick()
        assertTrue(cart.isFinishing)
    }

    @Test
    fun orderSummaryShowsCartAndNotes() {
        val cart = cartWith("Classic")
        cart.findViewById<EditText>(R.id.special_instruction_input).setText("Leave at the gate")
        cart.findViewById<EditText>(R.id.discount_code_input).setText("SAVE10")
        cart.findViewById<View>(R.id.button_show_order_summary).performClick()
        val summary = Robolectric.buildActivity(OrderSummaryActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        assertEquals(1, summary.findViewById<ListView>(R.id.listview_products).adapter.count)
        assertEquals("Leave at the gate", summary.findViewById<TextView>(R.id.special_instruction_input).text.toString())
        assertEquals("SAVE10", summary.findViewById<TextView>(R.id.discount_code_input).text.toString())
    }
}
