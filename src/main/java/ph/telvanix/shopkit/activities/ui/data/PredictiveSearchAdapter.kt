/*
 * Suggests stored search terms as the user types. The full searches list is kept as given, and
 * matches, which backs every adapter method, starts as a copy of it. Each filter call replaces
 * matches with the terms that start with the query, then redraws the list.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ph.telvanix.shopkit.R
import java.util.ArrayList

class PredictiveSearchAdapter(private var context : Context, private var searches : ArrayList<String> ): BaseAdapter() {
    private val matches = ArrayList<String>()
    init {
        matches.addAll(searches)
    }

    fun filter(search : String){
        matches.clear()
        // An empty query leaves no matches at all, not the full list; a query of "ap" keeps
        // "Apple" because the prefix check ignores case.
        if(search.isNotEmpty())
            searches.forEach {
                if(it.startsWith(search, true))
                    matches.add(it)
            }
        notifyDataSetChanged()
    }

    override fun getCount(): Int  = matches.size

    override fun getItem(position: Int): Any  = matches[position]

    override fun getItemId(position: Int): Long  = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_predictive_search_item, null)
        // The cast requires custom_view_predictive_search_item to have a TextView as its root.
        val text: TextView = view as TextView
        text.text = getItem(position) as String
        return text
    }
}
