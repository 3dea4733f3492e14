package ph.telvanix.shopkit.activities

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.shopify.buy3.Storefront
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before fun shop() { TestShop.start(); Cart.checkoutList.clear() }

    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get() }
    private val grid get() = main.findViewById<GridView>(R.id.gridview_products)
    private fun titles() = (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as Storefront.Product).title }
    private fun section(id: Int) = main.findViewById<View>(id)
    private fun chooseVariant(row: Int, variant: Int) {
        grid.getChildAt(row).findViewById<Button>(R.id.button_add_to_cart).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, variant, variant.toLong())
    }

    @Test
    fun homeShowsCollectionsAndTheirProducts() {
        TestShop.waitUntil(60) { grid.adapter != null }
        val tiles = main.findViewById<LinearLayout>(R.id.collection_list)
        assertEquals(listOf("Shirts", "Bags"), (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.text_line1).text })
        assertEquals("Shirts", main.findViewById<TextView>(R.id.collection_product_name).text)
        assertEquals(listOf("Classic Cotton Shirt", "Linen Polo Shirt"), titles())
        for ((id, label) in listOf(R.id.featured_collection_ll to "featured", R.id.popular_collection_ll to "most popular")) {
            assertEquals(View.VISIBLE, section(id).visibility)
            assertEquals(label, section(id).findViewById<TextView>(R.id.label).text)
            assertEquals(3, section(id).findViewById<LinearLayout>(R.id.special_collection_list).childCount)
        }
        tiles.getChildAt(1).performClick()
        assertEquals(listOf("Canvas Tote Bag", "Leather Backpack"), titles())
        section(R.id.popular_collection_ll).findViewById<Button>(R.id.btn_shop_more).performClick()
        assertEquals(4, grid.adapter.count)
        assertEquals("most popular", main.findViewById<TextView>(R.id.collection_product_name).text)
    }

    @Test
    fun gridSortsAddsThroughVariantChooserAndOpensDetails() {
        TestShop.waitUntil(60) { grid.adapter != null }
        section(R.id.featured_collection_ll).findViewById<Button>(R.id.btn_shop_more).performClick()
        main.findViewById<Spinner>(R.id.sortby_spinner).setSelection(2)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Newest", main.findViewById<TextView>(R.id.sortby_caption).text)
        assertEquals(listOf("Rattan Sandals", "Abaca Sun Hat", "Classic Cotton Shirt"), titles())

        chooseVariant(2, 1)
        assertEquals("This product is not available for sale or is out of stock.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, Cart.checkoutList.size)
        chooseVariant(0, 0)
        assertEquals("38", Cart.checkoutList.single().variant!!.p())
        assertEquals("1", main.findViewById<TextView>(R.id.cart_badge).text)

        grid.getChildAt(1).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("Abaca Sun Hat", (details.getSerializableExtra("product") as Storefront.Product).title)
    }
}
