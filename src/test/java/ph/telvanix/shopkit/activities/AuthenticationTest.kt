package ph.telvanix.shopkit.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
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
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session

/** Waits for a dialog whose title or message contains [text] and returns it. */
fun dialogWith(text: String): Dialog {
    val says = { d: Dialog? -> listOf(android.R.id.message, androidx.appcompat.R.id.alertTitle).any { d?.findViewById<TextView>(it)?.text?.contains(text) == true } }
    TestShop.waitUntil { says(ShadowDialog.getLatestDialog()) }
    return ShadowDialog.getLatestDialog()
}

/** Clicks a dialog button (android.R.id.button1 = positive) and runs its handler. */
fun Dialog.click(button: Int = android.R.id.button1) {
    findViewById<Button>(button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
    Robolectric.buildActivity(type, intent).setup().get()

/** Logs in through the login form of the authentication screen. */
fun logIn(email: String, password: String = "secret123"): AuthenticationActivity {
    val auth = open(AuthenticationActivity::class.java)
    auth.findViewById<EditText>(R.id.edittext_username).setText(email)
    auth.findViewById<EditText>(R.id.edittext_user_password).setText(password)
    auth.findViewById<Button>(R.id.button_login).performClick()
    return auth
}

/** Registers [email] through the register tab; returns the screen showing the success dialog. */
fun register(email: String, password: String = "secret123"): AuthenticationActivity {
    val auth = open(AuthenticationActivity::class.java)
    auth.findViewById<Button>(R.id.button_tab_register).performClick()
    auth.findViewById<EditText>(R.id.edittext_firstname).setText("ana")
    auth.findViewById<EditText>(R.id.edittext_lastname).setText("cruz")
    auth.findViewById<EditText>(R.id.edittext_email).setText(email)
    auth.findViewById<EditText>(R.id.edittext_password).setText(password)
    auth.findViewById<CheckBox>(R.id.chk_consent).performClick()
    auth.findViewById<Button>(R.id.button_register).performClick()
    return auth
}

@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    @Before fun shop() { TestShop.start(); Session.endLoginSession() }

    @Test
    fun logInFromDrawerHeaderStoresTokenAndReturnsOk() {
        val main = open(MainActivity::class.java)
        main.findViewById<TextView>(R.id.customer_display_name).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(104, started.requestCode)
        val auth = open(AuthenticationActivity::class.java, started.intent)
        auth.findViewById<EditText>(R.id.edittext_username).setText("juan@example.com")
        auth.findViewById<EditText>(R.id.edittext_user_password).setText("secret123")
        auth.findViewById<Button>(R.id.button_login).performClick()
        TestShop.waitUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(Session.loginToken!!.isNotEmpty())
    }

    @Test
    fun logInRefusesWrongPasswordAndBadEmail() {
        val auth = logIn("juan@example.com", "wrong1")
        dialogWith("Log In Failed")
        assertFalse(auth.isFinishing)
        assertNull(Session.loginToken)
        val bad = logIn("juan.example.com")
        assertEquals("Please enter a valid email format.", bad.findViewById<EditText>(R.id.edittext_username).error)
    }

    @Test
    fun registerNeedsConsentShowsLinksAndCreatesTheAccount() {
        val auth = open(AuthenticationActivity::class.java)
        auth.findViewById<Button>(R.id.button_tab_register).performClick()
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.content_reg).visibility)
        assertFalse(auth.findViewById<Button>(R.id.button_register).isEnabled)
        val consent = auth.findViewById<CheckBox>(R.id.chk_consent)
        val links = (consent.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        links[0].onClick(consent)
        assertTrue(shadowOf(auth).nextStartedActivity.dataString!!.contains("terms"))

        val email = "reg${System.nanoTime()}@example.com"
        val reg = register(email)
        dialogWith("Account was created successfully").click()
        assertEquals(View.VISIBLE, reg.findViewById<View>(R.id.content_log).visibility)
        val login = logIn(email)
        TestShop.waitUntil { login.isFinishing }
    }

    @Test
    fun resetPasswordSendsTheLink() {
        val auth = open(AuthenticationActivity::class.java)
        auth.findViewById<Button>(R.id.button_forgot_password).performClick()
        val reset = open(ResetPasswordActivity::class.java, shadowOf(auth).nextStartedActivity)
        reset.findViewById<EditText>(R.id.text_email).setText("juan@example.com")
        reset.findViewById<Button>(R.id.button_reset_password).performClick()
        dialogWith("Follow the link sent to juan@example.com")
    }

    @Test
    fun adminCustomerSearchRefusesTakenAndUnknownEmails() {
        register("juan@example.com")
        dialogWith("juan@example.com is already registered.")
        val reset = open(ResetPasswordActivity::class.java)
        reset.findViewById<EditText>(R.id.text_email).setText("nobody@example.com")
        reset.findViewById<Button>(R.id.button_reset_password).performClick()
        dialogWith("nobody@example.com is not registered.")
    }

    @Test
    fun countriesAndProvincesLoadOnStart() {
        Memory.remove("countries"); Memory.remove("provinces")
        open(MainActivity::class.java)
        TestShop.waitUntil { Memory["provinces"] != null }
        assertEquals(listOf("Philippines", "Singapore"), Memory["countries"])
        assertEquals(mapOf("Philippines" to listOf("Metro Manila", "Cebu", "Davao del Sur")), Memory["provinces"])
    }
}
