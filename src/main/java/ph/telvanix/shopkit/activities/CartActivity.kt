/*
 * Runs a checkout of several steps on one screen. It lists the cart, collects the buyer's email
 * and address, then chains Storefront GraphQL calls whose callbacks call back into this activity
 * to move a four-step indicator (step1 to step4, joined by line1 to line3). Cart contents come
 * from the shared Cart object, country and province lists from Memory, and Session's login token
 * chooses between the guest form and the logged-in panel. The order is: checkout button, customer
 * step, continue button, checkout creation, shipping rates, optional rate choice, then the web
 * checkout page.
 */
package ph.telvanix.shopkit.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

import java.util.ArrayList
import java.util.HashMap

import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.FieldValidationException
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.activities.ui.customviews.WebViewFragment
import ph.telvanix.shopkit.activities.ui.account.DEFAULT_ADDRESS_FILENAME
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.activities.ui.data.CartAdapter
import ph.telvanix.shopkit.activities.ui.data.CountriesAdapter
import ph.telvanix.shopkit.activities.ui.data.ProvincesAdapter
import ph.telvanix.shopkit.activities.ui.event.RemoveFromCartListener
import ph.telvanix.shopkit.admin.command.SearchCustomerApi
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session
import ph.telvanix.shopkit.storefront.StorefrontManager

import ph.telvanix.shopkit.EditTextValidator
import ui.scale.AutoCapitalizeWatcher

/**
 * These two values match the literal keys "discount_code" and "special_instructions" under which
 * doCheckout and the order-summary button store form input in Memory.
 */
const val DISCOUNT_CODE = "discount_code"
const val SPECIAL_INSTRUCTIONS = "special_instructions"

class CartActivity : FullscreenActivity(), RemoveFromCartListener, Cart.OnCartItemChangeListener {

    /**
     * Shipping address for the checkout steps. The continue button builds it from the form only
     * for guests, and UpdateDiscountCodeCallback replaces it from the form. The country spinner
     * also reads it to preselect a province.
     */
    internal var mailingAddress: Storefront.MailingAddress? = null
    /**
     * Set by CheckoutClickListener and by the continue button. It holds the typed email for guests
     * and the session customer's email when logged in. displayCustomerPayAddress shows it.
     */
    internal var email:  String? = null

    /**
     * Called last in onCreate, once the layout is inflated, so both name fields exist when the
     * shared default watcher is attached.
     */
    private fun attachTitleCaseFormatter() {

        findViewById<EditText>(R.id.edittext_firstname).addTextChangedListener(AutoCapitalizeWatcher.DefaultHolder.DEFAULT_WATCHER)
        findViewById<EditText>(R.id.edittext_lastname).addTextChangedListener(AutoCapitalizeWatcher.DefaultHolder.DEFAULT_WATCHER)

    }

