/*
 * Fetches the store's pages through the Storefront GraphQL client each time the activity starts,
 * lists them, and shows a tapped page's HTML in a web frame. While building the list it remembers
 * the return-policy and exchange-policy pages by title prefix, and the two shortcut buttons open
 * them. Until a fetch succeeds, both fields are null and the buttons do nothing. Back first closes
 * an open page frame and only leaves the activity when no frame is shown.
 */
package ph.telvanix.shopkit.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.data.PagesAdapter
import ph.telvanix.shopkit.storefront.StorefrontManager
import utils.loadHtml

class PagesActivity : FullscreenActivity() {

  /**
   * Set to the last page in the latest fetch whose title starts with "return", ignoring case.
   */
  internal var returnPolicy: Storefront.Page? = null

  internal var exchangePolicy: Storefront.Page? = null

  /**
   * Reads the raw "body" field by key and casts it to String, then shows the web frame and puts
   * the page title in the header.
   */
  internal fun displayPage(page: Storefront.Page) {
    findViewById<WebView>(R.id.web_view)?.loadHtml(page["body"] as String)
    findViewById<LinearLayout>(R.id.web_frame)?.visibility = View.VISIBLE
    findViewById<TextView>(R.id.activity_title)?.text = page.title
  }

  private fun getPages() {

    findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE
    val pagesQuery = StorefrontManager.getInstance().createPagesQuery()

    val call = AppController.instance.storefrontGraphManager.graphClient.queryGraph(pagesQuery)
    // The callback runs off the UI thread, so all view work is posted back with runOnUiThread.
    call.enqueue{ result ->
      // Asynchronous handling...
      runOnUiThread {
        // If you need to interact with the View hierarchy, you need to execute this on the UI thread
        when (result) {
          is GraphCallResult.Success -> {
            // Views change only for a success whose data and pages are both non-null; any other
            // result leaves them as they are.
            result.response.data?.let { data ->
              data.pages?.let { pageConnection ->

                val pages = mutableListOf<Storefront.Page>()

                (pageConnection["edges"] as List<Storefront.PageEdge>).forEach {
                  // find return and exchange policies from results
                  if (it.node.title.startsWith("return", true)) {
                    // Because of the else-if, a title starting with "return" is never checked for
                    // "exchange"; every page, policy or not, is still added to the list.
                    returnPolicy = it.node
                  }else if (it.node.title.startsWith("exchange", true)) {
                    exchangePolicy = it.node
                  }
                  pages.add(it.node)
                }

                // list the pages
                findViewById<ListView>(R.id.listview_articles)?.adapter = PagesAdapter(
                  this,
                  pages
                )
                findViewById<ListView>(R.id.listview_articles)?.isVerticalScrollBarEnabled =
                  false
                // The position i indexes the same pages list that was given to the adapter, so row
                // and page stay in step.
                findViewById<ListView>(R.id.listview_articles)?.onItemClickListener =
                  AdapterView.OnItemClickListener { _, _, i, _ ->
                    displayPage(pages[i])
                  } // set list item click listener

                findViewById<ProgressBar>(R.id.progressbar)?.visibility =
                  View.INVISIBLE
              }
            }

          }

        }
      }
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_pages)
    setSupportActionBar(findViewById(R.id.toolbar))
    findViewById<ImageView>(R.id.button_up)?.setOnClickListener { onBackPressed() }

    findViewById<Button>(R.id.button_return_policy)?.setOnClickListener {
      returnPolicy?.let { page -> displayPage(page) }
    }

    findViewById<Button>(R.id.button_exchange_policy)?.setOnClickListener {
      exchangePolicy?.let { page -> displayPage(page) }
    }

  }

  override fun onBackPressed() {
    if ( findViewById<LinearLayout>(R.id.web_frame)?.visibility == View.VISIBLE) {
      // Closing the frame restores the "PAGES" title that displayPage replaced with the page
      // title.
      findViewById<TextView>(R.id.activity_title)?.text = "PAGES"
      findViewById<LinearLayout>(R.id.web_frame)?.visibility = View.GONE
    } else {
      super.onBackPressed()
    }
  }

  override fun onStart() {
    super.onStart()
    // Fetching in onStart reloads the list and policy pages each time the activity comes back to
    // the foreground.
    getPages()
  }
}
