/*
 * Loads blog articles from the storefront, moves banner- and featured-tagged ones into Memory, and
 * shows the rest as a list with a tag grid for filtering and an inline article viewer. onStart
 * first fills the banner grid from any featured banners already in Memory, then calls getArticles,
 * whose query callback rebuilds the banner grid, the article list and the tags on the UI thread.
 * Tag clicks come back through onTagClick, which filters the list adapter. Fetch failures go to
 * alertErrorFetch, which PagesFragment also uses, and its RETRY calls the fetch again.
 */
package ph.telvanix.shopkit.activities.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import org.ocpsoft.prettytime.PrettyTime
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.data.ArticlesAdapter
import ph.telvanix.shopkit.activities.ui.data.Banner
import ph.telvanix.shopkit.activities.ui.data.BannerRecyclerAdapter
import ph.telvanix.shopkit.activities.ui.data.TagsRecyclerAdapter
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.StorefrontManager
import utils.loadHtml

/**
 * Implements the tag listener so the tags grid built in getArticles can send clicks to onTagClick.
 */
class BlogFragment : Fragment(), TagsRecyclerAdapter.OnTagClickListener {

    /**
     * splitArticles uses no fragment state, so it sits in the companion and runs without an
     * instance.
     */
    companion object {
        /**
         * Puts the articles tagged "banner" under "slideshow" (the home banners) and those tagged
         * "featured" under "featured_blog" (the blog banners) in Memory, and returns the others in
         * response order.
         */
        fun splitArticles(data: Storefront.QueryRoot?): ArrayList<Storefront.Article> {
            val articles = ArrayList<Storefront.Article>()
            val slideshow = ArrayList<Banner>()
            val featuredBlog = ArrayList<Banner>()
            // Both keys are written before the loop runs, on every call, including when data is
            // null.
            Memory.put("slideshow", slideshow)
            Memory.put("featured_blog", featuredBlog)
            // A null result or a null articles field makes this an empty loop, and the method
            // returns an empty list.
            for (edge in data?.articles?.edges ?: emptyList()) {
                // An article tagged both banner and featured goes only to slideshow; one tagged
                // just featured goes to featuredBlog.
                if (edge.node.tags.indexOf("banner") < 0 && edge.node.tags.indexOf("featured") < 0) {
                    articles.add(edge.node)
                } else (if (edge.node.tags.indexOf("banner") >= 0) slideshow else featuredBlog)
                    .add(Banner(edge.node.title, edge.node.contentHtml, (edge.node.get("image") as Storefront.Image?)?.originalSrc ?: ""))
            }
            return articles
        }
    }

    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_blogs, container, false)
        return rootView
    }

    /**
     * Runs each time the fragment starts, so returning to the screen fetches the articles again.
     */
    override fun onStart() {
        super.onStart()

        // The safe cast gives null if the key is missing or holds another type; element types are
        // not checked because of generic erasure.
        val featured: ArrayList<Banner>? =
            Memory["featured_blog"] as? ArrayList<Banner>
        if (featured != null && featured.isNotEmpty()) {
            val bannerListAdapter = BannerRecyclerAdapter(requireActivity(), featured)

            // Banner clicks are wired only when the host activity implements the listener.
            if (requireActivity() is BannerRecyclerAdapter.OnBannerClickListener)
                bannerListAdapter.setOnBannerClickListener(requireActivity() as BannerRecyclerAdapter.OnBannerClickListener)

            val mGridView: RecyclerView? =
                requireView().findViewById(R.id.gridview_slideshow)
            mGridView?.adapter = bannerListAdapter
        }

        getArticles()
    }

    /**
     * Uses the ArticlesAdapter set by getArticles; filter narrows the rows the list shows, which
     * changes what item positions refer to.
     */
    override fun onTagClick(tag: String) {
        val mListView: ListView? = requireView().findViewById(R.id.listview_articles)
        (mListView?.adapter as ArticlesAdapter).filter(tag)
    }

    private fun getArticles() {
        // Collects the tag grid entries: "all" first, then each tag of the listed articles in
        // first-seen order. Tags [news, tips] and [tips, promo] give all, news, tips, promo.
        val allTags = ArrayList<String>()

        val progressbar: ProgressBar? = requireView().findViewById(R.id.progressbar)
        // Shown here and hidden either on success below or by alertErrorFetch.
        progressbar?.visibility = View.VISIBLE

        //  Create request
        val query = StorefrontManager.getInstance().createArticlesQuery()

        //  Request gateway
        val gateway =
            AppController.instance.storefrontGraphManager.graphClient

        gateway.queryGraph(query).enqueue {
            // The callback may come off the main thread, so all view work is posted to the UI
            // thread, and none is done once the user has left the screen.
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                //---------------------------//
                //  Handle storefront query //
                //---------------------------//
                if (it is GraphCallResult.Success) {
                    // A failed result or one without articles shows an error with RETRY.
                    val data = it.response.data

                    //-----------------//
                    //  Check articles //
                    //-----------------//
                    val articles = splitArticles(data)

                    // Only a null articles field counts as failure; an empty edge list still shows
                    // an empty list with just the "all" tag.
                    if (data?.articles != null) {
                        allTags.add("all")

                        for (article in articles) {
                            // A tag shared by two articles is listed once.
                            article.tags.forEach { tag -> if (tag !in allTags) allTags.add(tag) }
                        }

                        // Rebuilds the banner grid from the featured list that splitArticles put
                        // in Memory for this response.
                        requireView().findViewById<RecyclerView>(R.id.gridview_slideshow)?.adapter =
                            BannerRecyclerAdapter(requireActivity(), Memory["featured_blog"] as ArrayList<Banner>)

                        //---------------------------------------//
                        //  Update articles listview with adapter //
                        //---------------------------------------//
                        val mListView: ListView? = requireView().findViewById(R.id.listview_articles)
                        // Each fetch sets a new adapter holding only the articles tagged neither
                        // banner nor featured.
                        mListView?.adapter =
                            ArticlesAdapter(requireActivity(), articles)

                        //  Disable scrollbars of the article list
                        //
                        val mListView2: ListView? = requireView().findViewById(R.id.listview_articles)
                        mListView2?.isVerticalScrollBarEnabled = false

                        //  Show the selected article on item click
                        //
                        val mListView3: ListView? = requireView().findViewById(R.id.listview_articles)
                        // The position indexes the list as shown, which the tag filter may narrow.
                        mListView3?.setOnItemClickListener { parent, _, position, _ ->
                            //  Get selected article
                            val article = parent.getItemAtPosition(position) as Storefront.Article

                            // Update selected article detail
                            val mBlogTitle: TextView? = requireView().findViewById(R.id.blog_title)
                            mBlogTitle?.setText(article.title)

                            val mBlogAuthor: TextView? = requireView().findViewById(R.id.blog_author)
                            mBlogAuthor?.text = article.authorV2.name

                            val mBlogUpdated: TextView? = requireView().findViewById(R.id.blog_updated)
                            // PrettyTime formats the publish time relative to now, such as "2 days
                            // ago".
                            mBlogUpdated?.text = PrettyTime().format(article.publishedAt.toDate())

                            val mWeb: WebView? = requireView().findViewById(R.id.web_view)
                            val mWebSettings: WebSettings? = mWeb?.settings
                            // JavaScript is turned on before the content is loaded, so scripts in
                            // the article HTML can run.
                            mWebSettings?.javaScriptEnabled = true

                            val html = article.contentHtml
                            val mWeb2: WebView? = requireView().findViewById(R.id.web_view)
                            mWeb2?.loadHtml(html)

                            val mWebFrame: LinearLayout? = requireView().findViewById(R.id.web_frame)
                            // The detail views are filled first, then the frame is made visible.
                            mWebFrame?.visibility = View.VISIBLE
                        }

                        //-------------------------------------//
                        //  Update tags gridview with adapter  //
                        //-------------------------------------//
                        val mTagsAdapter =
                            TagsRecyclerAdapter(requireActivity(), allTags)
                        // Tag clicks from the grid return to onTagClick on this fragment.
                        mTagsAdapter.setOnTagClickListener(this@BlogFragment)
                        val mGridView: RecyclerView? =
                            requireView().findViewById(R.id.tags_grid)
                        mGridView?.adapter = mTagsAdapter

                        val mProgressBar: ProgressBar? = requireView().findViewById(R.id.progressbar)
                        // The spinner is hidden only after every view is set up.
                        mProgressBar?.visibility = View.INVISIBLE
                    } else alertErrorFetch("Error fetching articles") { getArticles() }
                } else alertErrorFetch("Error fetching articles") { getArticles() }
            }
        }
    }
}

/** Hides the fragment's spinner and shows the message with RETRY, which runs the fetch again. */
internal fun Fragment.alertErrorFetch(message: String, retry: () -> Unit) {
    // Hides the spinner first, so it does not keep spinning behind the dialog.
    requireView().findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.INVISIBLE
    // The dialog offers only RETRY; dismissing it any other way starts no new fetch until the next
    // onStart.
    AlertDialog.Builder(requireActivity())
        .setMessage(message)
        .setPositiveButton("RETRY") { dialog, _ ->
            dialog.dismiss()
            // retry runs after dismiss, so a repeated failure opens a fresh dialog.
            retry()
        }
        .show()
}
