/*
 * Tests the home screen's collections, product grid, variant chooser, product details and image
 * tile loading under Robolectric against the test shop. A lazily built MainActivity is shared by
 * each test's helpers, and grid, titles and chooseVariant act on the grid as it stands at each
 * call. Setup calls TestShop.start and empties the static cart list, so badge counts and cart
 * sizes start at zero. Waits for the grid's first load pass 60 to TestShop.waitUntil.
 */
package ph.telvanix.shopkit.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.shopify.buy3.Storefront
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.storefront.Memory
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before fun shop() { TestShop.start(); Cart.checkoutList.clear() }

    /**
     * The screen is built on first use, so a test that never touches main never creates it. The
     * intent targets the application.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get() }
    /**
     * A getter, so each use looks up the current grid view.
     */
    private val grid get() = main.findViewById<GridView>(R.id.gridview_products)
    private fun titles() = (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as Storefront.Product).title }
    private fun section(id: Int) = main.findViewById<View>(id)
    /**
     * getChildAt counts laid-out children, not adapter positions. The variant argument is the
     * position in the chooser's list.
     */
    private fun chooseVariant(row: Int, variant: Int) {
        grid.getChildAt(row).findViewById<Button>(R.id.button_add_to_cart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, variant, 0)
    }

    @Test
    fun homeShowsCollectionsAndTheirProducts() {
        TestShop.waitUntil(60) { grid.adapter != null }
        val tiles = main.findViewById<LinearLayout>(R.id.collection_list)
        // Only the first two tiles are checked.
        assertEquals(listOf("Shirts", "Bags"), (0..1).map { tiles.getChildAt(it).findViewById<TextView>(R.id.text_line1).text })
        assertEquals(listOf("Classic Cotton Shirt", "Linen Polo Shirt"), titles())
        // The featured and most popular sections each show three products under their own label.
        for ((id, label) in listOf(R.id.featured_collection_ll to "featured", R.id.popular_collection_ll to "most popular")) {
            assertEquals(label, section(id).findViewById<TextView>(R.id.label).text)
            assertEquals(3, section(id).findViewById<LinearLayout>(R.id.special_collection_list).childCount)
        }
        // Tapping the second tile switches the grid and its heading to that collection.
        tiles.getChildAt(1).performClick()
        assertEquals("Bags", main.findViewById<TextView>(R.id.collection_product_name).text)
        assertEquals(listOf("Canvas Tote Bag", "Leather Backpack"), titles())
    }

    @Test
    fun gridSortsAddsThroughVariantChooserAndOpensDetails() {
        TestShop.waitUntil(60) { grid.adapter != null }
        section(R.id.featured_collection_ll).findViewById<Button>(R.id.btn_shop_more).performClick()
        main.findViewById<Spinner>(R.id.sortby_spinner).setSelection(2)
        // Idling the main looper runs the posted spinner selection, so the caption and sort order
        // are updated before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Newest", main.findViewById<TextView>(R.id.sortby_caption).text)
        assertEquals(listOf("Rattan Sandals", "Abaca Sun Hat", "Classic Cotton Shirt"), titles())

        // The third row's second variant is not for sale: a toast is shown and no cart line is
        // added.
        chooseVariant(2, 1)
        assertEquals("This product is not available for sale or is out of stock.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, Cart.checkoutList.size)
        // The first row's first variant adds one line titled 38, and the badge shows 1.
        chooseVariant(0, 0)
        assertEquals("38", Cart.checkoutList.single().variant!!.title)
        assertEquals("1", main.findViewById<TextView>(R.id.cart_badge).text)

        // Clicking the row itself, not its add button, starts ProductDetailsActivity with the
        // product in the product extra.
        grid.getChildAt(1).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name to "Abaca Sun Hat",
            details.component!!.className to (details.getSerializableExtra("product") as Storefront.Product).title)
    }

    @Test
    fun detailsAddChosenVariantAndQuantityAndShowRecommendations() {
        TestShop.waitUntil(60) { grid.adapter != null }
        grid.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Telvanix", "Classic Cotton Shirt"), listOf(text(R.id.text_line1), text(R.id.text_line2)))
        val variants = details.findViewById<Spinner>(R.id.spinner_variants)
        fun click(id: Int) = details.findViewById<View>(id).performClick()
        // One decrease and two increases end at quantity 3.
        for (id in listOf(R.id.button_decrease_qty, R.id.button_increase_qty, R.id.button_increase_qty)) click(id)
        assertEquals("3", text(R.id.textview_qty))
        click(R.id.button_add_to_cart)
        val bag = Cart.checkoutList.single()
        assertEquals(listOf("White / M", "3"), listOf(bag.variant!!.title, bag.quantity.toString()))
        // The add is also saved under Cart.cartFileName as a one-line list.
        assertEquals(1, (SerializableManager.readSerializable(main, Cart.cartFileName) as List<*>).size)
        assertEquals("1", text(R.id.cart_badge))

        // The last variant is not for sale, so adding it is refused with a toast.
        variants.setSelection(variants.adapter.count - 1)
        click(R.id.button_add_to_cart)
        assertEquals("This product is not available for sale or is out of stock.", ShadowToast.getTextOfLatestToast())

        val recommended = details.findViewById<RecyclerView>(R.id.recycler_recommendations)
        TestShop.waitUntil { recommended.adapter != null }
        assertEquals(4, recommended.adapter!!.itemCount)
    }

    @Test
    fun leavingHomeBeforeTheCollectionsAreShownKeepsTheAppRunning() {
        main // sends the collections query; its answer is posted to the UI thread meanwhile
        // The pause lets that answer arrive while the UI thread has not yet run it.
        Thread.sleep(1000)
        main.findViewById<ListView>(R.id.left_drawer).performItemClick(null, 2, 0) // BLOG, ahead of that answer
        // Runs the drawer's fragment change now, so the collections answer lands after home was
        // left. The wait then shows the blog list loaded and the app still running.
        main.supportFragmentManager.executePendingTransactions()
        TestShop.waitUntil { main.findViewById<ListView>(R.id.listview_articles)?.adapter?.count == 2 }
    }

    @Test
    fun tileReboundMidDownloadKeepsEachImageUnderItsOwnAddress() {
        // Its base URL gives the address of each image.
        val images = ShopServer.start(System.getProperty("shop.port").toInt()).baseUrl + "/images/"
        val tile = ScalingImageView(main)
        // The first load starts before the tile has a size. Measuring at 40 by 40 and loading a
        // second address rebinds the tile while the first download runs.
        tile.loadImage(images + "rebound-first.png")
        View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY).let { tile.measure(it, it) }
        tile.loadImage(images + "rebound-second.png")
        // Waits until either image is cached in Memory.
        TestShop.waitUntil { Memory[images + "rebound-first.png"] != null || Memory[images + "rebound-second.png"] != null }
        // Only the first download is cached, under its own address, and the tile ends with no
        // drawable.
        assertNotNull(Memory[images + "rebound-first.png"])
        assertNull(Memory[images + "rebound-second.png"])
        assertNull(tile.drawable)
    }
}
