/*
 * Runs the app's sign-in and sign-up screen, which switches between a login panel and a
 * registration panel inside one layout. Registration first checks the form locally. It then asks
 * an admin customer search whether the email is already taken, and only if it is not, sends a
 * Storefront customerCreate mutation. Login sends a customerAccessTokenCreate mutation. Network
 * callbacks move back to the main thread before they touch the shared progress bar or show
 * dialogs. A successful login hands the access token to Session and closes with RESULT_OK, while
 * either continue-as-guest button closes with RESULT_CANCELED.
 */
package ph.telvanix.shopkit.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.MutationGraphCall
import com.shopify.buy3.Storefront

import java.util.regex.Pattern

import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.EditTextValidator
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.admin.command.CommandListener
import ph.telvanix.shopkit.admin.command.SearchCustomerApi
import ph.telvanix.shopkit.storefront.Session

import ui.scale.AutoCapitalizeWatcher
import ui.scale.LinkUtils

/**
 * Every listener is wired once in onCreate. The progress bar is shown when a request starts, and
 * each result path, success or failure, hides it again.
 */
class AuthenticationActivity : FullscreenActivity() {

    /**
     * Shows the registration panel and hides the login one; INVISIBLE rather than GONE keeps the
     * hidden panel's layout space reserved.
     */
    private fun setRegisterTabAction() {
        findViewById<Button>(R.id.button_tab_register)?.setOnClickListener {
            findViewById<RelativeLayout>(R.id.content_reg)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.content_log)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirror of the register tab; alertRegistrationSuccessAndShowLogin also reaches this listener
     * through a programmatic click.
     */
    private fun setLoginTabAction() {
        findViewById<Button>(R.id.button_tab_login)?.setOnClickListener {
            findViewById<RelativeLayout>(R.id.content_reg)?.visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.content_log)?.visibility = View.VISIBLE
        }
    }

    private fun setForgotPasswordAction() {
        findViewById<Button>(R.id.button_forgot_password)?.setOnClickListener {
            startActivity(Intent(this, ResetPasswordActivity::class.java))
        }
    }

    /**
     * The progress bar appears only after local validation passes, so a rejected form never leaves
     * a spinner running.
     */
    private fun setRegisterButtonAction() {
        findViewById<Button>(R.id.button_register)?.setOnClickListener {
            if (validateRegistrationFields()) {
                findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE
                checkIfUserNotExistsDoRegister()
            }
        }
        // The button starts disabled, and only the consent checkbox listener enables it, so
        // registering requires ticking consent first.
        findViewById<Button>(R.id.button_register)?.setEnabled(false)
    }

    /**
     * validateLoginFields returns the raw field texts together with the verdict. Destructuring
     * them here means the strings that were checked are the same ones sent.
     */
    private fun setLoginButtonAction() {
        findViewById<Button>(R.id.button_login)?.setOnClickListener {
            val (username, password, validInput) = validateLoginFields()
            if (validInput) {
                findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE
                loginCustomer(username, password)
            }
        }
    }

