/*
 * Runs the shop's main screen: a navigation drawer, a content area that switches between the home,
 * blog and pages fragments, and a cart badge in the toolbar. onCreate builds the drawer and shows
 * the home fragment, then onStart (through checkRestart) rebuilds the drawer menu for the current
 * Session login state. When a login token exists, it queries the customer through the Storefront
 * GraphQL client, and the answer fills the drawer header and reloads the saved cart. Cart add and
 * remove callbacks update the shared Cart.checkoutList, the badge and the serialized cart file. A
 * private backStack of fragments decides what the back button undoes, alongside the
 * FragmentManager's own back stack.
 */
package ph.telvanix.shopkit.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

import java.io.File
import java.util.Locale
import java.util.Stack

import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.activities.ui.customviews.RoundedImageView
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView
import ph.telvanix.shopkit.activities.ui.customviews.WebViewFragment
import ph.telvanix.shopkit.activities.ui.data.Banner
import ph.telvanix.shopkit.activities.ui.data.BannerRecyclerAdapter
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.activities.ui.data.LeftDrawerMenuAdapter
import ph.telvanix.shopkit.activities.ui.event.AddToCartListener
import ph.telvanix.shopkit.activities.ui.event.RemoveFromCartListener
import ph.telvanix.shopkit.activities.ui.home.BlogFragment
import ph.telvanix.shopkit.activities.ui.home.HomeFragment
import ph.telvanix.shopkit.activities.ui.home.PagesFragment
import ph.telvanix.shopkit.storefront.Session
import ph.telvanix.shopkit.storefront.StorefrontManager
import utils.loadHtml

/**
 * Drawer menu ids and a request code. processMenuAction compares a tapped
 * LeftDrawerMenuAdapter.Menu id against the menu ids, so each id must stay distinct from the
 * others.
 */
private const val VIRTUAL_TOUR = 101

private const val BLOG_MENU = 100

private const val EXIT_APP = 102

private const val HOME_MENU = 103

/**
 * Request code passed to startActivityForResult for the authentication screen. onActivityResult
 * reloads the cart for any request code, so this value is not checked there.
 */
private const val REQ_AUTH = 104

private const val PAGES_MENU = 105

