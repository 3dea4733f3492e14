// Stand-in for the Kotlin Android Extensions accessors of layout activity_search_product: each view found by its id.
package kotlinx.android.synthetic.main.activity_search_product

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import ph.telvanix.shopkit.R

/**
 * Each access calls findViewById again, whereas the real synthetic accessors cache each view after
 * its first lookup.
 */
val Activity.input_search: EditText get() = findViewById(R.id.input_search)
val Activity.search_result_alert: TextView get() = findViewById(R.id.search_result_alert)
val Activity.no_results_found: TextView get() = findViewById(R.id.no_results_found)
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
val Activity.gridview_products: GridView get() = findViewById(R.id.gridview_products)
val Activity.button_search: View get() = findViewById(R.id.button_search)
val Activity.button_clear_search: View get() = findViewById(R.id.button_clear_search)
val Activity.listview_searched_items: ListView get() = findViewById(R.id.listview_searched_items)
val Activity.up_button: View get() = findViewById(R.id.up_button)
