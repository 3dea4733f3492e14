/*
 * Shows one row per storefront Page, displaying only its title.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.shopify.buy3.Storefront.Page
import ph.telvanix.shopkit.R
import java.util.ArrayList

class PagesAdapter(private var context: Context, private var pages : List<Page>) : BaseAdapter() {

    override fun getCount(): Int  = pages.size

    override fun getItem(position: Int): Any  =   pages[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_page_list_item, null)
        val pageTitle: TextView = view.findViewById(R.id.page_title)
        // getItem returns Any, so the Page cast is needed to reach title.
        pageTitle.text = (getItem(position) as Page).title
        return view
    }
}