class MainActivity : FullscreenActivity(),
    AddToCartListener,
    RemoveFromCartListener,
    BannerRecyclerAdapter.OnBannerClickListener,
    PagesFragment.OnPageChangeListener {

    /**
     * Header view inflated in setupNavigationDrawer and added to the drawer ListView. displayName
     * and makeDrawerMenus look up the customer name views inside it.
     */
    private var drawableHeaderView: View? = null
    private var drawableFooterView: View? = null
    private var customerImageView: RoundedImageView? = null
    private var customerBanner: ScalingImageView? = null
    /**
     * Cart size shown by updateCartBadge. It is set from Cart.checkoutList.size in
     * checkCartAndDisplayBadge, loadCart and setCartItemCount.
     */
    private var cartItemCount = 0
    private var lastCartItemCount = 0
    private var textCartItemCount: TextView? = null
    /**
     * When true, persistBag writes the cart to disk. It is set on every add and remove and when
     * checkCartAndDisplayBadge sees the size change.
     */
    private var cartModified = false
    private lateinit var toolbar: Toolbar
    /**
     * Fragments the back button should undo, most recent on top. The home fragment is never
     * pushed, so an empty stack means home is showing and back goes to the default handling.
     */
    private var backStack: Stack<Fragment> = Stack()

    /**
     * Pushes onto backStack and also adds the fragment on top of content_main with a
     * FragmentManager back-stack entry. Because it uses add rather than replace,
     * popBackStackImmediate in onBackPressed removes it and shows the fragment underneath again.
     */
    private fun addToBackStack(fragment: Fragment) {
        backStack?.add(fragment)
        val trans = supportFragmentManager.beginTransaction()
        trans.add(R.id.content_main, fragment, null)
        trans.addToBackStack(null)
        trans.commit()
    }

    /**
     * Can be called from the query callback, so the dialog is built inside runOnUiThread. Retry
     * calls queryCustomer again, which can show this dialog again if the query fails once more.
     */
    private fun alertCustomerQueryError() {
        runOnUiThread {
            val builder = AlertDialog.Builder(this@MainActivity)
            builder.setMessage(R.string.error_fetching_user_info)
            builder.setPositiveButton(R.string.retry_button_label) { dialog, id ->
                dialog.dismiss()
                queryCustomer()
            }
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * The blog and pages screens use replace without a FragmentManager back-stack entry, so
     * backStack holds only that one fragment afterward. Pressing back then pops it and falls
     * through to super.onBackPressed.
     */
    private fun attachBlogFragment() {
        runOnUiThread {
            supportActionBar?.hide()

            val pagesToolbar = findViewById<RelativeLayout>(R.id.pages_toolbar)
            pagesToolbar?.visibility = View.GONE
            val blogsToolbar = findViewById<RelativeLayout>(R.id.blogs_toolbar)
            blogsToolbar?.visibility = View.VISIBLE

            val fragment = BlogFragment()
            backStack?.clear()
            backStack?.add(fragment)
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.content_main, fragment)
            trans.commit()
        }
    }

    /**
     * Clears backStack without pushing the home fragment, so after this, back is handled by the
     * default activity behaviour. Both custom toolbars are hidden.
     */
    private fun attachHomeFragment() {
        runOnUiThread {
            supportActionBar?.hide()

            val pagesToolbar = findViewById<RelativeLayout>(R.id.pages_toolbar)
            pagesToolbar?.visibility = View.GONE
            val blogsToolbar = findViewById<RelativeLayout>(R.id.blogs_toolbar)
            blogsToolbar?.visibility = View.GONE

            backStack?.clear()
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.content_main, HomeFragment.newInstance())
            trans.commit()
        }
    }

    /**
     * Shows the pages toolbar, whose first child holds the title that onPageChange and
     * onBackPressed rewrite.
     */
    private fun attachPagesFragment() {
        runOnUiThread {
            supportActionBar?.hide()

            val pagesToolbar = findViewById<RelativeLayout>(R.id.pages_toolbar)
            pagesToolbar?.visibility = View.VISIBLE
            val blogsToolbar = findViewById<RelativeLayout>(R.id.blogs_toolbar)
            blogsToolbar?.visibility = View.GONE

            val fragment = PagesFragment()
            backStack?.clear()
            backStack?.add(fragment)
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.content_main, fragment)
            trans.commit()
        }
    }

    private fun checkCartAndDisplayBadge() {
        cartItemCount = Cart.checkoutList.size
        // lastCartItemCount holds the last count seen here, so cartModified is raised only when
        // the size really changed since the previous check; the badge is refreshed either way.
        if (cartItemCount != lastCartItemCount) {
            lastCartItemCount = cartItemCount
            cartModified = true
        }
        updateCartBadge()
    }

    /**
     * Output is built as the text before the first image tag, an empty quoted source, the result
     * of LinkUtils.extractImageUrl on the whole content, a closing quote and the rest after the first quote
     * character.
     */
    private fun checkContentHtmlForBrokenImageUrl(contentHtml: String): String {
        // Precondition: contentHtml must contain <img src=", because indexOf returns -1 otherwise
        // and substring(0, -1) throws. Example: for <p>x</p><img src="a.jpg">, the tag is at index
        // 8, the first quote is at 17, and rest is a.jpg">. The result is <p>x</p><img src="" +
        // extracted url + " + a.jpg">.
        val stringBuilder = StringBuilder()
        val imgTagIndex = contentHtml.indexOf("<img src=\"")
        stringBuilder.append(contentHtml.substring(0, imgTagIndex))
        stringBuilder.append("<img src=\"\"")
        // The search starts at index 0, not at the image tag. A quote that appears before the tag,
        // such as in a class attribute, moves where rest begins.
        val afterFirstQuote = contentHtml.indexOf("\"", 0) + 1
        val rest = contentHtml.substring(afterFirstQuote)
        stringBuilder.append(ui.scale.LinkUtils.extractImageUrl(contentHtml))
        stringBuilder.append("\"")
        stringBuilder.append(rest)
        return stringBuilder.toString()
    }

    /**
     * Runs on every onStart and after logout, so the drawer, header and badge always match the
     * current Session. The logout button is shown only while a login token is set, and it stays
     * INVISIBLE rather than GONE so the footer keeps its layout.
     */
    private fun checkRestart() {
        closeDrawer()
        makeDrawerMenus()
        checkCartAndDisplayBadge()

        drawableFooterView = findViewById(R.id.nav_footer)
        drawableFooterView?.visibility = View.VISIBLE

        // This id comes from the ph.com.telvanix.shopkit R class, not the ph.telvanix.shopkit one
        // imported above.
        val logout = drawableFooterView?.findViewById<Button>(ph.com.telvanix.shopkit.R.id.button_logout)
        if (Session.loginToken != null) {
            logout?.visibility = View.VISIBLE
        } else {
            logout?.visibility = View.INVISIBLE
        }
    }

    /**
     * Closes only when the drawer exists and is open, so calling this with the drawer already shut
     * does nothing.
     */
    private fun closeDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        var drawerOpen = false
        if (drawer != null) {
            drawerOpen = findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)
        }
        if (drawerOpen) {
            findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(Gravity.START)
        }
    }

    /**
     * Runs in the query callback. data!! throws if the response carries no data. The header update
     * posts itself to the UI thread, and loadCart is posted there explicitly.
     */
    private fun createCustomerWithSession(result: GraphCallResult.Success<Storefront.QueryRoot>) {
        val response: GraphResponse<Storefront.QueryRoot> = result.response
        Session.customer = response.data!!.customer
        displayCustomerNameAndEmail()
        runOnUiThread {
            loadCart()
        }
    }

    /**
     * The customer's displayName field is read by name. A null customer or missing value becomes
     * an empty string, which displayName turns into the login prompt.
     */
    private fun displayCustomerNameAndEmail() {
        val customer = Session.customer
        val displayName = customer?.get("displayName") as String? ?: ""
        runOnUiThread {
            val customerDisplayNameTV = displayName(displayName)
            setAccountNameOnClickAction(nameView = customerDisplayNameTV)
        }
    }

    /**
     * With a name, the email view shows a greeting and the name view shows the name. With an empty
     * string, the email view is blanked and the name view shows "Log In / Register". The name view
     * is returned so the caller can attach the account click action.
     */
    private fun displayName(displayName: String): TextView? {
        val customerEmailTV =
            drawableHeaderView?.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.customer_email)
        val customerDisplayNameTV =
            drawableHeaderView?.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.customer_display_name)

        val hasName = displayName.isNotEmpty()
        customerEmailTV?.text = if (hasName) "Welcome back!" else ""
        customerDisplayNameTV?.text = if (hasName) displayName else "Log In / Register"
        return customerDisplayNameTV
    }

    /**
     * Replaces the in-memory cart with the list serialized under Cart.cartFileName. The list is
     * cleared first, so items are not duplicated when this runs again from onCreateOptionsMenu,
     * onActivityResult or the customer query.
     */
    private fun loadCart() {
        try {
            Cart.checkoutList.clear()
            val list: ArrayList<Cart.VariantBag>? =
                SerializableManager.readSerializable(
                    AppController.instance,
                    Cart.cartFileName
                ) as ArrayList<Cart.VariantBag>?
            if (list != null) {
                Cart.checkoutList.addAll(list)
                cartItemCount = Cart.checkoutList.size
            }
            updateCartBadge()
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * A menu item with a custom action view does not trigger onOptionsItemSelected by itself, so
     * the click is forwarded by hand. actionView!! requires R.menu.main to give action_show_cart
     * an action layout. The badge TextView captured here is what updateCartBadge writes to.
     */
    private fun makeCartActionView(menu: Menu) {
        val action_show_cart: MenuItem = menu.findItem(R.id.action_show_cart)
        val actionView: View = action_show_cart.actionView!!
        textCartItemCount = actionView.findViewById<View>(R.id.cart_badge) as TextView
        actionView.setOnClickListener {
            onOptionsItemSelected(action_show_cart)
        }
    }

    /**
     * Adds the same BLOG and PAGES entries as makeGuestMenus. The two lists differ only in what
     * makeDrawerMenus does around them.
     */
    private fun makeCustomerMenus(menus: ArrayList<LeftDrawerMenuAdapter.Menu>) {
        menus.add(
            LeftDrawerMenuAdapter.Menu(
                BLOG_MENU,
                "BLOG",
                R.drawable.blog_menu_icon
            )
        )
        menus.add(
            LeftDrawerMenuAdapter.Menu(
                PAGES_MENU,
                "PAGES",
                R.drawable.pages_menu_icon
            )
        )

    }

    /**
     * HOME is always the first entry. With a login token, it also starts a customer query on every
     * call, and each call comes from checkRestart. A new adapter replaces the old one each time,
     * so entries never pile up.
     */
    private fun makeDrawerMenus() {
        val menus = ArrayList<LeftDrawerMenuAdapter.Menu>()
        menus.add(
            LeftDrawerMenuAdapter.Menu(
                HOME_MENU,
                "HOME",
                R.drawable.home_menu_icon
            )
        )
        if (Session.loginToken != null) {
            makeCustomerMenus(menus = menus)
            queryCustomer()
        } else {
            // unset customer and email
            val displayNameTV =
                drawableHeaderView?.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.customer_display_name)
            setAccountNameOnClickAction(nameView = displayNameTV)
            displayName(displayName = "")
            makeGuestMenus(menus = menus)
        }
        val lv: ListView? = findViewById(R.id.left_drawer)
        lv?.adapter = LeftDrawerMenuAdapter(this@MainActivity, menus)
    }

    private fun makeGuestMenus(menus: ArrayList<LeftDrawerMenuAdapter.Menu>) {
        menus.add(
            LeftDrawerMenuAdapter.Menu(
                BLOG_MENU,
                "BLOG",
                R.drawable.blog_menu_icon
            )
        )
        menus.add(
            LeftDrawerMenuAdapter.Menu(
                PAGES_MENU,
                "PAGES",
                R.drawable.pages_menu_icon
            )
        )
    }

    /**
     * Saves the whole checkoutList only when cartModified is set. The add and remove callbacks set
     * it just before calling this.
     */
    private fun persistBag() {
        try {
            if (cartModified) {
                SerializableManager.saveSerializable(
                    AppController.instance,
                    Cart.checkoutList,
                    Cart.cartFileName
                )
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * The ListView has a header view, so parent.adapter wraps the menu adapter and returns null
     * for the header row. The safe cast then yields null, and tapping the header does nothing. Ids
     * with no branch here are ignored.
     */
    private fun processMenuAction(parent: AdapterView<*>, position: Int) {
        val menu = parent.adapter.getItem(position) as? LeftDrawerMenuAdapter.Menu
        menu?.let { m ->
            when (m.id) {
                EXIT_APP -> {
                    finishAffinity()
                }
                HOME_MENU -> {
                    closeDrawer()
                    attachHomeFragment()
                }
                BLOG_MENU -> {
                    closeDrawer()
                    attachBlogFragment()
                }
                PAGES_MENU -> {
                    closeDrawer()
                    attachPagesFragment()
                }
                // Opens a web view on top of the current content through addToBackStack. When the
                // page redirects to a product search URL, the redirect listener hands off to the
                // search helpers.
                VIRTUAL_TOUR -> {
                    val url =
                        "https://mpembed.com/show/?m=MODEL_ID&bgmusic=https://media.example/music.mp3&bgmusicloop=1"
                    addToBackStack(WebViewFragment.newInstance(url,
                        object : WebViewFragment.RedirectListener {
                            override fun onRedirect(redirectUrl: String) {
                                if (redirectUrl.contains("search?type=product")) {
                                    val productName = extractProductNameFromUrl(redirectUrl)
                                    openSearchActivity(productName)
                                }
                            }
                        }))
                }
            }
        }
    }

    /**
     * The query is built from Session.loginToken, so this should only run while a token is set, as
     * makeDrawerMenus and the retry dialog ensure.
     */
    private fun queryCustomer() {
        val query =
            StorefrontManager.getInstance().createCustomerInformationQuery(Session.loginToken)
        val graphClient = AppController.instance.storefrontGraphManager.graphClient
        val call = graphClient.queryGraph(query)
        // Any result that is not GraphCallResult.Success is treated as a failure and shows the retry dialog.
        call.enqueue { result ->
            when (result) {
                is GraphCallResult.Success -> {
                    createCustomerWithSession(result)
                }
                else -> {
                    alertCustomerQueryError()
                }
            }
        }
    }

    /**
     * The login state is checked when the view is tapped, not when the listener is attached. A
     * name view set up before a login or logout still routes to the right screen.
     */
    private fun setAccountNameOnClickAction(nameView: TextView?) {
        nameView?.setOnClickListener {
            if (Session.loginToken != null) {
                val intent = Intent(this@MainActivity, AccountActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@MainActivity, AuthenticationActivity::class.java)
                startActivityForResult(intent, REQ_AUTH)
            }
        }
    }

    /**
     * Used after Cart.add and Cart.remove. It always marks the cart modified, because the list has
     * just changed.
     */
    private fun setCartItemCount() {
        cartItemCount = Cart.checkoutList.size
        cartModified = true
    }

    /**
     * Must run in onCreate before onStart, because checkRestart and makeDrawerMenus read
     * drawableHeaderView. The header is added to the ListView here, and the adapter is set later
     * in makeDrawerMenus.
     */
    private fun setupNavigationDrawer() {

        val drawer: DrawerLayout = findViewById(ph.com.telvanix.shopkit.R.id.drawer_layout)
        val inflater = layoutInflater
        drawableHeaderView = inflater.inflate(R.layout.nav_header_main, null)

        drawableFooterView = findViewById(R.id.nav_footer)

        findViewById<ListView>(R.id.left_drawer)?.addHeaderView(drawableHeaderView)
        findViewById<ListView>(R.id.left_drawer)?.setOnItemClickListener { parent: AdapterView<*>, view, position: Int, id: Long ->
            processMenuAction(parent = parent, position = position)
        }

        // Show the customer photo, then open the drawer
        findViewById<ImageView>(R.id.open_drawer_button)?.setOnClickListener {
            // A customer's photo is fetched only when Session.customerPhoto is not yet cached.
            // onDownloadFileSuccess fills that cache, so later openings reuse the file. Without a
            // customer, a default picture is shown.
            if (Session.customer != null) {
                customerImageView?.visibility = View.VISIBLE
                val existingCustomerPhoto = Session.customerPhoto
                if (existingCustomerPhoto == null) {
                    downloadFile(customerStorageProfileImagePath)
                } else {
                    customerImageView?.loadImageWithCircleTransform(existingCustomerPhoto)
                }
            } else {
                customerImageView?.visibility = View.VISIBLE
                customerImageView?.loadImageWithCircleTransform("https://images.example/default-profile-picture.jpg")
            }
            drawer.openDrawer(Gravity.START, true)
        }

        findViewById<ImageView>(R.id.button_up)?.setOnClickListener {
            onBackPressed()
        }

        drawableHeaderView?.findViewById<View>(R.id.close_drawer_button)?.setOnClickListener {
            drawer.closeDrawer(Gravity.START)
        }

        // Ends the session and reruns checkRestart, which rebuilds the drawer as a guest and hides
        // this button.
        drawableFooterView?.findViewById<Button>(ph.com.telvanix.shopkit.R.id.button_logout)?.setOnClickListener {
            Session.endLoginSession()
            checkRestart()
        }
        drawableFooterView?.findViewById<TextView>(R.id.version_label)?.let {
            it.text = "0.2.13"
        }

        customerImageView = drawableHeaderView?.findViewById<RoundedImageView>(R.id.customer_image)

        customerBanner = drawableHeaderView?.findViewById(R.id.customer_banner)
        // Picking a new photo is offered only while a customer is loaded.
        customerImageView?.setOnClickListener {
            if (Session.customer != null) {
                openFileChooser()
            }
        }
        customerBanner?.setOnClickListener {

        }
    }

    /**
     * Hides the badge at zero and caps the text at 99; for example, 150 items shows "99". Before
     * onCreateOptionsMenu runs, textCartItemCount is null, so every call is a no-op.
     */
    private fun updateCartBadge() {
        if (cartItemCount == 0) {
            textCartItemCount?.visibility = View.GONE
        } else {
            textCartItemCount?.text = kotlin.math.min(cartItemCount, 99).toString()
            if (textCartItemCount == null || textCartItemCount!!.visibility != View.VISIBLE) {
                textCartItemCount?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reloads the cart after any started activity returns, whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadCart()
    }

    /**
     * The listener method name is onAddToCard, and the cart flow follows it: flag the cart
     * modified, add the bag, refresh the count and badge, then persist.
     */
    override fun onAddToCard(variant: Storefront.ProductVariant, quantity: Int) {
        // Both checks must pass: a positive quantityAvailable and availableForSale true; otherwise
        // nothing is added and a message is shown.
        if (variant.quantityAvailable > 0 && variant.availableForSale) {
            cartModified = true
            val bag = Cart.VariantBag(variant, quantity)
            Cart.add(bag)
            setCartItemCount()
            updateCartBadge()
            persistBag()
        } else {
            Toast.makeText(this, "This product is not available for sale or is out of stock.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When a PagesFragment is showing a single page, back only closes that page and undoes what
     * onPageChange did to the toolbar. Otherwise the top fragment is popped from both stacks, and
     * an empty backStack then passes back to the default handling.
     */
    override fun onBackPressed() {
        if (backStack.isEmpty()) {
            super.onBackPressed()
            return
        }
        val fragment = backStack.peek()
        // This check comes before any pop, so a displayed page is dismissed without removing the
        // PagesFragment itself.
        if (fragment is PagesFragment && fragment.isPageDisplayed) {
            fragment.hideDisplayedPage()

            findViewById<RelativeLayout>(R.id.pages_toolbar)?.let {
                val titleTV = it.getChildAt(0)
                if (titleTV is TextView) {
                    titleTV.text = "PAGES"
                }
            }
            findViewById<ImageView>(R.id.open_drawer_button)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.button_up)?.visibility = View.GONE
        } else {
            backStack?.pop()
            val fm = supportFragmentManager
            // Blog and pages fragments have no FragmentManager back-stack entry, so this pop only
            // undoes fragments added through addToBackStack.
            fm.popBackStackImmediate()
            if (backStack.isEmpty()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Shows the banner's HTML in a web view inside a dialog. The page view layout is inflated with
     * no parent because it becomes the dialog's content.
     */
    override fun onBannerClick(banner: Banner) {
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.pages_web_view, null)

        val web: WebView? = dialogView.findViewById(ph.com.telvanix.shopkit.R.id.web_view)

        var contentHtml = banner.contentHtml
        // The check is case-sensitive and literal. For example, <p>Sale</p> becomes
        // <html><body><p>Sale</p></body></html>, while content starting with whitespace or <HTML>
        // is wrapped again.
        if (!contentHtml.startsWith("<html>")) {
            contentHtml = "<html><body>$contentHtml</body></html>"
        }
        web?.loadHtml(contentHtml)

        AlertDialog.Builder(this)
            .setView(dialogView)
            .create()
            .show()
    }

    /**
     * The order matters: the layout must be set before any findViewById, and the toolbar must be
     * the support action bar before the attach methods hide it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        setupNavigationDrawer()
        attachHomeFragment()
        createNotificationChannel()
    }

    /**
     * textCartItemCount exists only after makeCartActionView, so loadCart is called again here to
     * show a badge for a cart loaded earlier.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        makeCartActionView(menu)
        loadCart()
        return true
    }

    /**
     * Clears only the shared in-memory cart. The file written by persistBag stays on disk for the
     * next loadCart.
     */
    override fun onDestroy() {
        super.onDestroy()
        cartItemCount = 0
        Cart.checkoutList.clear()
    }

    override fun onDownloadFileError(exception: Exception) {

    }

    /**
     * Caches the file in Session so the drawer button skips the download next time.
     */
    override fun onDownloadFileSuccess(file: File) {
        Session.customerPhoto = file
        customerImageView?.loadImageWithCircleTransform(file)
    }

    /**
     * Search and cart each start their own activity. The result from super is returned either way,
     * so handling here does not mark the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_search -> {
                val intent = Intent(this@MainActivity, SearchProductActivity::class.java)
                startActivity(intent)
            }
            R.id.action_show_cart -> {
                val intent = Intent(this@MainActivity, CartActivity::class.java)
                startActivity(intent)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called when PagesFragment opens a page. It puts the page title in upper case using the
     * default locale, and swaps the drawer button for the up button. onBackPressed restores both
     * when the page is closed.
     */
    override fun onPageChange(page: Storefront.Page) {
        findViewById<RelativeLayout>(R.id.pages_toolbar)?.let {
            val titleTV = it.getChildAt(0)
            if (titleTV is TextView) {
                titleTV.text = page.title.uppercase(Locale.getDefault())
            }
        }
        findViewById<ImageView>(R.id.open_drawer_button)?.visibility = View.GONE
        findViewById<ImageView>(R.id.button_up)?.visibility = View.VISIBLE
    }

    /**
     * Same sequence as onAddToCard but with no availability check: mark modified, remove, recount,
     * refresh the badge, persist.
     */
    override fun onRemoveFromCard(bag: Cart.VariantBag) {
        cartModified = true
        Cart.remove(bag)
        setCartItemCount()
        updateCartBadge()
        persistBag()
    }

    /**
     * Runs checkRestart on every start, including the return from other activities, so login
     * changes made elsewhere show up here.
     */
    override fun onStart() {
        super.onStart()
        checkRestart()
    }

    /**
     * The toolbar's up arrow takes the same path as the back button, so the backStack rules apply
     * to it too.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onUploadFileError(exception: Exception) {

    }

    /**
     * Downloads the profile image again after an upload succeeds. onDownloadFileSuccess then
     * replaces the cached photo and the header image.
     */
    override fun onUploadFileSuccess(uri: Uri, path: String) {

        downloadFile(customerStorageProfileImagePath)
    }

    private fun extractProductNameFromUrl(url: String): String {
        return ""
    }

    private fun openSearchActivity(productName: String) {
    }

}
