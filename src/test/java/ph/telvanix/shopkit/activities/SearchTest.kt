/*
 * Tests product search: result counts, suggestions from saved search terms, the empty-query error
 * and the no-results text. It also checks that a product added from search carries over to a new
 * main screen through the saved cart. Setup calls TestShop.start and clears the static cart list.
 * open builds an activity through setup with an intent on the application, and search types the
 * text and clicks search.
 */
package ph.telvanix.shopkit.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.activities.ui.data.Cart

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before fun shop() { TestShop.start(); Cart.checkoutList.clear() }

    private fun <A : Activity> open(type: Class<A>) =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()
    private fun search(screen: Activity, text: String) {
        screen.findViewById<EditText>(R.id.input_search).setText(text)
        screen.findViewById<Button>(R.id.button_search).performClick()
    }

    @Test
    fun searchSuggestsSavedTermsAndKeepsAddedProduct() {
        val first = open(SearchProductActivity::class.java)
        val grid = first.findViewById<GridView>(R.id.gridview_products)
        search(first, "polo")
        TestShop.waitUntil(60) { grid.adapter != null }
        assertEquals("1 result for \"polo\"", first.findViewById<TextView>(R.id.search_result_alert).text)
        grid.getChildAt(0).findViewById<Button>(R.id.button_add_to_cart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)

        val second = open(SearchProductActivity::class.java)
        // Typing PO shows the saved lowercase term polo, so suggestions match regardless of case.
        second.findViewById<EditText>(R.id.input_search).setText("PO")
        val suggestions = second.findViewById<ListView>(R.id.listview_searched_items)
        assertEquals(View.VISIBLE, suggestions.visibility)
        assertEquals("polo", suggestions.adapter.getItem(1))
        // Clicking a suggestion runs that search again and shows the same one result.
        suggestions.performItemClick(null, 1, suggestions.adapter.getItemId(1))
        TestShop.waitUntil { second.findViewById<TextView>(R.id.search_result_alert).text == "1 result for \"polo\"" }

        // the main screen reloads the saved cart
        open(MainActivity::class.java)
        // The only cart line comes from the saved cart that the new main screen read back.
        assertEquals("Linen Polo Shirt", Cart.checkoutList.single().variant!!.product.title)
    }

    @Test
    fun emptySearchIsRefusedAndUnknownWordsFindNothing() {
        val screen = open(SearchProductActivity::class.java)
        // An empty query sets an error on the field instead of searching.
        search(screen, "")
        assertEquals("Type in your search here", screen.findViewById<EditText>(R.id.input_search).error)
        search(screen, "zzz")
        val none = screen.findViewById<TextView>(R.id.no_results_found)
        // A word that matches nothing fills the no-results text once the answer arrives.
        TestShop.waitUntil(60) { none.text.isNotEmpty() }
        assertEquals("Try checking your spelling or using different words", none.text)
    }
}
