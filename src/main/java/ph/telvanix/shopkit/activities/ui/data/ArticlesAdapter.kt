/*
 * Shows Shopify storefront articles in a list view, and can narrow them to those carrying a given
 * tag. The full list passed in is never changed; filter rebuilds a second, visible list from it
 * and tells the list view to redraw. The count, item and view methods read only that visible list.
 * Each row shows the article's image, author name, title and publish time.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.shopify.buy3.Storefront
import org.ocpsoft.prettytime.PrettyTime
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView

class ArticlesAdapter(private val context: Context, private val articleList: ArrayList<Storefront.Article>) : BaseAdapter() {

    /**
     * Visible subset that getCount, getItem and getView read, refilled by each filter call.
     */
    private val articles = arrayListOf<Storefront.Article>()

    init {
        // Without this first fill the adapter reports zero rows until filter is called.
        filter(null)
    }

    override fun getCount(): Int {
        return articles.size
    }

    override fun getItem(position: Int): Any {
        return articles[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are visible positions, so the same article can get a different id after filtering.
        return position.toLong()
    }

    fun filter(query: String?) {
        articles.clear()
        // A null query or "all" in any letter case shows every article; any other query keeps
        // articles whose tags contain it, matched case-sensitively.
        if (query == null || query.equals("all", ignoreCase = true)) {
            articles.addAll(articleList)
        } else {
            articleList.forEach {
                if (it.tags.indexOf(query) >= 0) articles.add(it)
            }
        }
        // Makes the list view ask for the new count and rows.
        notifyDataSetChanged()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call and convertView is ignored; the annotation above
        // silences the lint warning about that.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_article_list_item, null)
        val image = view.findViewById<ScalingImageView>(R.id.image_article)
        // the first two lines come from the resources of the ph.com.telvanix.shopkit package
        val line1 = view.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
        val line2 = view.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line2)
        val line3 = view.findViewById<TextView>(R.id.text_line3)

        val article = getItem(position) as Storefront.Article

        (article.get("image") as Storefront.Image?)?.let {
            image.loadImage(it.originalSrc)
        }

        line1.text = article.authorV2.name
        line2.text = article.title
        // PrettyTime phrases the date relative to the current time.
        line3.text = PrettyTime().format(article.publishedAt.toDate())

        return view
    }
}
