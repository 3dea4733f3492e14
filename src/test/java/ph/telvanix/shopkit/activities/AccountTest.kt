package ph.telvanix.shopkit.activities

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before fun shop() { TestShop.start(); Session.endLoginSession() }

    /** Logs in, starts the main screen and opens the account screen from the drawer header. */
    private fun signedIn(email: String): Pair<MainActivity, ActivityController<AccountActivity>> {
        val auth = logIn(email)
        TestShop.waitUntil { auth.isFinishing }
        val main = open(MainActivity::class.java)
        TestShop.waitUntil { Session.customer != null }
        main.findViewById<TextView>(R.id.customer_display_name).performClick()
        return main to Robolectric.buildActivity(AccountActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun startRestoresSessionAndLogOutEndsIt() {
        val main = signedIn("juan@example.com").first
        assertEquals("Juan Dela Cruz", main.findViewById<TextView>(R.id.customer_display_name).text)
        assertEquals("Welcome back!", main.findViewById<TextView>(R.id.customer_email).text)
        val logout = main.findViewById<Button>(R.id.button_logout)
        assertEquals(View.VISIBLE, logout.visibility)
        logout.performClick()
        assertNull(Session.loginToken)
        assertEquals("Log In / Register", main.findViewById<TextView>(R.id.customer_display_name).text)
        assertEquals(View.INVISIBLE, logout.visibility)
    }

    @Test
    fun tabsSwitchPagesAndOrdersListShowsTheOrder() {
        val account = signedIn("juan@example.com").second.get()
        val titles = listOf(R.id.tab1, R.id.tab2, R.id.tab3).map { account.findViewById<View>(it).findViewById<TextView>(R.id.tab_title) }
        assertEquals(listOf("Order History", "Account Details", "Change Password"), titles.map { it.text.toString() })

        val orders = account.findViewById<ListView>(R.id.orders_listview)
        val row = (0 until orders.adapter.count).map { orders.adapter.getView(it, null, orders) }
            .single { it.findViewById<TextView>(R.id.text_line2).text == "Order #1001" }
        assertEquals("May 02, 2020", row.findViewById<TextView>(R.id.text_line1).text)
        assertEquals("2 ITEMS", row.findViewById<TextView>(R.id.text_line4).text)

        account.findViewById<View>(R.id.tab3).performClick()
        assertEquals(2, account.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertEquals(Color.WHITE, titles[2].currentTextColor)
        assertEquals(Color.parseColor("#464646"), titles[0].currentTextColor)
        assertEquals("juan@example.com", account.findViewById<EditText>(R.id.text_email).text.toString())
    }

    @Test
    fun addEditAndDeleteAddress() {
        val email = "addr${System.nanoTime()}@example.com"
        register(email)
        dialogWith("Account was created successfully")
        val controller = signedIn(email).second
        val account = controller.get()
        account.findViewById<View>(R.id.tab2).performClick()
        val list = account.findViewById<ListView>(R.id.address_listview)
        TestShop.waitUntil { list.adapter != null && Memory["provinces"] != null }

        // add, saved as the default
        account.findViewById<View>(R.id.button_add_address).performClick()
        val add = open(AddNewAddressActivity::class.java, shadowOf(account).nextStartedActivity)
        add.findViewById<Button>(R.id.button_save_address).performClick()
        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast())
        mapOf(R.id.input_first_name to "Ana", R.id.input_last_name to "Cruz", R.id.input_phone to "09171234567", R.id.input_address1 to "5 Mabini St", R.id.input_address2 to "Unit 1",
            R.id.input_city to "Cebu City", R.id.input_zip_code to "6000").forEach { (id, text) -> add.findViewById<EditText>(id).setText(text) }
        val province = add.findViewById<Spinner>(R.id.input_province)
        TestShop.waitUntil { province.adapter != null }
        province.setSelection(1)
        add.findViewById<View>(R.id.chk_save_as_default).performClick()
        add.findViewById<Button>(R.id.button_save_address).performClick()
        dialogWith("Address Was Successfully Saved!").click()
        assertEquals(true, add.isFinishing)
        controller.pause().resume()
        TestShop.waitUntil { list.adapter.count == 1 }
        val row = list.adapter.getView(0, null, list)
        assertEquals(true, row.findViewById<TextView>(R.id.text_line2).text.contains("Cebu"))
        val default = account.findViewById<View>(R.id.default_address_layout)
        assertEquals(View.VISIBLE, default.visibility)
        assertEquals("Ana Cruz", default.findViewById<TextView>(R.id.text_line1).text)

        // edit
        row.performClick()
        val edit = open(EditAddressActivity::class.java, shadowOf(account).nextStartedActivity)
        assertEquals("5 Mabini St", edit.findViewById<EditText>(R.id.input_address1).text.toString())
        edit.findViewById<EditText>(R.id.input_city).setText("Mandaue")
        edit.findViewById<Button>(R.id.button_save_address).performClick()
        dialogWith("Address Was Successfully Updated!").click()
        controller.pause().resume()
        TestShop.waitUntil { list.adapter.getView(0, null, list).findViewById<TextView>(R.id.text_line2).text.contains("Mandaue") }

        // delete
        list.adapter.getView(0, null, list).findViewById<View>(R.id.button_delete_address).performClick()
        dialogWith("Confirm Delete").click()
        TestShop.waitUntil { ShadowToast.getTextOfLatestToast() == "Address Was Deleted" }
        assertEquals(0, list.adapter.count)
        val shown = list.adapter
        controller.pause().resume()
        TestShop.waitUntil { list.adapter !== shown }
        assertEquals(0, list.adapter.count)
    }
}
