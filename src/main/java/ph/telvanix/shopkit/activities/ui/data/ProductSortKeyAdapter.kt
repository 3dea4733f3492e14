/*
 * Lists the seven sort options for an AdapterView, labelling each with the entry at the same index
 * in mapping. getItem returns the ProductListAdapter.SortOptions value itself, so a selection can
 * be passed to ProductListAdapter.sort. getView builds the selected view and getDropDownView
 * builds the open list rows, each from its own layout.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import ph.telvanix.shopkit.R

class ProductSortKeyAdapter(val context: Context) : BaseAdapter() {

    /**
     * Must stay index-aligned with mapping: position 3 is PRICE_LH and is labelled "Price L to H".
     * A new option needs an entry in both lists.
     */
    private val values = listOf(
        ProductListAdapter.SortOptions.FEATURED,
        ProductListAdapter.SortOptions.POPULAR,
        ProductListAdapter.SortOptions.NEWEST,
        ProductListAdapter.SortOptions.PRICE_LH,
        ProductListAdapter.SortOptions.PRICE_HL,
        ProductListAdapter.SortOptions.AZ,
        ProductListAdapter.SortOptions.ZA
    )

    companion object {
        // Display labels, in the same order as the sort options
        val mapping = listOf(
            "Featured",
            "Popular",
            "Newest",
            "Price L to H",
            "Price H to L",
            "A to Z",
            "Z to A"
        )
    }



    override fun getCount(): Int {
        return values.size
    }

    /**
     * Returns the SortOptions value, not its label.
     */
    override fun getItem(position: Int): Any {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var inflater = LayoutInflater.from(context)

        // The cast needs the layout's root to be a TextView, otherwise it throws
        // ClassCastException.
        var view = inflater.inflate(R.layout.custom_view_sortby_item, null) as TextView
        view.text = mapping[position]

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var inflater = LayoutInflater.from(context)

        // Same cast, using the layout for rows in the open dropdown.
        var view = inflater.inflate(R.layout.custom_view_sortby_list_item, null) as TextView
        view.text = mapping[position]

        return view

    }


}
