/*
 * Robolectric tests of MainActivity's BLOG and PAGES screens against the shop server. They cover
 * tag filtering, article and page bodies in a WebView, the featured and banner articles, closing a
 * page, leaving a screen before its answer is shown, and retrying after a fetch error. The helpers
 * wait for the home screen's collections before using drawer positions, where 0 is the header, 1
 * is home, 2 is the blog and 3 is the pages list. loaded() reads back whatever body the app passed
 * to WebView.loadData.
 */
package ph.telvanix.shopkit.activities

import android.content.DialogInterface
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.TestShop

@RunWith(RobolectricTestRunner::class)
class BlogPagesTest {
    @Before fun shop() = TestShop.start()

    /**
     * The drawer is only used once the home screen has shown at least one collection.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
        TestShop.waitUntil { (main.findViewById<LinearLayout>(R.id.collection_list)?.childCount ?: 0) > 0 }
    }

    /** Opens a drawer item (position 0 is the drawer's header) at once, without running the UI thread's queue. */
    private fun MainActivity.go(position: Int) {
        findViewById<ListView>(R.id.left_drawer).performItemClick(null, position, 0)
        // Committing the fragment switch here, without idling the looper, keeps answers that were
        // already posted from running.
        supportFragmentManager.executePendingTransactions()
    }

    /** From the loaded home screen, opens a drawer item and waits for its list. */
    private fun open(position: Int, rows: Int): MainActivity {
        val main = home()
        // Unlike go(), the fragment transaction and the list's answer both run during waitUntil's
        // idling.
        main.findViewById<ListView>(R.id.left_drawer).run { performItemClick(null, position, 0) }
        TestShop.waitUntil { main.findViewById<ListView>(R.id.listview_articles)?.adapter?.count == rows }
        return main
    }

    /** The body as the WebView reads loadData's data URL: base64, or else URL-encoded text that a '#' ends. */
    private fun loaded(web: View) = shadowOf(web as WebView).lastLoadData.let {
        // A base64 body is decoded in full; otherwise the text before the first '#' is
        // URL-decoded, so an unencoded "a#b" reads back as "a".
        if (it.encoding == "base64") String(Base64.decode(it.data, Base64.DEFAULT)) else Uri.decode(it.data.substringBefore('#'))
    }

    @Test
    fun blogFiltersByTagOpensTheTappedArticleAndBanners() {
        // Two of the articles remain once the banner and featured ones are left out.
        val main = open(2, 2) // BLOG: the articles not tagged banner/featured
        val tags = main.findViewById<RecyclerView>(R.id.tags_grid)
        // The tags grid must show three tags, and the one at index 2 is expected to be travel.
        TestShop.waitUntil { tags.childCount == 3 }
        val travel = tags.getChildAt(2)
        assertEquals("travel", travel.findViewById<TextView>(R.id.text_line1).text.toString())
        travel.performClick()
        val list = main.findViewById<ListView>(R.id.listview_articles)
        // Filtering by that tag leaves exactly one article.
        assertEquals(1, list.adapter.count)
        list.performItemClick(null, 0, 0)
        assertEquals("Packing for the beach", main.findViewById<TextView>(R.id.blog_title).text.toString())
        assertEquals("Ben Reyes", main.findViewById<TextView>(R.id.blog_author).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.web_frame).visibility)
        assertTrue(loaded(main.findViewById(R.id.web_view)).contains("Roll, don't fold"))
        // the tag's random background is made on a worker thread and set on the UI thread
        TestShop.waitUntil { travel.findViewById<ImageView>(R.id.tag_bg).drawable != null }

        // the article tagged featured is the blog's banner; tapping it shows its content
        val strip = main.findViewById<RecyclerView>(R.id.gridview_slideshow)
        // The banner only becomes clickable once its item is bound, so the test waits for that
        // before clicking.
        TestShop.waitUntil { strip.getChildAt(0)?.findViewById<View>(R.id.banner_image)?.isClickable == true }
        strip.getChildAt(0).findViewById<View>(R.id.banner_image).performClick()
        // The banner's content opens in a dialog that has its own web view.
        assertTrue(loaded(ShadowDialog.getLatestDialog().findViewById(R.id.web_view)).contains("abaca"))
        // the one tagged banner feeds the home screen's strip
        main.findViewById<ListView>(R.id.left_drawer).performItemClick(null, 1, 0)
        // Drawer position 1 goes back home, whose strip must hold exactly one banner.
        TestShop.waitUntil { main.findViewById<RecyclerView>(R.id.gridview_slideshow)?.adapter?.itemCount == 1 }
    }

    @Test
    fun pagesListShowsTheTappedPageAndBackClosesIt() {
        val main = open(3, 2) // PAGES
        main.findViewById<ListView>(R.id.listview_articles).performItemClick(null, 1, 0)
        assertTrue(loaded(main.findViewById(R.id.web_view)).contains("two working days"))
        // The toolbar's first child is its title, which shows the open page's name.
        val title = main.findViewById<RelativeLayout>(R.id.pages_toolbar).getChildAt(0) as TextView
        assertEquals("SHIPPING POLICY", title.text.toString())
        // Up closes the page's web frame, restores the list title and leaves the activity running.
        main.findViewById<View>(R.id.button_up).performClick()
        assertEquals(View.GONE, main.findViewById<View>(R.id.web_frame).visibility)
        assertEquals("PAGES", title.text.toString())
        assertTrue(!main.isFinishing)
    }

    @Test
    fun leavingBlogOrPagesBeforeTheirListArrivesKeepsTheAppRunning() {
        val main = home()
        // The one-second sleep gives each answer time to be posted while the looper is not idled;
        // the next go() then leaves the screen before that answer is shown.
        for (position in listOf(2, 3)) { // BLOG, then PAGES, each left once its answer is posted but not yet shown
            main.go(position)
            Thread.sleep(1000)
        }
        main.go(2)
        // Idling here runs the stale answers as well; the app must survive them and still load the
        // blog.
        TestShop.waitUntil { main.findViewById<ListView>(R.id.listview_articles)?.adapter?.count == 2 }
    }

    @Test
    fun blogShowsTheFetchErrorAndRetryLoadsTheArticles() {
        val main = home()
        val before = ShadowDialog.getLatestDialog()
        // The server is started on the test port and stopped, so the next fetch fails.
        ShopServer.start(System.getProperty("shop.port").toInt()).stop()
        try {
            main.go(2)
            TestShop.waitUntil { ShadowDialog.getLatestDialog() !== before }
        } finally {
            // The server is restarted even when the wait times out, so later tests still have it.
            TestShop.start()
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Error fetching articles", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The progress bar is hidden once the error is shown.
        assertEquals(View.INVISIBLE, main.findViewById<ProgressBar>(R.id.progressbar).visibility)
        // The positive button retries the fetch, which must now load both articles.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestShop.waitUntil { main.findViewById<ListView>(R.id.listview_articles)?.adapter?.count == 2 }
    }
}
