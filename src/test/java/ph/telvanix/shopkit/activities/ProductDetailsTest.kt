package ph.telvanix.shopkit.activities

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.activities.ui.data.Cart

@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    @Before fun shop() { TestShop.start(); Cart.checkoutList.clear() }

    @Test
    fun detailsAddChosenVariantAndQuantityAndShowRecommendations() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val grid = main.findViewById<GridView>(R.id.gridview_products)
        TestShop.waitUntil(60) { grid.adapter != null }
        grid.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Telvanix", "Classic Cotton Shirt"), listOf(text(R.id.text_line1), text(R.id.text_line2)))
        val variants = details.findViewById<Spinner>(R.id.spinner_variants)
        assertEquals(2, variants.adapter.count)

        details.findViewById<View>(R.id.button_decrease_qty).performClick()
        repeat(2) { details.findViewById<View>(R.id.button_increase_qty).performClick() }
        assertEquals("3", text(R.id.textview_qty))
        details.findViewById<View>(R.id.button_add_to_cart).performClick()
        val bag = Cart.checkoutList.single()
        assertEquals(listOf("White / M", "3"), listOf(bag.variant!!.p(), bag.quantity.toString()))
        assertEquals(1, (SerializableManager.readSerializable(app, Cart.cartFileName) as List<*>).size)
        assertEquals("1", text(R.id.cart_badge))

        variants.setSelection(1)
        details.findViewById<View>(R.id.button_add_to_cart).performClick()
        assertEquals("This product is not available for sale or is out of stock.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, Cart.checkoutList.size)

        val recommended = details.findViewById<RecyclerView>(R.id.recycler_recommendations)
        TestShop.waitUntil { recommended.adapter != null }
        assertEquals(4, recommended.adapter!!.itemCount)
    }
}
