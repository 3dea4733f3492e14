/*
 * Shows a blog screen with a banner slideshow, a list of Storefront articles, a tag grid and an
 * in-page frame for reading one article. onCreate builds the layout and fills the banners from
 * Memory. onStart calls getArticles, which queries the Storefront GraphQL client and then, on the
 * UI thread, fills the list, makes item clicks open the web frame, and builds the tag grid.
 * onBackPressed reads the web frame's visibility to decide whether to close the article or the
 * activity. Tag clicks come back through onTagClick, which filters the list adapter.
 */
package ph.telvanix.shopkit.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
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

class BlogsActivity : FullscreenActivity(), TagsRecyclerAdapter.OnTagClickListener {

    /**
     * Back first hides an open article frame, and only when the frame is not visible does the
     * default back handling run.
     */
    override fun onBackPressed() {

        val webFrame = findViewById<LinearLayout>(R.id.web_frame)

        if (webFrame?.visibility == View.VISIBLE) {

            findViewById<LinearLayout>(R.id.web_frame)?.visibility = View.GONE

        } else {

            super.onBackPressed()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_blogs)

        setSupportActionBar(findViewById(R.id.toolbar))

        // The up button goes through onBackPressed, so it also closes an open article before
        // leaving.
        findViewById<ImageView>(R.id.button_up)?.setOnClickListener { onBackPressed() }

        val featured = Memory["featured_blog"]

        // Banners are set only when Memory holds a non-empty ArrayList, and its element type is
        // not checked, so the cast takes the items as Banner.
        if (featured != null && featured is ArrayList<*> && featured.isNotEmpty()) {

            findViewById<RecyclerView>(R.id.gridview_slideshow)?.apply {

                adapter = BannerRecyclerAdapter(this@BlogsActivity, featured as MutableList<Banner>)

            }
        }
    }

    override fun onStart() {

        super.onStart()

        // This runs on every start, so coming back to the activity fetches the articles again and
        // rebuilds the list and the tags.
        getArticles()

    }

    private fun getArticles() {

        // Tags are added without removing duplicates: two kept articles tagged "news" give "all",
        // "news", "news".
        val tags = ArrayList<String>()

        findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE

        val query = StorefrontManager.getInstance().createArticlesQuery()

        AppController.instance.storefrontGraphManager.graphClient
                .queryGraph(query)
                .enqueue { result ->

                    runOnUiThread {

                        // Only the result case GraphCallResult.Success fills the list; any other result leaves the
                        // progress bar showing.
                        if (result is GraphCallResult.Success) {

                            val response = result.response

                            val articles = ArrayList<Storefront.Article>()

                            if (response.data?.articles != null) {

                                // "all" is added before any article tag, so it always comes first
                                // in the grid.
                                tags += "all"

                                // Data was already checked for null just above, so the throw is
                                // not reached on this path.
                                val articleConnection: Storefront.ArticleConnection =
                                        (response.data ?: throw NullPointerException()).articles

                                for (articleEdge in articleConnection.edges) {

                                    val article = articleEdge.node

                                    // Articles tagged "banner" or "featured" are left out of the list
                                    if (article.tags.indexOf("banner") < 0 &&
                                            article.tags.indexOf("featured") < 0) {

                                        articles.add(articleEdge.node)

                                        tags += article.tags

                                    }
                                }

                                findViewById<ListView>(R.id.listview_articles)?.apply {

                                    adapter = ArticlesAdapter(this@BlogsActivity, articles)

                                }

                                findViewById<ListView>(R.id.listview_articles)?.isVerticalScrollBarEnabled = false

                                // The article is read from the adapter at the clicked index, so
                                // the index refers to the adapter's current items.
                                findViewById<ListView>(R.id.listview_articles)?.setOnItemClickListener { _, _, index, _ ->

                                    val article = (findViewById<ListView>(R.id.listview_articles)?.adapter as ArticlesAdapter).getItem(index) as Storefront.Article

                                    findViewById<TextView>(R.id.blog_title)?.text = article.title
                                    findViewById<TextView>(R.id.blog_author)?.text = article.authorV2.name
                                    // PrettyTime formats the publish time relative to now.
                                    findViewById<TextView>(R.id.blog_updated)?.text = PrettyTime().format(article.publishedAt.toDate())

                                    val html = article.contentHtml

                                    // JavaScript is turned on before the article HTML is loaded
                                    // into the view.
                                    findViewById<WebView>(R.id.web_view)?.settings?.javaScriptEnabled = true
                                    findViewById<WebView>(R.id.web_view)?.loadHtml(html)
                                    findViewById<LinearLayout>(R.id.web_frame)?.visibility = View.VISIBLE
                                }

                                // `this` here is the activity, which implements
                                // TagsRecyclerAdapter.OnTagClickListener.
                                findViewById<RecyclerView>(R.id.tags_grid)?.adapter = TagsRecyclerAdapter(this, tags)

                                // The progress bar is hidden only on this success path with
                                // articles present.
                                findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.INVISIBLE

                            }
                        }

                    }
                }
    }

    /**
     * This depends on getArticles having already set an ArticlesAdapter on the list.
     */
    override fun onTagClick(tag: String) {

        (findViewById<ListView>(R.id.listview_articles)?.adapter as ArticlesAdapter).filter(tag)

    }

}
