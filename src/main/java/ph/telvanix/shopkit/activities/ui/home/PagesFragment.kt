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
import d.d.a.c9.f_2
import app.shop.response.c_2
import app.shop.response.o6
import app.shop.response.r6
import app.shop.response.w7
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.data.PagesAdapter
import ph.telvanix.shopkit.storefront.StorefrontManager
import utils.loadHtml

/**
 * Lists storefront pages and shows the selected one in a web view, noting return and exchange
 * policy pages.
 */
class PagesFragment : Fragment() {

    private var rootView: View? = null

    //  Return and Exchange policies
    private var returnPolicy: o6? = null
    private var exchangePolicy: o6? = null

    //-------------------//
    //  Add event hooks  //
    //-------------------//
    private var onPageChangeListener: OnPageChangeListener? = null

    interface OnPageChangeListener {
        fun onPageChange(page: o6)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Page changes are reported only when the host activity implements the listener.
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

        getPages()
    }

    private fun displayPage(page: o6) {
        val mWeb: WebView? = requireView().findViewById(R.id.web_view)
        // Reads the "body" field and expects a String; any other type throws here.
        val html = page.a("body") as String
        mWeb?.loadHtml(html)

        val mWebFrame: LinearLayout? = requireView().findViewById(R.id.web_frame)
        mWebFrame?.visibility = View.VISIBLE

        // Notified after the page is made visible.
        onPageChangeListener?.onPageChange(page)
    }

    fun hideDisplayedPage() {
        val mWebFrame: LinearLayout? = requireView().findViewById(R.id.web_frame)
        mWebFrame?.visibility = View.GONE
    }

    /**
     * True only while the page frame is visible; requires the view to exist.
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

        (gateway.b(query) as f_2).d {
            // The response may arrive off the main thread, so views are updated on the UI thread,
            // and not at all once the user has left the screen.
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                //---------------------------//
                //  Handle storefront query //
                //---------------------------//
                if (it is c_2.b_2) {
                    // A failed result or one without pages data shows an error with RETRY.
                    val data = it.a.b as w7?

                    //--------------//
                    //  Check pages //
                    //--------------//
                    val pages = ArrayList<o6>()

                    if (data?.l() != null) {
                        val pagesData = (it.a.b as w7?)!!.l()
                        // Each page is matched case-insensitively, so "Return" or "EXCHANGE" also
                        // match; a later match replaces an earlier one.
                        for (edge in pagesData.a("edges") as List<r6>) {
                            if (edge.j().j().equals(
                                    "return",
                                    ignoreCase = true
                                )
                            ) {
                                returnPolicy = edge.j()
                            } else if (edge.j().j().equals("exchange", ignoreCase = true)) {
                                exchangePolicy = edge.j()
                            }
                            // Policy pages stay in the list as well as being kept in their own
                            // fields.
                            pages.add(edge.j())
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
                        // The position maps straight to the pages list built above.
                        mListView3?.setOnItemClickListener { _, _, position, _ ->
                            //  Get selected page
                            val page = pages[position]

                            displayPage(page)
                        }

                        val mProgressBar: ProgressBar? = requireView().findViewById(R.id.progressbar)
                        mProgressBar?.visibility = View.INVISIBLE
                    } else alertErrorFetch("Error fetching pages") { getPages() }
                } else alertErrorFetch("Error fetching pages") { getPages() }
            }
        }
    }
}
