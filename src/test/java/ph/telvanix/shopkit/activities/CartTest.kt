/*
 * Drives the cart screen end to end under Robolectric against the test shop. Each test reaches a
 * one-line cart by searching, picking the first variant in the chooser dialog and building
 * CartActivity. It then checks quantities, subtotals, the saved cart file, the order summary
 * screen and the guest and customer checkout flows. Setup calls TestShop.start, ends any login
 * session and clears the static cart list, so every test begins as a guest with an empty cart.
 * Asynchronous results are awaited with TestShop.waitUntil, and dialog and toast text is read back
 * through Robolectric shadows.
 */
package ph.telvanix.shopkit.activities

import android.content.Intent
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.shopify.buy3.Storefront
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session
import shopserver.ShopServer
import java.net.URL
import java.util.Collections

/** Jobs 6-8: cart, order summary, checkout. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    /**
     * Session and Cart.checkoutList are reached statically, so without this a previous test's
     * login or cart lines would carry over into the next test.
     */
    @Before fun shop() {
        TestShop.start()
        Session.endLoginSession()
        Cart.checkoutList.clear()
    }

    /** Searches [product], adds its first variant through the variant chooser and opens the cart. */
    private fun cartWith(product: String): CartActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // text is typed into them.
        val search = Robolectric.buildActivity(SearchProductActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.input_search).setText(product)
        search.findViewById<View>(R.id.button_search).performClick()
        val grid = search.findViewById<GridView>(R.id.gridview_products)
        // the cart screen reads the countries that every screen loads at its start
        TestShop.waitUntil { grid.adapter != null && Memory.get("provinces") != null }
        // The wait above ends only once the grid has an adapter, so the row at position 0 exists
        // here.
        grid.adapter.getView(0, null, grid).findViewById<View>(R.id.button_add_to_cart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The cart is built only after the chooser click, so the screen opens with that one line
        // already in the cart.
        return Robolectric.buildActivity(CartActivity::class.java, Intent(search, CartActivity::class.java)).setup().get()
    }

    /**
     * Logs in through the authentication screen and waits for it to finish. It then builds a main
     * screen and waits for Session.customer, which the tests take as the sign that the customer is
     * loaded.
     */
    private fun logIn() {
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        auth.findViewById<EditText>(R.id.edittext_username).setText("juan@example.com")
        auth.findViewById<EditText>(R.id.edittext_user_password).setText("secret123")
        auth.findViewById<View>(R.id.button_login).performClick()
        TestShop.waitUntil { auth.isFinishing }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestShop.waitUntil { Session.customer != null }
    }

    /** Runs [action] and returns the message of the dialog it leads to. */
    private fun dialogAfter(action: () -> Unit): String {
        // Remembers the latest dialog before the action. The wait below then ends only when a
        // different dialog object appears, compared by identity. If no dialog has been shown yet,
        // the first one ends the wait.
        val before = ShadowDialog.getLatestDialog()
        action()
        TestShop.waitUntil { ShadowDialog.getLatestDialog() !== before }
        // AlertDialog shows its message in the android.R.id.message text view.
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    private fun CartActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun CartActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads views of the first row only, built fresh through getView with no recycled view, so
     * each call reflects the adapter's current data.
     */
    private fun CartActivity.row(id: Int) = findViewById<ListView>(R.id.listview_products).let { it.adapter.getView(0, null, it).findViewById<TextView>(id) }

    /**
     * Every field except the email gets a fixed value, so tests can make the email unique or
     * malformed. The province spinner is set to index 1.
     */
    private fun fill(cart: CartActivity, email: String) {
        mapOf(R.id.text_email to email, R.id.edittext_firstname to "Ana", R.id.edittext_lastname to "Cruz", R.id.address1 to "1 Mabini St",
            R.id.address2 to "Unit 2", R.id.city to "Cebu City", R.id.input_zip_code to "6000")
            .forEach { (id, value) -> cart.findViewById<EditText>(id).setText(value) }
        cart.findViewById<Spinner>(R.id.province).setSelection(1)
    }

    /** The threads that read the text of [field] from now on. */
    private fun readers(field: EditText): Set<Thread> {
        // The set is synchronized because the text may be read from any thread that calls
        // toString.
        val threads = Collections.synchronizedSet(mutableSetOf<Thread>())
        // With this factory installed, each later setText wraps the text in the subclass below, so
        // every toString on the field's text records the calling thread. Text set before this call
        // is not tracked.
        field.setEditableFactory(object : Editable.Factory() {
            override fun newEditable(source: CharSequence): Editable = object : SpannableStringBuilder(source) {
                override fun toString() = super.toString().also { threads += Thread.currentThread() }
            }
        })
        // The returned set keeps filling as the field is read later, so callers check it after the
        // reads they care about.
        return threads
    }

    @Test
    fun cartChangesQuantityAndSubtotalAndIsSavedPerCustomer() {
        val cart = cartWith("Classic")
        assertEquals(1, cart.findViewById<ListView>(R.id.listview_products).adapter.count)
        assertEquals("Classic Cotton Shirt", cart.row(R.id.text_line5).text)
        // One line at quantity 1 of a 450.0 variant gives a subtotal of 450.0.
        assertEquals("450.0", cart.text(R.id.text_subtotal))
        // Up, up, down from 1 gives 2, then 3, then 2, so the subtotal becomes 2 × 450.0 = 900.0.
        cart.row(R.id.button_increase_qty).performClick()
        cart.row(R.id.button_increase_qty).performClick()
        cart.row(R.id.button_decrease_qty).performClick()
        assertEquals("2", cart.row(R.id.textview_qty).text)
        assertEquals("900.0", cart.text(R.id.text_subtotal))
        // a customer gets the customer's own cart; the guest's stays saved
        logIn()
        assertTrue(Cart.checkoutList.isEmpty())
        // The guest's line at quantity 2 stays in checkout.obj even though the in-memory list is
        // now empty.
        assertEquals(2, (SerializableManager.readSerializable(cart, "checkout.obj") as List<Cart.VariantBag>).single().quantity)
    }

    @Test
    fun emptiedCartShowsEmptyStateAndRefusesCheckout() {
        val cart = cartWith("Classic")
        // Decreasing the only line from quantity 1 removes it, which empties the list and shows
        // the cart_empty view.
        cart.row(R.id.button_decrease_qty).performClick()
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.cart_empty).visibility)
        // The saved cart is rewritten as an empty list as well.
        assertTrue((SerializableManager.readSerializable(cart, "checkout.obj") as List<*>).isEmpty())
        assertEquals("Please select item(s) to checkout", dialogAfter { cart.click(R.id.button_checkout) })
        // Continue shopping finishes the cart screen.
        cart.click(R.id.button_continue_shopping)
        assertTrue(cart.isFinishing)
    }

    @Test
    fun orderSummaryShowsCartAndNotes() {
        val cart = cartWith("Classic")
        cart.findViewById<EditText>(R.id.special_instruction_input).setText("Leave at the gate")
        cart.findViewById<EditText>(R.id.discount_code_input).setText("SAVE10")
        cart.click(R.id.button_show_order_summary)
        // The summary is built from the intent the cart started, so the notes can reach it only
        // through that intent.
        val summary = Robolectric.buildActivity(OrderSummaryActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        assertEquals(1, summary.findViewById<ListView>(R.id.listview_products).adapter.count)
        assertEquals("Leave at the gate", summary.findViewById<TextView>(R.id.special_instruction_input).text.toString())
        assertEquals("SAVE10", summary.findViewById<TextView>(R.id.discount_code_input).text.toString())
    }

    @Test
    fun guestPaysWithCodeAndShippingAndThankYouEmptiesCart() {
        val cart = cartWith("Classic")
        // Tracking starts before any text is set, so every later read of the discount code and
        // city fields is recorded.
        val readers = listOf(R.id.discount_code_input, R.id.city).map { readers(cart.findViewById(it)) }
        cart.findViewById<EditText>(R.id.discount_code_input).setText("SAVE10")
        cart.click(R.id.button_checkout)
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.cust_info_section).visibility)
        // The nanoTime suffix keeps the guest email unique across runs, so the shop never refuses
        // it as already registered, as the last test shows.
        val email = "guest${System.nanoTime()}@example.com"
        fill(cart, email)
        cart.click(R.id.button_continue)
        val couriers = cart.findViewById<ListView>(R.id.courier_listview)
        TestShop.waitUntil { couriers.adapter != null }
        assertEquals(setOf(Thread.currentThread()), readers.flatten().toSet()) // the callbacks read the form on the UI thread
        // The shop offers three couriers. Going to payment before picking one shows a dialog.
        assertEquals(3, couriers.adapter.count)
        assertEquals("Please select one shipping method", dialogAfter { cart.click(R.id.button_goto_payment) })
        // Clicking the first row's selector picks that shipping method.
        couriers.adapter.getView(0, null, couriers).findViewById<View>(R.id.selector).performClick()
        cart.click(R.id.button_goto_payment)
        TestShop.waitUntil { cart.findViewById<WebView>(R.id.web_view) != null }

        val web = cart.findViewById<WebView>(R.id.web_view)
        // The test fetches the checkout page itself to check the order contents the web view was
        // given.
        val url = Session.checkoutWebUrl!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val page = URL(url).readText()
        // The 45.00 discount is ten percent of the 450.00 line, and the 50.00 shipping comes from
        // the first courier picked above. The page text is the assertion message, so a failure
        // prints it.
        assertTrue(page, email in page && "discount</td><td>45.00" in page && "shipping</td><td>50.00" in page)
        // Hands the web view client the checkout URL with /thank_you inserted before ?key=. The
        // asserts below treat that address as a finished order: a toast, an empty cart and no
        // checkout.obj.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url.replace("?key=", "/thank_you?key="))
        assertEquals("Order complete! Thank you.", ShadowToast.getTextOfLatestToast())
        assertTrue(Cart.checkoutList.isEmpty())
        assertFalse("checkout.obj" in cart.fileList())
    }

    @Test
    fun customerCheckoutFillsSavedDefaultAddressAndShowsCheckoutError() {
        logIn()
        // The province Cebu must match a spinner entry for the selection asserted below.
        val address = Storefront.MailingAddress().setAddress1("5 Osmena Blvd").setAddress2("Unit 9").setCity("Cebu City")
            .setProvince("Cebu").setCountry("Philippines").setZip("6000")
        val cart = cartWith("Classic")
        SerializableManager.saveSerializable(cart, address, "default_address.obj") // as the address screens save it
        cart.click(R.id.button_checkout)
        // The customer form is filled asynchronously, so the test waits for the section to show.
        TestShop.waitUntil { cart.findViewById<View>(R.id.cust_info_section).visibility == View.VISIBLE }
        assertEquals("juan@example.com", cart.text(R.id.customer_email))
        assertEquals("5 Osmena Blvd", cart.text(R.id.address1))
        assertEquals("Cebu", cart.findViewById<Spinner>(R.id.province).selectedItem)

        // Stops the shop server on the test port so the next GraphQL request fails.
        ShopServer.start(System.getProperty("shop.port").toInt()).stop()
        try {
            // The finally block calls TestShop.start even if the assert fails, so the rest of this
            // test and later tests reach a shop again.
            assertEquals("Failed to execute GraphQL http request", dialogAfter { cart.click(R.id.button_continue) })
        } finally {
            TestShop.start()
        }
        // With the shop back, the same click reaches the courier list, so a failed request leaves
        // the form usable for a retry.
        cart.click(R.id.button_continue)
        TestShop.waitUntil { cart.findViewById<ListView>(R.id.courier_listview).adapter != null }
    }

    @Test
    fun guestFormRefusesMissingFieldsBadEmailAndRegisteredEmail() {
        val cart = cartWith("Classic")
        cart.click(R.id.button_checkout)
        // Continuing with every field empty shows a toast.
        cart.click(R.id.button_continue)
        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast())
        // An email without an at sign is flagged on the field itself, not in a dialog.
        fill(cart, "ana.example.com")
        cart.click(R.id.button_continue)
        assertEquals("Please enter a valid email format.", cart.findViewById<EditText>(R.id.text_email).error?.toString())
        cart.findViewById<EditText>(R.id.text_email).setText("juan@example.com")
        // A well-formed email that belongs to an existing customer, the one logIn uses, is refused
        // in a dialog.
        assertEquals("juan@example.com is already registered.", dialogAfter { cart.click(R.id.button_continue) })
    }
}