    /**
     * Removes the bag from the shared Cart. Only when that empties the list does it switch to the
     * empty-cart views and write the now-empty list to the cart file.
     */
    override fun onRemoveFromCard(bag: Cart.VariantBag) {

        Cart.remove(bag)

        if(Cart.checkoutList.isEmpty()) {
            findViewById<View>(R.id.my_cart_section)?.visibility = View.GONE
            findViewById<Button>(R.id.button_continue_shopping)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.cart_empty)?.visibility = View.VISIBLE
            persistBag()
        }
    }

    //region ONCREATE

    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        // Shows the subtotal as plain digits with no exponent, as the cart stands at creation.
        // onCartChange keeps it current afterwards.
        findViewById<TextView>(R.id.text_subtotal)?.text = Cart.subtotal.toPlainString()

        // A non-empty cart gets the product list and hides continue-shopping. An empty one shows
        // only the empty-cart block and leaves continue-shopping visible.
        if (Cart.checkoutList.isNotEmpty()) {
            findViewById<View>(R.id.my_cart_section)?.visibility = View.VISIBLE
            val lvs = findViewById<ListView>(R.id.listview_products)

            val adapter = CartAdapter(this, Cart.checkoutList, false)
            lvs?.adapter = adapter

            findViewById<Button>(R.id.button_continue_shopping)?.visibility = View.GONE

        } else {
            findViewById<LinearLayout>(R.id.cart_empty)?.visibility = View.VISIBLE
        }

        // Leads to the customer-info step through CheckoutClickListener, which also records the
        // email on this activity.
        findViewById<Button>(R.id.button_checkout)?.setOnClickListener(CheckoutClickListener(this))

        findViewById<Button>(R.id.button_continue_shopping)?.setOnClickListener {
            finish()
        }

        val mButton = findViewById<Button>(R.id.button_continue)

        // Validates the customer form and starts the checkout. Every exception thrown inside the
        // try, from validation or any other step, ends in the same "All fields are required."
        // toast.
        mButton?.setOnClickListener {

            try {

                // Logged-in users take the session customer's email, so an empty session email
                // also fails the check below.
                email = if(Session.loginToken == null) findViewById<EditText>(R.id.text_email)?.text.toString()
                else Session.customer?.email

                if(email.isNullOrEmpty()) throw FieldValidationException()

                // At this point email is neither null nor empty, so the !! cannot throw.
                if(!EditTextValidator.isValidEmail(email!!)) {
                    findViewById<EditText>(R.id.text_email)?.error = "Please enter a valid email format."
                    throw FieldValidationException()
                }

                // Throws when address1, address2, city or zip is empty.
                validateRequiredFields()

                // Only guests get an address built from the form here. For logged-in users,
                // mailingAddress keeps whatever value it already holds.
                if (Session.loginToken == null) {
                    mailingAddress = Storefront.MailingAddress()
                    mailingAddress?.setFirstName(findViewById<EditText>(R.id.edittext_firstname)?.text?.toString())
                    mailingAddress?.setLastName(findViewById<EditText>(R.id.edittext_lastname)?.text?.toString())
                    mailingAddress?.setAddress1(findViewById<EditText>(R.id.address1)?.text?.toString())
                    mailingAddress?.setAddress2(findViewById<EditText>(R.id.address2)?.text?.toString())
                    mailingAddress?.setCity(findViewById<EditText>(R.id.city)?.text?.toString())
                    // Province and country take the spinners' selected items as text, or null when
                    // nothing is selected.
                    mailingAddress?.setProvince(findViewById<Spinner>(R.id.province)?.selectedItem?.toString())
                    mailingAddress?.setCountry(findViewById<Spinner>(R.id.country)?.selectedItem?.toString())
                    mailingAddress?.setZip(findViewById<EditText>(R.id.input_zip_code)?.text?.toString())
                }

                // Reached only after every check above has passed.
                checkIfUserNotExistsDoCheckout()

            } catch (ex: Exception) {
                Toast.makeText(this, "All fields are required.", Toast.LENGTH_SHORT).show()
            }

        }
        findViewById<Button>(R.id.button_logout)?.setOnClickListener {
            Session.endLoginSession()
            finish()
        }

        findViewById<ImageView>(R.id.button_up)?.setOnClickListener {
            finish()
        }

        // Opens the login screen and closes this one rather than waiting for a result.
        findViewById<Button>(R.id.button_login)?.setOnClickListener {
            startActivity(Intent(this, AuthenticationActivity::class.java))
            finish()
        }

        // The spinner stays hidden until a network step starts.
        findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE //hide dis

        // Both lists must already be in Memory. These hard casts throw if a value is null or of
        // another type.
        val countries = Memory.get("countries") as MutableList<String>
        val provinces = Memory.get("provinces") as HashMap<String, List<String>>

