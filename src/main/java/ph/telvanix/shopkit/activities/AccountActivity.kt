/*
 * Hosts the account screen: a ViewPager of sections bound to a TabLayout, three custom tab header
 * views whose title colors follow the selected page, a cart badge in the toolbar menu, and a
 * confirm-then-delete flow for saved addresses. Tab clicks select the TabLayout tab and recolor
 * the headers, while swipes recolor through onPageSelected, so both routes end in highlightTab.
 * The badge count is read from Cart in onStart, but the badge view exists only after
 * onCreateOptionsMenu, so setupBadge runs from both places. Address removal sends a Storefront
 * delete mutation and updates the adapter back on the UI thread.
 */
package ph.telvanix.shopkit.activities

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.account.AddressAdapter
import ph.telvanix.shopkit.activities.ui.account.SectionsPagerAdapter
import ph.telvanix.shopkit.activities.ui.account.TAB_TITLES
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.storefront.Session
import ph.telvanix.shopkit.storefront.StorefrontManager
import kotlin.math.min

class AccountActivity : FullscreenActivity(), AddressAdapter.OnRemoveAddressListener {

    private lateinit var tabOneText: TextView
    private lateinit var tabTwoText: TextView
    private lateinit var tabThreeText: TextView

    /**
     * Null until onCreateOptionsMenu inflates the cart action view; setupBadge skips any update
     * while it is null.
     */
    private var textCartItemCount: TextView? = null
    private var cartItemCount: Int = 0

    /**
     * Paints the header at position white and the other two gray; a position outside 0 to 2 leaves
     * tab one white and the others gray from the opening resets.
     */
    private fun highlightTab(position: Int) {
        tabOneText.setTextColor(Color.WHITE)
        tabTwoText.setTextColor(Color.parseColor("#464646"))
        tabThreeText.setTextColor(Color.parseColor("#464646"))

        when (position) {
            0 -> {
                tabOneText.setTextColor(Color.WHITE)
                tabTwoText.setTextColor(Color.parseColor("#464646"))
                tabThreeText.setTextColor(Color.parseColor("#464646"))
            }
            1 -> {
                tabTwoText.setTextColor(Color.WHITE)
                tabOneText.setTextColor(Color.parseColor("#464646"))
                tabThreeText.setTextColor(Color.parseColor("#464646"))
            }
            2 -> {
                tabThreeText.setTextColor(Color.WHITE)
                tabTwoText.setTextColor(Color.parseColor("#464646"))
                tabOneText.setTextColor(Color.parseColor("#464646"))
            }
        }
    }

    /**
     * Hides the badge at zero, otherwise shows the count capped at 99, so 150 items displays as
     * 99.
     */
    private fun setupBadge() {
        if (cartItemCount == 0) {
            if (textCartItemCount != null)
                textCartItemCount!!.visibility = View.GONE

        } else {
            if (textCartItemCount != null) {
                textCartItemCount!!.text = min(cartItemCount, 99).toString()
                textCartItemCount!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        setSupportActionBar(findViewById(R.id.toolbar))

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)

        val buttonBack = findViewById<ImageView>(R.id.button_up)
        buttonBack?.setOnClickListener {
            onBackPressed()
        }
        // Each tab container holds its own child with id tab_title, so the lookup has to go
        // through the container view.
        tabOneText = findViewById<View>(R.id.tab1).findViewById(R.id.tab_title)
        tabTwoText = findViewById<View>(R.id.tab2).findViewById(R.id.tab_title)
        tabThreeText = findViewById<View>(R.id.tab3).findViewById(R.id.tab_title)

        tabOneText.text = TAB_TITLES[0]
        tabTwoText.text = TAB_TITLES[1]
        tabThreeText.text = TAB_TITLES[2]

        // Selecting the TabLayout tab moves the pager through setupWithViewPager; highlightTab is
        // also called directly so the color changes at once.
        findViewById<View>(R.id.tab1)?.setOnClickListener {
            tabs.getTabAt(0)?.select()
            highlightTab(0)
        }
        findViewById<View>(R.id.tab2)?.setOnClickListener {
            tabs.getTabAt(1)?.select()
            highlightTab(1)
        }
        findViewById<View>(R.id.tab3)?.setOnClickListener {
            tabs.getTabAt(2)?.select()
            highlightTab(2)
        }
        // Swipes reach the headers only through this listener, and only page selection is acted
        // on.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })
        // The pager starts on page 0, so the first header is colored before any selection event
        // arrives.
        highlightTab(0)

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)


        val menuItem = menu.findItem(R.id.action_show_cart)
        val actionView = menuItem.actionView

        // A menu item with a custom action view does not pass its clicks to onOptionsItemSelected
        // by itself, so the click listener set just below forwards them.
        textCartItemCount = actionView.findViewById<View>(R.id.cart_badge) as TextView
        setupBadge()

        actionView.setOnClickListener { onOptionsItemSelected(menuItem) }

        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {

                val intent = Intent(this, SearchProductActivity::class.java)
                startActivity(intent)
            }
            R.id.action_show_cart -> {
                val intent = Intent(this, CartActivity::class.java)
                startActivity(intent)
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks for confirmation before deleting; position is the adapter index passed in when removal
     * was requested, and that index is what gets removed on success.
     */
    override fun onRemoveAddress(
        addressAdapter: AddressAdapter,
        mailingAddress: Storefront.MailingAddress,
        position: Int
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to delete this address? This action cannot be undo.")
        builder.setTitle("Confirm Delete")

        builder.setPositiveButton("I'm Sure", DialogInterface.OnClickListener { dialog, _ ->
            findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE

            // The mutation is authorized with the current Session.loginToken and targets the
            // address by its Storefront id field.
            val mutationQuery =
                StorefrontManager.getInstance().createDeleteCustomerAddressMutationQuery(
                    Session.loginToken, mailingAddress.get("id") as ID
                )
            val graphClient = AppController.instance.storefrontGraphManager.graphClient
            // The result callback is not assumed to run on the main thread, so both outcomes go
            // through runOnUiThread before touching the progress bar, the toast or the adapter.
            graphClient.mutateGraph(mutationQuery).enqueue { result ->
                when (result) {
                    is GraphCallResult.Success -> {

                        runOnUiThread {

                            findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
                            Toast.makeText(
                                this,
                                "Address Was Deleted",
                                Toast.LENGTH_LONG
                            ).show()
                            addressAdapter.removeItem(position)
                        }

                    }
                    else -> runOnUiThread {
                        // Any non-success result only hides the loader and reports an error; the
                        // address list is left unchanged.
                        findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
                        Toast.makeText(this, "Error Deleting Address", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }



            // The dialog closes as soon as the request is queued, without waiting for the result;
            // the loader shows progress instead.
            dialog?.dismiss()
        })

        builder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
        // Not cancelable, so the user must choose one of the two buttons to leave the dialog.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()

    }

    /**
     * Refreshes the badge each time the screen becomes visible, so a cart changed in another
     * activity shows its new size here.
     */
    override fun onStart() {
        super.onStart()
        val cartItems = Cart.checkoutList
        cartItemCount = cartItems.size
        setupBadge()
    }
}
