/*
 * Fetches the storefront's pages, lists them, and on a tap shows the page body in a web frame and
 * reports the page to the host activity. onActivityCreated binds the activity as
 * OnPageChangeListener when it implements it; onStart then calls getPages, whose query callback
 * fills the list on the UI thread. While reading the response it also keeps the pages titled
 * return and exchange in two fields. hideDisplayedPage and isPageDisplayed let the host check for
 * and close the open page, and failures go to alertErrorFetch with a RETRY that fetches again.
 */
package ph.telvanix.shopkit.activities.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.data.PagesAdapter
import ph.telvanix.shopkit.storefront.StorefrontManager
import utils.loadHtml

class PagesFragment : Fragment() {

    private var rootView: View? = null

    //  Return and Exchange policies
    private var returnPolicy: Storefront.Page? = null
    /**
     * Both policy fields are set by getPages from a page titled "return" or "exchange" in any
     * letter case; each stays null when no such page arrives and is not cleared by a later fetch.
     */
    private var exchangePolicy: Storefront.Page? = null

    //-------------------//
    //  Add event hooks  //
    //-------------------//
    private var onPageChangeListener: OnPageChangeListener? = null

    /**
     * Implemented by the host activity to learn which page was opened.
     */
    interface OnPageChangeListener {
        fun onPageChange(page: Storefront.Page)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener stays null, and opened pages go unreported, when the activity does not
        // implement it.
        if (requireActivity() is OnPageChangeListener)
            onPageChangeListener = requireActivity() as OnPageChangeListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_pages, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the list is fetched again each time the fragment starts.
        getPages()
    }

    private fun displayPage(page: Storefront.Page) {
        val mWeb: WebView? = requireView().findViewById(R.id.web_view)
        // The body is read through the generic field getter by its name and cast to String.
        val html = page.get("body") as String
        mWeb?.loadHtml(html)

        val mWebFrame: LinearLayout? = requireView().findViewById(R.id.web_frame)
        mWebFrame?.visibility = View.VISIBLE

        // The listener hears of the page only after the frame is visible.
        onPageChangeListener?.onPageChange(page)
    }

    fun hideDisplayedPage() {
        val mWebFrame: LinearLayout? = requireView().findViewById(R.id.web_frame)
        mWebFrame?.visibility = View.GONE
    }

    /**
     * requireView throws if the fragment has no view, so this can only be read while the view
     * exists.
     */
    val isPageDisplayed: Boolean
        get() {
            val mWebFrame: LinearLayout? = requireView().findViewById(R.id.web_frame)
            return mWebFrame?.visibility == View.VISIBLE
        }

    private fun getPages() {
        val progressbar: ProgressBar? = requireView().findViewById(R.id.progressbar)
        progressbar?.visibility = View.VISIBLE

        //  Create request
        val query = StorefrontManager.getInstance().createPagesQuery()

        //  Request gateway
        val gateway =
            AppController.instance.storefrontGraphManager.graphClient

        gateway.queryGraph(query).enqueue {
            // The response may arrive off the main thread, so views are updated on the UI thread,
            // and not at all once the user has left the screen.
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                //---------------------------//
                //  Handle storefront query //
                //---------------------------//
                if (it is GraphCallResult.Success) {
                    // A failed result or one without pages data shows an error with RETRY.
                    val data = it.response.data

                    //--------------//
                    //  Check pages //
                    //--------------//
                    val pages = ArrayList<Storefront.Page>()

                    if (data?.pages != null) {
                        // Safe after the null check above; the same response data is read again.
                        val pagesData = it.response.data!!.pages
                        for (edge in pagesData.get("edges") as List<Storefront.PageEdge>) {
                            // Exact title match ignoring case: "Return" and "RETURN" match,
                            // "Return Policy" does not. With several matches the last one wins.
                            if (edge.node.title.equals(
                                    "return",
                                    ignoreCase = true
                                )
                            ) {
                                returnPolicy = edge.node
                            } else if (edge.node.title.equals("exchange", ignoreCase = true)) {
                                exchangePolicy = edge.node
                            }
                            // Every page, policy pages included, goes into the list.
                            pages.add(edge.node)
                        }

                        //---------------------------------------------//
                        //  Update pages listview list with adapter //
                        //---------------------------------------------//
                        val mListView: ListView? = requireView().findViewById(R.id.listview_articles)
                        mListView?.adapter =
                            PagesAdapter(requireActivity(), pages)

                        //  Disable scrollbars of the pages list
                        //
                        val mListView2: ListView? = requireView().findViewById(R.id.listview_articles)
                        mListView2?.isVerticalScrollBarEnabled = false

                        //  Show the selected page on item click
                        //
                        val mListView3: ListView? = requireView().findViewById(R.id.listview_articles)
                        // position indexes pages, the same list the adapter was built from.
                        mListView3?.setOnItemClickListener { _, _, position, _ ->
                            //  Get selected page
                            val page = pages[position]

                            displayPage(page)
                        }

                        val mProgressBar: ProgressBar? = requireView().findViewById(R.id.progressbar)
                        // Hidden here only on success; failure paths hide it inside
                        // alertErrorFetch.
                        mProgressBar?.visibility = View.INVISIBLE
                    } else alertErrorFetch("Error fetching pages") { getPages() }
                } else alertErrorFetch("Error fetching pages") { getPages() }
            }
        }
    }
}
