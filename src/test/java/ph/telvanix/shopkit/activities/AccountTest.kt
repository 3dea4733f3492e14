/*
 * End-to-end Robolectric tests of login, registration, password reset, the drawer header, the
 * account tabs, the cart badge and address add, edit and delete. They drive real activities
 * against the shop server, started before each test, which also ends any login session. The
 * top-level helpers open screens, click, type and wait for dialogs. The waits go through
 * TestShop.waitUntil, which idles the main looper while the app's HTTP threads answer. Session,
 * Memory and Cart are shared across tests, so each test clears what it depends on. New accounts
 * get System.nanoTime in their email, so repeated runs do not collide with accounts already on the
 * server.
 */
package ph.telvanix.shopkit.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.shopify.buy3.Storefront
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session

/**
 * The default intent targets the activity's own class; setup() takes the activity through create,
 * start and resume before it is returned.
 */
private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
    Robolectric.buildActivity(type, intent).setup().get()

private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
/**
 * Fields are filled in the order given, each by replacing its whole text.
 */
private fun Activity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

/** Waits for a dialog whose title or message contains [text]. */
private fun dialogWith(text: String): Dialog {
    // Both the message view and the AppCompat alert title are checked; a missing dialog or view
    // counts as no match because of the == true.
    val says = { d: Dialog? -> listOf(android.R.id.message, androidx.appcompat.R.id.alertTitle).any { d?.findViewById<TextView>(it)?.text?.contains(text) == true } }
    TestShop.waitUntil { says(ShadowDialog.getLatestDialog()) }
    return ShadowDialog.getLatestDialog()
}

/** Clicks the positive button and runs its handler. */
private fun Dialog.ok() {
    // button1 is the positive button of an alert dialog; idling the looper afterwards runs the
    // work its handler posted.
    findViewById<View>(android.R.id.button1).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The optional intent lets a test log in on the screen that MainActivity started for result; the
 * activity is returned without waiting for the answer.
 */
private fun logIn(email: String, password: String = "secret123", intent: Intent? = null): AuthenticationActivity =
    open(AuthenticationActivity::class.java, intent ?: Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity::class.java)).apply {
        type(R.id.edittext_username to email, R.id.edittext_user_password to password)
        click(R.id.button_login)
    }

/**
 * Consent must be ticked before the register button is enabled, so it is clicked after the fields
 * are filled and before submitting.
 */