// Application of the Array to the Spinner
        val spinner = findViewById<Spinner>(R.id.country)
        spinner?.adapter = CountriesAdapter(this, countries)

        // Picking a country rebuilds the province spinner from that country's list, or from an
        // empty list when the map has no entry for it.
        spinner?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?, position: Int, id: Long
            ) {

                findViewById<Spinner>(R.id.province)?.adapter = ProvincesAdapter(
                    this@CartActivity,
                    provinces[parent.adapter.getItem(position) as String] ?: ArrayList()
                )
                // findProvinceIndex searches the country just picked and returns -1 on no match,
                // which maxOf turns into 0. For example, a saved province missing from the new
                // list selects the first entry.
                findViewById<Spinner>(R.id.province)?.setSelection(maxOf(findProvinceIndex(mailingAddress?.province), 0))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Stores the instructions and discount code under the same Memory keys as doCheckout, so
        // they are in Memory before OrderSummaryActivity starts.
        findViewById<Button>(R.id.button_show_order_summary)?.setOnClickListener {

            val textSpecialInstructions = findViewById<EditText>(R.id.special_instruction_input)
            // If the view is missing, toString on the null text gives the string "null", not an
            // empty string.
            val inputSpecialInstructions = textSpecialInstructions?.text.toString()

            val textDiscountCode = findViewById<EditText>(R.id.discount_code_input)
            val discountCode = textDiscountCode?.text.toString()

            Memory.put("special_instructions", inputSpecialInstructions)
            Memory.put("discount_code", discountCode)

            val intent = Intent(this@CartActivity, OrderSummaryActivity::class.java)
            startActivity(intent)
        }

        attachTitleCaseFormatter()
    }

    //endregion

    fun loadShippingRates(checkout: ID) {

        // Marks step 3: line2 turns black, steps 1 and 2 show checks and step 3 shows the current
        // marker.
        findViewById<View>(R.id.line2)?.background = ColorDrawable(Color.BLACK)
        findViewById<ImageView>(R.id.step1).setImageResource(R.drawable.stepper_check)
        findViewById<ImageView>(R.id.step2).setImageResource(R.drawable.stepper_check)
        findViewById<ImageView>(R.id.step3).setImageResource(R.drawable.stepper_current)

        findViewById<ImageView>(R.id.step2)?.background = getDrawable(R.drawable.blue_oval)
        findViewById<ImageView>(R.id.step3)?.background = getDrawable(R.drawable.blue_oval)

        // caption2's typeface serves as the base for the italic caption, as it does in the other
        // steps.
        findViewById<TextView>(R.id.caption3)?.setTypeface(findViewById<TextView>(R.id.caption2).typeface, Typeface.ITALIC)

        // LoadShippingRatesCallback hides the spinner again on either outcome.
        findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE //start loading
        // Polls the rates of this checkout. LoadShippingRatesCallback then either lists couriers
        // or goes straight to showCheckoutWebUrl.
        val query = StorefrontManager.getInstance().createPollShippingRatesQuery(checkout)
        val call = AppController.instance.storefrontGraphManager.graphClient.queryGraph(query)
        call.enqueue(LoadShippingRatesCallback(this, checkout))

    }

    /**
     * Final step: step 4 becomes current and line3 turns black, then the checkout page loads into
     * web_frame.
     */
    fun showCheckoutWebUrl() {

        findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE //sstop loading
        findViewById<View>(R.id.line3)?.background = ColorDrawable(Color.BLACK)
        findViewById<ImageView>(R.id.step1).setImageResource(R.drawable.stepper_check)
        findViewById<ImageView>(R.id.step2).setImageResource(R.drawable.stepper_check)
        findViewById<ImageView>(R.id.step3).setImageResource(R.drawable.stepper_check)
        findViewById<ImageView>(R.id.step4).setImageResource(R.drawable.stepper_current)

        findViewById<ImageView>(R.id.step3)?.background = getDrawable(R.drawable.blue_oval)
        findViewById<ImageView>(R.id.step4)?.background = getDrawable(R.drawable.blue_oval)

        findViewById<TextView>(R.id.caption4)?.setTypeface(findViewById<TextView>(R.id.caption2).typeface, Typeface.ITALIC)

        // DoCheckoutCallback sets this URL. The !! below throws if this step runs before that has
        // happened.
        val url = Session.checkoutWebUrl
        findViewById<FrameLayout>(R.id.web_frame)?.visibility = View.VISIBLE
        val fragment = WebViewFragment.newInstance(url!!,
            object : WebViewFragment.RedirectListener {
                override fun onRedirect(redirectUrl: String) {

                    // A redirect URL containing "thank_you" marks the order as done: the in-memory
                    // cart is emptied and the saved cart file is removed. A failed removal is
                    // ignored and the toast still shows. Other redirects do nothing here.
                    if (redirectUrl.contains("thank_you")) {
                        Cart.checkoutList.clear()
                        try {
                            val fileName = Cart.cartFileName
                            SerializableManager.removeSerializable(this@CartActivity, fileName)
                        } catch (ignored: Exception) {
                        }
                        Toast.makeText(this@CartActivity, "Order complete! Thank you.", Toast.LENGTH_LONG).show()
                    }

                }
            })

        // replace swaps out any fragment already in web_frame, so calling this again leaves a
        // single web view.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.web_frame, fragment)
        transaction.commit()

    }


    /**
     * Cart calls this through its listener after item changes to refresh the subtotal.
     */
    override fun onCartChange() {
        findViewById<TextView>(R.id.text_subtotal)?.text = Cart.subtotal.toPlainString()
    }

    override fun onStart() {
        super.onStart()
        // Cart keeps a single listener reference. It is set on every start and cleared on destroy.
        Cart.onCartItemChangeListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        Cart.onCartItemChangeListener = null
    }

    /**
     * Applies a discount code to an existing checkout. On success, UpdateDiscountCodeCallback
     * rebuilds the address from the form and continues with doCheckout(checkout, address).
     */
    fun updateDiscountCode(checkout: ID, discountCode: String?) {
        val query = StorefrontManager.getInstance().updateCheckoutApplyDiscount(checkout, discountCode)
        val mutationCall = AppController.instance.storefrontGraphManager.graphClient.mutateGraph(query)
        mutationCall.enqueue(UpdateDiscountCodeCallback(this, checkout))
    }

    fun updateShippingRate(checkout: ID?, shippingRate: Storefront.ShippingRate?) {

        // Saves the chosen rate on the checkout. UpdateShippingRateCallback moves on to the web
        // checkout on success.
        findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE //start loading
        val query = StorefrontManager.getInstance().createUpdateShippingRatesMutationQuery(checkout, shippingRate)
        val mutationCall = AppController.instance.storefrontGraphManager.graphClient.mutateGraph(query)
        mutationCall.enqueue(UpdateShippingRateCallback(this))

    }

    private fun persistBag() {
        try {
            val fileName = Cart.cartFileName
            // Saves through the application context. Write failures are dropped, so the saved cart
            // can differ from the in-memory list.
            SerializableManager.saveSerializable(AppController.instance, Cart.checkoutList, fileName)
        } catch (ignored: Exception) {
        }
    }

    private fun pollShippingRates() {
      doCheckout()
    }

    /**
     * Creates a new checkout from the whole cart. This method only starts the call, and
     * CheckoutCallback handles the result.
     */
    fun doCheckout() {

        val mLoading = findViewById<ProgressBar>(R.id.loading)
        mLoading?.visibility = View.VISIBLE //start loading

        val textSpecialInstructions = findViewById<EditText>(R.id.special_instruction_input)
        // A missing view gives the string "null" here, which is not empty, so the instructions
        // branch below would be taken.
        val inputSpecialInstructions = textSpecialInstructions?.text.toString()

        val textDiscountCode = findViewById<EditText>(R.id.discount_code_input)
        val discountCode = textDiscountCode?.text.toString()

        // Both inputs are kept in Memory, but only the instructions go into this mutation.
        Memory.put("special_instructions", inputSpecialInstructions)
        Memory.put("discount_code", discountCode)

        // Empty instructions pick the overload that takes only the cart list.
        val query = if(inputSpecialInstructions.isEmpty()) {
            StorefrontManager.getInstance().createCheckoutInputMutationQuery(Cart.checkoutList)
        } else {
            StorefrontManager.getInstance().createCheckoutInputMutationQuery(Cart.checkoutList, inputSpecialInstructions)
        }

        val call = AppController.instance.storefrontGraphManager.graphClient.mutateGraph(query)
        call.enqueue(CheckoutCallback(this))

    }


    /**
     * Marks step 2 and shows the customer section. Guests get the form; logged-in users get a
     * panel filled from the session, and their addresses are requested.
     */
    @SuppressLint("SetTextI18n")
    fun displayCustomerPayAddress() {
        findViewById<View>(R.id.line1)?.background = ColorDrawable(Color.BLACK)
        findViewById<ImageView>(R.id.step1).setImageResource(R.drawable.stepper_check)
        findViewById<ImageView>(R.id.step2).setImageResource(R.drawable.stepper_current)

        findViewById<ImageView>(R.id.step2)?.background = getDrawable(R.drawable.blue_oval)

        findViewById<TextView>(R.id.caption2)?.setTypeface(findViewById<TextView>(R.id.caption2).typeface, Typeface.ITALIC)

        if(Session.loginToken == null) {
            findViewById<LinearLayout>(R.id.cart_guest)?.visibility = View.VISIBLE
            // Guests see the form at once, so the spinner goes away. The cart list becomes
            // INVISIBLE, which hides it but keeps its space.
            findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
            findViewById<View>(R.id.my_cart_section)?.visibility = View.INVISIBLE
            findViewById<View>(R.id.cust_info_section)?.visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE //start loading
            findViewById<RelativeLayout>(R.id.cart_userlogged_in)?.visibility = View.VISIBLE

            // Requests the customer's addresses with the login token. The spinner turned on above
            // is left showing for that request.
            val query = StorefrontManager.getInstance().createCustomerAddressQuery(Session.loginToken)
            val call = AppController.instance.storefrontGraphManager.graphClient.queryGraph(query)

            // trimIndent removes the shared indentation and the blank first and last lines,
            // leaving "First Last". With no customer in the session, this reads "null null".
            findViewById<TextView>(R.id.customer_display_name)?.text = """
                    ${Session.customer?.firstName} ${Session.customer?.lastName}
                    """.trimIndent()

            // CheckoutClickListener sets email just before it calls this method.
            findViewById<TextView>(R.id.customer_email)?.text = email

            call.enqueue(CustomerAddressCallback(this@CartActivity))
        }
    }

    /**
     * Returns the case-insensitive position in Memory's country list. For example, "philippines"
     * in ["Canada", "Philippines"] gives 1. It returns -1 when there is no match, when country is
     * null, or when the stored value is not an ArrayList.
     */
    fun findCountryIndex(country: String?): Int {
        val countries = Memory.get("countries") as? ArrayList<String> ?: return -1
        var position = 0
        for(name in countries) {
            if(name.equals(country, true)) {
                return position
            }
            position++
        }
        return -1
    }

    /**
     * Looks in the provinces of the country selected in the form; -1 when there is no match.
     */
    fun findProvinceIndex(province: String?): Int {
        // The province list is keyed by the country spinner's selected item. A missing map, a
        // missing key or no selection all return -1 before the loop.
        val provinces = (Memory.get("provinces") as? HashMap<String, List<String>>)?.get(findViewById<Spinner>(R.id.country)?.selectedItem) ?: return -1
        var position = 0
        for(name in provinces) {
            if(name.equals(province, true)) {
                return position
            }
            position++
        }
        return -1
    }

    /**
     * Sets the shipping address on an existing checkout. DoCheckoutCallback stores the checkout's
     * web URL and then posts LoadRatesRunnable.
     */
    internal fun doCheckout(checkout: ID, shippingAddress: Storefront.MailingAddress) {
        val query = StorefrontManager.getInstance().createUpdateCheckoutInputMutationQuery(checkout, shippingAddress)
        val call = AppController.instance.storefrontGraphManager.graphClient.mutateGraph(query)
        call.enqueue(DoCheckoutCallback(this, checkout))
    }

    fun getDefaultAddress(): Storefront.MailingAddress? {
        var defaultAddress: Storefront.MailingAddress? = null
        try {
            // A missing file, a read error or an object of another type all leave the result null.
            defaultAddress = SerializableManager.readSerializable(this, DEFAULT_ADDRESS_FILENAME) as Storefront.MailingAddress
        } catch (e: Exception) {
        }
        return defaultAddress
    }

    /**
     * Sets the email on an existing checkout. The String parameter selects this overload over the
     * address one, and CheckoutAddressCallback handles the result.
     */
    internal fun doCheckout(checkout: ID, emailAddress: String) {
        val query = StorefrontManager.getInstance().createUpdateCheckoutInputMutationQuery(checkout, emailAddress)
        val call = AppController.instance.storefrontGraphManager.graphClient.mutateGraph(query)
        call.enqueue(CheckoutAddressCallback(this, checkout))
    }

    private fun checkIfUserNotExistsDoCheckout() {

        // Logged-in users skip the lookup and go straight to creating the checkout.
        if(Session.loginToken != null) {
            doCheckout()
            return
        }

        // Reads the field again instead of the email property. For guests, both values come from
        // text_email.
        val mEmail = findViewById<EditText>(R.id.text_email)?.text.toString()

        //use admin api
        val api = SearchCustomerApi(mEmail, AppController.instance.apiEndpoint, AppController.instance.adminApiConnector)
        // Looks the guest up by email through the admin API. UserCheckListener receives the answer
        // along with the api object and the email.
        api.executeAsync(UserCheckListener(this@CartActivity, api, mEmail))
    }

    private fun validateRequiredFields() {
        // Each empty field throws FieldValidationException, and address2 counts as required too. A
        // missing view makes the !! throw instead, which the caller's catch treats the same way.
        if (findViewById<EditText>(R.id.address1)?.text!!.isEmpty()) throw FieldValidationException()
        if (findViewById<EditText>(R.id.address2)?.text!!.isEmpty()) throw FieldValidationException()
        if (findViewById<EditText>(R.id.city)?.text!!.isEmpty()) throw FieldValidationException()
        if (findViewById<EditText>(R.id.input_zip_code)?.text!!.isEmpty()) throw FieldValidationException()
    }

}
