/*
 * Searches store products by a typed term, shows matches in a grid, and keeps a saved history of
 * successful terms that feeds a suggestion list under the search field. onCreate loads that
 * history, then wires the buttons, text watcher and suggestion clicks, all of which start queries
 * through search(). search() sends a Storefront query and updates the views on the UI thread. The
 * searches list is shared by search(), saveSearch() and the suggestion adapter, and
 * showSearchesList keeps the text watcher and suggestion clicks from interfering with each other.
 */
package ph.telvanix.shopkit.activities

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront

import kotlinx.android.synthetic.main.activity_search_product.*

import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.activities.ui.data.PredictiveSearchAdapter
import ph.telvanix.shopkit.activities.ui.data.ProductListAdapter
import ph.telvanix.shopkit.activities.ui.event.AddToCartListener
import ph.telvanix.shopkit.storefront.StorefrontManager

class SearchProductActivity: FullscreenActivity(), AddToCartListener {

    /**
     * History of terms that returned at least one product, kept without duplicates; filled from
     * storage in onCreate and appended in search().
     */
    var searches: ArrayList<String> = ArrayList()

    /**
     * When false, the text watcher skips filtering, so filling the field from a suggestion click
     * does not reopen the list.
     */
    var showSearchesList = true

    /**
     * Writes the whole history under the key onCreate reads; a failed write is ignored and the
     * term stays only in memory.
     */
    fun saveSearch() {
        try {
            SerializableManager.saveSerializable(this, searches, "searches.objects")
        } catch (ignored: Exception) {

        }
    }

    /**
     * Does nothing for an empty field. Otherwise it clears earlier result text, shows the progress
     * bar and enqueues the query; the callback moves to the UI thread before touching views, and
     * both outcomes hide the progress bar.
     */
    fun search() {
        val search = input_search?.text.toString()
        if(search.isEmpty())
            return
        search_result_alert?.text = ""
        no_results_found?.text = ""
        progressbar?.visibility = View.VISIBLE
        val searchProductQuery = StorefrontManager.getInstance().createSearchProductQuery(input_search?.text.toString())

        val graphClient = AppController.instance.storefrontGraphManager.graphClient

        graphClient.queryGraph(searchProductQuery).enqueue { result ->
                if (result is GraphCallResult.Success) {
                    val response = result.response
                    runOnUiThread {
                        // A non-empty edge list of the shop's products counts as a hit; for
                        // example, three edges put three products in the grid and the alert reads
                        // "3 result for" the term.
                        if ((response.data!!.shop.get("products") as Storefront.ProductConnection).edges.isNotEmpty()) {
                            no_results_found?.visibility = View.GONE
                            val products = ArrayList<Storefront.Product>()
                            for (productEdge in (response.data!!.shop.get("products") as Storefront.ProductConnection).edges) {
                                products.add(productEdge.node)
                            }

                            search_result_alert?.text =  """
                            ${products.size} result for "${input_search.text}"
                        """.trimIndent()

                            val adapter = ProductListAdapter(this, products)
                            gridview_products?.adapter = adapter

                            // Remember the term that was searched, not what the field holds now
                            if(searches.contains(search).not()) {
                                searches.add(search)
                                saveSearch()
                            }
                        } else {
                            no_results_found?.text =  "Try checking your spelling or using different words"
                            no_results_found?.visibility = View.VISIBLE
                        }
                        progressbar.visibility = View.INVISIBLE
                    }
                } else {
                    runOnUiThread {
                        progressbar?.visibility = View.INVISIBLE
                        // Retry calls search() again, which reads the field afresh, so it queries
                        // whatever the field holds when the button is pressed.
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Error searching")
                        builder.setPositiveButton("RETRY"
                        ) { dialog, _ ->
                            dialog.dismiss()
                            search()
                        }

                        builder.create().show()
                    }
                }

                // Runs after success and failure alike, turning suggestions back on after a
                // suggestion click turned them off.
                showSearchesList = true
        }
    }

    override fun onAddToCard(variant: Storefront.ProductVariant, quantity: Int) {
        // A variant is added to the cart only when quantityAvailable is positive and
        // availableForSale is true; otherwise nothing is added and a toast is shown.
        if(variant.quantityAvailable > 0 && variant.availableForSale) {
            val bag = Cart.VariantBag()
            bag.variant  = variant
            bag.quantity = quantity
            Cart.add(bag)
            // The whole checkout list is saved after each add; a failed save leaves the item only
            // in the in-memory cart.
            try { SerializableManager.saveSerializable(this, Cart.checkoutList, Cart.cartFileName) } catch (ignored: Exception) {}
        } else {
            Toast.makeText(this, "This product is not available for sale or is out of stock.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_product)
        val toolbar: Toolbar =  this.findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        title = ""

        button_search?.setOnClickListener {
            // An empty field gets an inline error instead of a query; a non-empty one clears any
            // earlier error first.
            if(input_search?.text?.isEmpty()!!) {
                input_search?.error = "Type in your search here"
            } else {
                input_search?.error = null
                search()
            }
        }

        button_clear_search?.setOnClickListener {
            input_search?.setText("")
            // Hiding comes after setText because clearing the field fires the text watcher, which
            // may have just shown the suggestions again.
            listview_searched_items.visibility = View.GONE
        }

        search_result_alert?.text = ""

        up_button?.setOnClickListener {
            onBackPressed()
        }

        try {
            // Any read or cast failure, such as no saved file yet, is ignored and the history
            // starts empty.
            val savedSearches = SerializableManager.readSerializable(this, "searches.objects") as ArrayList<String>
            searches.addAll(savedSearches)
        } catch (ignored: java.lang.Exception) {

        }
        val predictiveSearchAdapter = PredictiveSearchAdapter(this, searches)

        val header = layoutInflater.inflate(R.layout.custom_view_predictive_search_item, null) as TextView
        header.text = "Suggestions"
        header.setTypeface(header.typeface, Typeface.ITALIC)

        // The header is added before the adapter is set, which older ListView versions require.
        listview_searched_items?.addHeaderView(header)
        listview_searched_items?.adapter =  predictiveSearchAdapter

        input_search?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if(showSearchesList) {
                    predictiveSearchAdapter.filter(s.toString())
                    // The list stays visible only while the filter leaves at least one match.
                    if (predictiveSearchAdapter.count > 0) {
                        listview_searched_items.visibility = View.VISIBLE
                    } else {
                        listview_searched_items.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        listview_searched_items?.onItemClickListener = AdapterView.OnItemClickListener { parent, _, pos, id ->
            // The header row reports a negative id
            if(id < 0)
                return@OnItemClickListener

            // pos counts the header row, and the list's own adapter accounts for the header, so
            // getItem(pos) returns the tapped history term.
            val item = parent.adapter.getItem(pos)

            // Turning suggestions off before setText stops the watcher from reopening the list for
            // the term about to be searched.
            showSearchesList = false
            input_search?.setText(item.toString())
            listview_searched_items?.visibility = View.GONE
            search()
        }
    }
}