private fun register(email: String, password: String = "secret123"): AuthenticationActivity = open(AuthenticationActivity::class.java).apply {
    click(R.id.button_tab_register)
    type(R.id.edittext_firstname to "ana", R.id.edittext_lastname to "cruz", R.id.edittext_email to email, R.id.edittext_password to password)
    click(R.id.chk_consent)
    click(R.id.button_register)
}

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Ending the login session first means every test starts logged out, whatever the previous one
     * left.
     */
    @Before fun shop() { TestShop.start(); Session.endLoginSession() }

    /** Logs in and starts the main screen, which loads the customer. */
    private fun signedIn(email: String): MainActivity {
        // The login screen finishing is taken as the sign of a successful login.
        logIn(email).let { TestShop.waitUntil { it.isFinishing } }
        // The main screen loads the customer in the background, so this waits until
        // Session.customer is set.
        return open(MainActivity::class.java).also { TestShop.waitUntil { Session.customer != null } }
    }

    /** The account screen as the drawer header opens it. */
    private fun account(main: MainActivity) = main.click(R.id.customer_display_name).let {
        // When logged in, the header click starts AccountActivity with a plain start, read back as
        // nextStartedActivity; the controller is returned so tests can drive its lifecycle.
        Robolectric.buildActivity(AccountActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /** A newly registered customer's account screen, on the addresses tab once it and the provinces are loaded. */
    private fun newCustomersAddresses(prefix: String) = "$prefix${System.nanoTime()}@example.com".let { email ->
        register(email)
        // The account must exist before signedIn can log into it.
        dialogWith("Account was created successfully")
        account(signedIn(email)).also { controller ->
            controller.get().click(R.id.tab2)
            val list = controller.get().findViewById<ListView>(R.id.address_listview)
            // tab2 is the addresses page; its list adapter and the provinces in Memory both arrive
            // asynchronously.
            TestShop.waitUntil { list.adapter != null && Memory["provinces"] != null }
        }
    }

    @Test
    fun logInFromDrawerHeaderStoresTokenAndReturnsOk() {
        val main = open(MainActivity::class.java)
        main.click(R.id.customer_display_name)
        val started = shadowOf(main).nextStartedActivityForResult
        // 104 is the request code under which MainActivity starts the login screen for result.
        assertEquals(104, started.requestCode)
        val auth = logIn("juan@example.com", intent = started.intent)
        TestShop.waitUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(Session.loginToken!!.isNotEmpty())
    }

    @Test
    fun logInRefusesWrongPasswordAndBadEmail() {
        // A wrong password shows the shop's refusal, and the login screen stays open.
        assertFalse(logIn("juan@example.com", "wrong1").also { dialogWith("Unidentified customer") }.isFinishing)
        assertNull(Session.loginToken)
        // The field error is read right after the click with no wait, so the bad format must be
        // caught before any request.
        assertEquals("Please enter a valid email format.", logIn("juan.example.com").findViewById<EditText>(R.id.edittext_username).error)
    }

    @Test
    fun registerNeedsConsentShowsLinksAndCreatesTheAccount() {
        val auth = open(AuthenticationActivity::class.java)
        auth.click(R.id.button_tab_register)
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.content_reg).visibility)
        // Register stays disabled until consent is ticked.
        assertFalse(auth.findViewById<View>(R.id.button_register).isEnabled)
        val consent = auth.findViewById<TextView>(R.id.chk_consent)
        val links = (consent.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The consent text carries two clickable spans; the first must open a URL containing
        // "terms".
        assertEquals(2, links.size)
        links[0].onClick(consent)
        assertTrue(shadowOf(auth).nextStartedActivity.dataString!!.contains("terms"))

        // a password the shop refuses is no new account
        register("long${System.nanoTime()}@example.com", "secret123".repeat(5))
        // The refused password is the nine-character word repeated five times, 45 characters in
        // all.
        dialogWith("Password is too long")

        val email = "reg${System.nanoTime()}@example.com"
        val reg = register(email)
        // Confirming the success dialog must bring the login content back.
        dialogWith("Account was created successfully").ok()
        assertEquals(View.VISIBLE, reg.findViewById<View>(R.id.content_log).visibility)
        // The new account must be able to log in at once.
        logIn(email).let { TestShop.waitUntil { it.isFinishing } }
    }

    @Test
    fun resetPasswordSendsTheLink() {
        val auth = open(AuthenticationActivity::class.java)
        auth.click(R.id.button_forgot_password)
        // The reset screen is opened with the intent that the forgot-password click started.
        val reset = open(ResetPasswordActivity::class.java, shadowOf(auth).nextStartedActivity)
        reset.type(R.id.text_email to "juan@example.com")
        reset.click(R.id.button_reset_password)
        dialogWith("Follow the link sent to juan@example.com")
        // An email with a plus sign must reach the server intact and come back unchanged in the
        // dialog.
        reset.type(R.id.text_email to "ana+shop@example.com")
        reset.click(R.id.button_reset_password)
        dialogWith("Follow the link sent to ana+shop@example.com")
    }

    @Test
    fun adminCustomerSearchRefusesTakenAndUnknownEmails() {
        // Registering an email that already exists is refused, and the refusal names the taken
        // address.
        register("juan@example.com")
        dialogWith("juan@example.com is already registered.")
        // The reset screen is opened directly here; an unknown email must be refused by name.
        val reset = open(ResetPasswordActivity::class.java)
        reset.type(R.id.text_email to "nobody@example.com")
        reset.click(R.id.button_reset_password)
        dialogWith("nobody@example.com is not registered.")
    }

    @Test
    fun countriesAndProvincesLoadOnStart() {
        // Clearing both cached entries lets the test see them reloaded on start.
        listOf("countries", "provinces").forEach(Memory::remove)
        open(MainActivity::class.java)
        TestShop.waitUntil { Memory["provinces"] != null }
        assertEquals(listOf("Philippines", "Singapore"), Memory["countries"])
        // Only the first country has provinces; the second-country address test relies on that to
        // get an empty province list.
        assertEquals(mapOf("Philippines" to listOf("Metro Manila", "Cebu", "Davao del Sur")), Memory["provinces"])
    }

    @Test
    fun startRestoresSessionAndLogOutEndsIt() {
        val main = signedIn("juan@example.com")
        assertEquals("Juan Dela Cruz", main.text(R.id.customer_display_name))
        // The second header line shows a greeting rather than the email once the customer is
        // loaded.
        assertEquals("Welcome back!", main.text(R.id.customer_email))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.button_logout).visibility)
        main.click(R.id.button_logout)
        assertNull(Session.loginToken)
        // Logout resets the header synchronously, with no wait.
        assertEquals("Log In / Register", main.text(R.id.customer_display_name))
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.button_logout).visibility)
    }

    @Test
    fun tabsSwitchPagesAndOrdersListShowsTheOrder() {
        val account = account(signedIn("juan@example.com")).get()
        // Each tab layout holds its own tab_title, read through its tab id.
        val titles = listOf(R.id.tab1, R.id.tab2, R.id.tab3).map { account.findViewById<View>(it).findViewById<TextView>(R.id.tab_title) }
        assertEquals(listOf("Order History", "Account Details", "Change Password"), titles.map { it.text.toString() })

        val orders = account.findViewById<ListView>(R.id.orders_listview)
        // Every row is built through adapter.getView, and the one whose second line is the order
        // number is picked; single fails on zero or several matches.
        val row = (0 until orders.adapter.count).map { orders.adapter.getView(it, null, orders) }
            .single { it.findViewById<TextView>(R.id.text_line2).text == "Order #1001" }
        assertEquals("2 ITEMS", row.findViewById<TextView>(R.id.text_line4).text)

        account.click(R.id.tab3)
        // tab3 maps to page index 2 because pages count from 0, and the selected tab's title turns
        // white.
        assertEquals(2, account.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertEquals(Color.WHITE, titles[2].currentTextColor)
        assertEquals("juan@example.com", account.text(R.id.text_email))
        // the reset's answer still shows after its tab is left
        account.click(R.id.button_reset_password)
        account.click(R.id.tab1)
        dialogWith("Follow the link sent to juan@example.com")
    }

    @Test
    fun accountBadgeFollowsTheCartOnReturn() {
        val main = signedIn("juan@example.com")
        // One empty bag is enough, since the badge shows the number of entries in checkoutList.
        Cart.checkoutList.add(Cart.VariantBag())
        val controller = account(main)
        val badge = controller.get().findViewById<TextView>(R.id.cart_badge)
        assertEquals("1", badge.text.toString())
        Cart.checkoutList.clear() // emptied on the cart screen
        // Returning through restart and resume must re-read the cart; a count of 0 hides the badge
        // as GONE.
        controller.pause().stop().restart().start().resume()
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun addEditAndDeleteAddress() {
        val controller = newCustomersAddresses("addr")
        val account = controller.get()
        val list = account.findViewById<ListView>(R.id.address_listview)
        // Each call builds a fresh row view for position 0, so it reflects the adapter as it is at
        // that moment.
        val row = { list.adapter.getView(0, null, list) }

        // add, saved as the default, with no second address line
        account.click(R.id.button_add_address)
        val add = open(AddNewAddressActivity::class.java, shadowOf(account).nextStartedActivity)
        add.click(R.id.button_save_address)
        // Saving an empty form gives a toast instead of a request.
        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast())
        add.type(R.id.input_first_name to "Ana", R.id.input_last_name to "Cruz", R.id.input_phone to "09171234567",
            R.id.input_address1 to "5 Mabini St", R.id.input_city to "Cebu City", R.id.input_zip_code to "6000")
        val province = add.findViewById<Spinner>(R.id.input_province)
        // The province spinner's adapter arrives asynchronously and must be there before a
        // selection is made.
        TestShop.waitUntil { province.adapter != null }
        // Index 1 is the second province of the first country, which is the province the row is
        // later checked for.
        province.setSelection(1)
        add.click(R.id.chk_save_as_default)
        add.click(R.id.button_save_address)
        dialogWith("Address Was Successfully Saved!").ok()
        assertTrue(add.isFinishing)
        // Pausing and resuming makes the account screen fetch its addresses again.
        controller.pause().resume()
        TestShop.waitUntil { list.adapter.count == 1 }
        // The second line lists city, province and country on separate lines, and province and
        // country come last.
        assertTrue(row().findViewById<TextView>(R.id.text_line2).text.contains("Cebu\nPhilippines"))
        val default = account.findViewById<View>(R.id.default_address_layout)
        assertEquals(View.VISIBLE, default.visibility)
        assertEquals("Ana Cruz", default.findViewById<TextView>(R.id.text_line1).text)

        // edit, on a screen recreated as on rotation; country and province stay as saved
        row().performClick()
        // recreate() rebuilds the edit screen as a rotation would, so its fields must come back
        // filled.
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, shadowOf(account).nextStartedActivity).setup().recreate().get()
        assertEquals("5 Mabini St", edit.text(R.id.input_address1))
        edit.type(R.id.input_city to "Mandaue")
        edit.click(R.id.button_save_address)
        dialogWith("Address Was Successfully Updated!").ok()
        controller.pause().resume()
        // The wait covers the reload; the full check then confirms the edited city sits above the
        // unchanged province and country.
        TestShop.waitUntil { row().findViewById<TextView>(R.id.text_line2).text.contains("Mandaue") }
        assertTrue(row().findViewById<TextView>(R.id.text_line2).text.contains("Mandaue\nCebu\nPhilippines"))

        // delete
        row().findViewById<View>(R.id.button_delete_address).performClick()
        dialogWith("Confirm Delete").ok()
        TestShop.waitUntil { ShadowToast.getTextOfLatestToast() == "Address Was Deleted" }
        // The list must already be empty right after the delete toast, before any reload.
        assertEquals(0, list.adapter.count)
        val shown = list.adapter
        controller.pause().resume()
        // Keeping the old adapter shows when the resumed screen has replaced it with a reloaded
        // one, which must also be empty.
        TestShop.waitUntil { list.adapter !== shown }
        assertEquals(0, list.adapter.count)
    }

    @Test
    fun addressInCountryWithoutProvincesSavesNoProvinceAndKeepsItsCountry() {
        val controller = newCustomersAddresses("sg")
        val account = controller.get()
        val list = account.findViewById<ListView>(R.id.address_listview)
        val saved = { list.adapter.getItem(0) as Storefront.MailingAddress }

        account.click(R.id.button_add_address)
        val add = open(AddNewAddressActivity::class.java, shadowOf(account).nextStartedActivity)
        add.type(R.id.input_phone to "6561234567", R.id.input_address1 to "1 Orchard Rd", R.id.input_city to "Singapore", R.id.input_zip_code to "238823")
        // Index 1 is the second country in Memory's list; it has no provinces, so the province
        // spinner's adapter shrinks to 0 items.
        add.findViewById<Spinner>(R.id.input_country).setSelection(1)
        TestShop.waitUntil { add.findViewById<Spinner>(R.id.input_province).adapter?.count == 0 }
        add.click(R.id.button_save_address)
        dialogWith("Address Was Successfully Saved!").ok()
        controller.pause().resume()
        TestShop.waitUntil { list.adapter.count == 1 }
        // With no province chosen, the saved address has a null province, not an empty one.
        assertNull(saved().province)

        // editing only the phone keeps the country
        list.adapter.getView(0, null, list).performClick()
        val edit = open(EditAddressActivity::class.java, shadowOf(account).nextStartedActivity)
        edit.type(R.id.input_phone to "6569999999")
        edit.click(R.id.button_save_address)
        dialogWith("Address Was Successfully Updated!").ok()
        controller.pause().resume()
        // The wait covers the reload after the edit; the country must stay as it was saved.
        TestShop.waitUntil { saved().phone == "6569999999" }
        assertEquals("Singapore", saved().country)
    }
}