    /**
     * The consent label is the checkbox itself, because CheckBox is a TextView. Its text is
     * replaced by a spannable copy of msg_consent in which the terms phrase and the privacy phrase
     * are given clickable links.
     */
    private fun setConsentCheckboxActionAndWebLinks() {
        val textView = findViewById<TextView>(R.id.chk_consent)
        val string = textView.context.getString(R.string.msg_consent)
        val spannableContent = SpannableString(string)
        val termsLinkRes = R.string.link_consent_tc
        textView.context.getString(termsLinkRes).let { LinkUtils.addClickableLink(string, it, spannableContent, Uri.parse("https://shop.example/pages/terms-and-conditions")) }
        val privacyLinkRes = R.string.link_consent_pp
        textView.context.getString(privacyLinkRes).let { LinkUtils.addClickableLink(string, it, spannableContent, Uri.parse("https://shop.example/pages/privacy-policy")) }
        // LinkMovementMethod is what lets taps on the clickable spans reach their links instead of
        // only toggling the box.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableContent

        // Ties the register button's enabled state directly to the checkbox, so unticking disables
        // it again.
        findViewById<CheckBox>(R.id.chk_consent)?.setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<Button>(R.id.button_register)?.setEnabled(isChecked)
        }
    }

    /**
     * Both guest buttons act the same way: the caller receives RESULT_CANCELED and no token is
     * stored.
     */
    private fun setContinueButtonAction() {
        findViewById<Button>(R.id.login_button_continue_as_guest)?.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            onBackPressed()
        }
        findViewById<Button>(R.id.register_button_continue_as_guest)?.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            onBackPressed()
        }
    }

    /**
     * First step of registration: the entered email is looked up through the admin API before
     * anything is created. The email is read from the field again rather than taken from
     * validation.
     */
    private fun checkIfUserNotExistsDoRegister() {
        val emailAddress = findViewById<EditText>(R.id.edittext_email)?.text.toString()
        val searchCustomerApi =
            SearchCustomerApi(
                emailAddress,
                AppController.instance.apiEndpoint,
                AppController.instance.adminApiConnector
            )
        searchCustomerApi.executeAsync(object : CommandListener {
            override fun onCommandPreExecute() {

            }
            // A non-empty customer list means the email is taken, so creation is skipped; alert
            // also hides the progress bar. Only when the list is empty are the password and name
            // fields read and createCustomer sent.
            override fun onCommandPostExecute() {
                val result = searchCustomerApi.result
                val customers = result!!.customers
                if (!customers!!.isNullOrEmpty()) {
                    alert("User Found", "$emailAddress is already registered.")
                } else {
                    val password = findViewById<EditText>(R.id.edittext_password)?.text.toString()
                    val firstName = findViewById<EditText>(R.id.edittext_firstname)?.text.toString()
                    val lastName = findViewById<EditText>(R.id.edittext_lastname)?.text.toString()
                    createCustomer(emailAddress, password, firstName, lastName)
                }
            }
            // Any search failure ends the flow with a generic message, and no account is created.
            override fun onError(e: Throwable) {
                alert("Error", "Please try again.")
            }
        })
    }

    /**
     * Sends the customerCreate mutation. The when covers both result types, and each branch posts
     * to the main thread before touching views.
     */
    private fun createCustomer(email: String, password: String, firstName: String, lastName: String) {
        val mutationGraphCall = createCustomerMutationGraphCall(email, password, firstName, lastName)
        mutationGraphCall.enqueue { result ->
            when (result) {
                // Error
                is GraphCallResult.Failure -> {
                    runOnUiThread {
                        findViewById<ProgressBar>(R.id.progressbar).visibility = View.INVISIBLE
                        alertRegistrationError()
                    }
                }

                // Success
                is GraphCallResult.Success -> {
                    // The error list is read on the callback thread, and only that list is carried
                    // into the UI block.
                    val userErrors = result.response.data!!.customerCreate.userErrors
                    runOnUiThread {
                        findViewById<ProgressBar>(R.id.progressbar).visibility = View.INVISIBLE
                        // As with the login, a refused customer comes back as userErrors inside a
                        // Success, so the account exists only when that list is empty.
                        if (userErrors.isEmpty()) {
                            alertRegistrationSuccessAndShowLogin()
                        } else {
                            alert("Registration Failed", userErrors.joinToString("\n") { it.message })
                        }
                    }
                }
            }
        }
    }

    /**
     * Login counterpart of createCustomer. A wrong password comes back as a Success with non-empty
     * userErrors and leads to alertLoginFailed, while a Failure shows the connection message.
     */
    private fun loginCustomer(username: String, password: String) {
        val mutationGraphCall = createLoginMutationGraphCall(username, password)
        mutationGraphCall.enqueue { result ->
            when (result) {
                // Error
                is GraphCallResult.Failure -> {
                    runOnUiThread {
                        findViewById<ProgressBar>(R.id.progressbar).visibility = View.INVISIBLE
                        alertLoginError()
                    }
                }

                // Success
                is GraphCallResult.Success -> {
                    val response = result.response
                    runOnUiThread {
                        findViewById<ProgressBar>(R.id.progressbar).visibility = View.INVISIBLE

                        // An empty userErrors list counts as success, and loginAndFinish then
                        // pulls the token out of the same response.
                        if (response.data!!.customerAccessTokenCreate.userErrors.isEmpty()) {
                            loginAndFinish(response)
                        } else {
                            alertLoginFailed(response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the signup mutation. Email and password go into the constructor, the names are set
     * afterwards, and acceptsMarketing is true for every account made here.
     */
    private fun createCustomerMutationGraphCall(newCustomerEmail: String, newCustomerPassword: String, firstName: String, lastName: String): MutationGraphCall {
        val input: Storefront.CustomerCreateInput =
            Storefront.CustomerCreateInput(
                newCustomerEmail,
                newCustomerPassword
            )
        input.setFirstName(firstName)
        input.setLastName(lastName)
        input.setAcceptsMarketing(true)

        // Selects the new customer's id, email and names, plus each user error's field and
        // message. createCustomer reads only the error messages.
        val query: Storefront.MutationQuery =
            Storefront.mutation(Storefront.MutationQueryDefinition { query ->
                query.customerCreate(input) { payload ->
                    payload.customer(Storefront.CustomerQueryDefinition { customer ->
                        customer.id()
                        customer.email()
                        customer.firstName()
                        customer.lastName()
                    })
                    payload.userErrors { error ->
                        error.field()
                        error.message()
                    }
                }
            })

        // Returns the call without sending it; the caller decides when to enqueue it.
        return AppController.instance.storefrontGraphManager.getGraphClient().mutateGraph(query)
    }

    /**
     * Builds the login mutation, selecting the token and its expiry, plus the user errors that
     * alertLoginFailed shows.
     */
    private fun createLoginMutationGraphCall(customerEmail: String, customerPassword: String): MutationGraphCall {
        val loginInput = Storefront.CustomerAccessTokenCreateInput(customerEmail, customerPassword)
        val query: Storefront.MutationQuery =
            Storefront.mutation(Storefront.MutationQueryDefinition { query ->
                query.customerAccessTokenCreate(loginInput) { payload ->
                    payload.customerAccessToken(Storefront.CustomerAccessTokenQueryDefinition { accessToken ->
                        accessToken.accessToken()
                        accessToken.expiresAt()
                    })
                    payload.userErrors { error ->
                        error.field()
                        error.message()
                    }
                }
            })

        return AppController.instance.storefrontGraphManager.getGraphClient().mutateGraph(query)
    }

    /**
     * Reads the token from the payload's raw responseData under the customerAccessToken key. If
     * that map is null, nothing happens and the screen stays open.
     */
    internal fun loginAndFinish(response: GraphResponse<Storefront.Mutation>) {
        val values = response.data!!.customerAccessTokenCreate?.responseData
        if (values != null) {
            val accessToken = values["customerAccessToken"] as Storefront.CustomerAccessToken
            // The token is handed to Session before RESULT_OK is set and the activity finishes.
            Session.setCustomerAccessToken(accessToken)
            setResult(Activity.RESULT_OK)
            this@AuthenticationActivity.finish()
        }
    }

    /**
     * Wraps itself in runOnUiThread and hides the progress bar, so it can be called directly from
     * the customer search callbacks.
     */
    private fun alert(title: String, message: String) {
        runOnUiThread {
            findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.INVISIBLE
            with(AlertDialog.Builder(this)) {
                setTitle(title)
                setMessage(message)
                create().show()
            }
        }
    }

    /**
     * Shown for a registration Failure. RETRY only dismisses the dialog, and the form keeps its
     * values so Register can be pressed again.
     */
    internal fun alertRegistrationError() {
        AlertDialog.Builder(this).apply {
            setMessage("Account was not created.")
            setPositiveButton("RETRY") { dialog, id ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    /**
     * OK clicks the login tab, which switches to the login panel, and then dismisses the dialog.
     */
    internal fun alertRegistrationSuccessAndShowLogin() {
        AlertDialog.Builder(this).apply {
            setMessage("Account was created successfully. You may now log-in.")
            setPositiveButton("OK") { dialog, id ->
                findViewById<Button>(R.id.button_tab_login).performClick()
                dialog.dismiss()
            }
            create().show()
        }
    }

    /**
     * Shown for a login Failure; the message treats every such failure as a connectivity problem.
     */
    internal fun alertLoginError() {
        AlertDialog.Builder(this).apply {
            setMessage("Please check your internet connection")
            setPositiveButton("RETRY") { dialog, id ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    internal fun alertLoginFailed(response: GraphResponse<Storefront.Mutation>) {
        // This is called only when userErrors is non-empty. Each error's message is shown on its
        // own line.
        val messages = response.data!!.customerAccessTokenCreate.userErrors
        AlertDialog.Builder(this).apply {
            setTitle("Log In Failed")
            setMessage(messages.joinToString("\n") { it.message })
            setPositiveButton("RETRY") { dialog, id ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    /**
     * If the username is empty, validInput is already false and the password emptiness check is
     * skipped.
     */
    private fun validateLoginFields(): Triple<String, String, Boolean> {
        val username = findViewById<EditText>(R.id.edittext_username)?.text.toString()
        val password = findViewById<EditText>(R.id.edittext_user_password)?.text.toString()
        var validInput = EditTextValidator.isNotEmpty(
            findViewById<EditText>(R.id.edittext_username),
            "Please enter your username"
        )
        if (validInput) {
            validInput = EditTextValidator.isNotEmpty(
                findViewById<EditText>(R.id.edittext_user_password),
                "Please enter your password"
            )
        }
        // This check runs whatever the earlier result was. Its error replaces any empty-username
        // message already set on the same field.
        if (!LinkUtils.isValidEmail(findViewById<EditText>(R.id.edittext_username)?.text.toString())) {
            findViewById<EditText>(R.id.edittext_username)?.error = "Please enter a valid email format."
            validInput = false
        }

        return Triple(username, password, validInput)
    }

    /**
     * Every check runs regardless of earlier failures, so each invalid field shows its error in
     * one pass. In the last-name line, the earlier result is placed after &&, so isNotEmpty is
     * always called.
     */
    private fun validateRegistrationFields(): Boolean {
        val emailAddress = findViewById<EditText>(R.id.edittext_email)?.text.toString()
        var emailValid = true
        if (!LinkUtils.isValidEmail(emailAddress)) {
            findViewById<EditText>(R.id.edittext_email)?.error = "Please enter a valid email format."
            emailValid = false
        }
        var valid = EditTextValidator.isNotEmpty(
            findViewById<EditText>(R.id.edittext_firstname),
            "Please enter your first name"
        )
        valid = EditTextValidator.isNotEmpty(
            findViewById<EditText>(R.id.edittext_lastname),
            "Please enter your last name"
        ) && valid

        val password = findViewById<EditText>(R.id.edittext_password)?.text?.toString()
        // Worked examples: "abc123" passes, having a letter, a digit, no space and six characters.
        // "abcdef" fails because it has no digit or symbol. "ab 123" fails on the space. "a1b2c"
        // fails because it is only five characters long. A null text gives false through the
        // elvis.
        var passwordValid = password?.let {
            // At least one letter, at least one digit or symbol, no whitespace, six or more characters
            val passwordPattern = "^(?=.*[a-zA-Z])(?=.*[0-9~`!@#\$%^&*()\\-_=+{}\\[\\]|\\\\:;‘“<>,.?/])(?=\\S+\$).{6,}\$"
            val pattern = Pattern.compile(passwordPattern)
            val matcher = pattern.matcher(it)
            matcher.matches()
        }
            ?: false
        if (!passwordValid) {
            findViewById<EditText>(R.id.edittext_password)?.error = "6 characters or longer with at least one number or special character (@.-_)"
            passwordValid = false
        }
        return emailValid && valid && passwordValid
    }

    /**
     * One shared watcher instance is attached to both name fields.
     */
    private fun attachTitleCaseFormatter() {
        findViewById<EditText>(R.id.edittext_firstname).addTextChangedListener(AutoCapitalizeWatcher.DefaultHolder.DEFAULT_WATCHER)
        findViewById<EditText>(R.id.edittext_lastname).addTextChangedListener(AutoCapitalizeWatcher.DefaultHolder.DEFAULT_WATCHER)
    }

    /**
     * The layout is set before any findViewById call. Consent setup runs before
     * setRegisterButtonAction, and that later call is what leaves the register button disabled at
     * start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        setConsentCheckboxActionAndWebLinks()
        setRegisterButtonAction()
        setLoginButtonAction()
        setLoginTabAction()
        setRegisterTabAction()
        setContinueButtonAction()
        setForgotPasswordAction()
        attachTitleCaseFormatter()
        // SRC_ATOP paints every visible pixel of the logo black while keeping its transparency.
        findViewById<ImageView>(R.id.img_logo)?.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
    }
}
