package ph.telvanix.shopkit.activities

import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.storefront.Session
import com.shopify.buy3.Storefront
import shopserver.ShopServer
import java.net.URL
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @Before fun shop() {
        TestShop.start()
        Session.endLoginSession()
        Cart.checkoutList.clear()
    }

    private fun fill(cart: CartActivity, email: String) {
        mapOf(R.id.text_email to email, R.id.edittext_firstname to "Ana", R.id.edittext_lastname to "Cruz",
            R.id.address1 to "1 Mabini St", R.id.address2 to "Unit 2", R.id.city to "Cebu City", R.id.input_zip_code to "6000")
            .forEach { (id, value) -> cart.findViewById<EditText>(id).setText(value) }
        cart.findViewById<Spinner>(R.id.province).setSelection(1)
    }

    /** The threads that read the text of [field] from now on. */
    private fun readers(field: EditText): Set<Thread> {
        val threads = Collections.synchronizedSet(mutableSetOf<Thread>())
        field.setEditableFactory(object : Editable.Factory() {
            override fun newEditable(source: CharSequence): Editable = object : SpannableStringBuilder(source) {
                override fun toString() = super.toString().also { threads += Thread.currentThread() }
            }
        })
        return threads
    }

    @Test
    fun guestPaysWithCodeAndShippingAndThankYouEmptiesCart() {
        val cart = cartWith("Classic")
        val codeReaders = readers(cart.findViewById(R.id.discount_code_input))
        val formReaders = readers(cart.findViewById(R.id.city))
        cart.findViewById<EditText>(R.id.discount_code_input).setText("SAVE10")
        cart.findViewById<View>(R.id.button_checkout).performClick()
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.cust_info_section).visibility)

        val email = "guest${System.nanoTime()}@example.com"
        fill(cart, email)
        cart.findViewById<View>(R.id.button_continue).performClick()
        val couriers = cart.findViewById<ListView>(R.id.courier_listview)
        TestShop.waitUntil { couriers.adapter != null }
        assertEquals(setOf(Thread.currentThread()), codeReaders + formReaders)
        assertEquals(3, couriers.adapter.count)
        assertEquals("Please select one shipping method",
            nextDialogMessage { cart.findViewById<View>(R.id.button_goto_payment).performClick() })
        couriers.adapter.getView(0, null, couriers).findViewById<View>(R.id.selector).performClick()
        cart.findViewById<View>(R.id.button_goto_payment).performClick()
        TestShop.waitUntil { cart.findViewById<WebView>(R.id.web_view) != null }

        val web = shadowOf(cart.findViewById<WebView>(R.id.web_view))
        val url = Session.checkoutWebUrl!!
        assertEquals(url, web.lastLoadedUrl)
        val page = URL(url).readText()
        assertTrue(page, email in page && "discount</td><td>45.00" in page && "shipping</td><td>50.00" in page)
        val thankYou = url.substringBefore("/checkouts") + Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        web.webViewClient.shouldOverrideUrlLoading(cart.findViewById(R.id.web_view), thankYou)
        assertEquals("Order complete! Thank you.", ShadowToast.getTextOfLatestToast())
        assertTrue(Cart.checkoutList.isEmpty())
        assertFalse("checkout.obj" in cart.fileList())
    }

    @Test
    fun customerCheckoutFillsSavedDefaultAddressAndShowsCheckoutError() {
        logIn()
        // the address screens save the default address so
        val address = Storefront.MailingAddress().setAddress1("5 Osmena Blvd").setAddress2("Unit 9").setCity("Cebu City")
            .setProvince("Cebu").setCountry("Philippines").setZip("6000")
        SerializableManager.saveSerializable(AppController.instance, address, "default_address.obj")
        val cart = cartWith("Classic")
        cart.findViewById<View>(R.id.button_checkout).performClick()
        TestShop.waitUntil { cart.findViewById<View>(R.id.cust_info_section).visibility == View.VISIBLE }
        assertEquals("juan@example.com", text(cart, R.id.customer_email))
        assertEquals("5 Osmena Blvd", text(cart, R.id.address1))
        assertEquals("Cebu", cart.findViewById<Spinner>(R.id.province).selectedItem)

        val shop = ShopServer.start(System.getProperty("shop.port").toInt())
        shop.stop()
        try {
            assertEquals("Failed to execute GraphQL http request",
                nextDialogMessage { cart.findViewById<View>(R.id.button_continue).performClick() })
        } finally {
            TestShop.start()
        }
        cart.findViewById<View>(R.id.button_continue).performClick()
        TestShop.waitUntil { cart.findViewById<ListView>(R.id.courier_listview).adapter != null }
    }

    @Test
    fun guestFormRefusesMissingFieldsBadEmailAndRegisteredEmail() {
        val cart = cartWith("Classic")
        cart.findViewById<View>(R.id.button_checkout).performClick()
        cart.findViewById<View>(R.id.button_continue).performClick()
        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast())
        fill(cart, "ana.example.com")
        cart.findViewById<View>(R.id.button_continue).performClick()
        assertEquals("Please enter a valid email format.", cart.findViewById<EditText>(R.id.text_email).error?.toString())
        cart.findViewById<EditText>(R.id.text_email).setText("juan@example.com")
        assertEquals("juan@example.com is already registered.",
            nextDialogMessage { cart.findViewById<View>(R.id.button_continue).performClick() })
    }
}
