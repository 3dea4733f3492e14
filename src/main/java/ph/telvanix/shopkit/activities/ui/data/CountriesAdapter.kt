/*
 * Shows a list of country strings, one TextView per entry, for both the selected view and the
 * drop-down rows.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ph.telvanix.shopkit.R

class CountriesAdapter(private val context: Context, private val values: List<String>):BaseAdapter(){

    override fun getCount(): Int = values.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view= LayoutInflater.from(context).inflate(R.layout.custom_view_country_item,null)
        // The cast holds only while the root of custom_view_country_item is a TextView; any other
        // root throws ClassCastException here and in getView.
        val textView : TextView = view as TextView
        textView.setText(values.get(position))
        return textView
    }

    override fun getItem(position: Int): Any  = values[position]

    override fun getItemId(position: Int): Long  = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view= LayoutInflater.from(context).inflate(R.layout.custom_view_country_item,null)
        val textView : TextView = view as TextView
        textView.setText(getItem(position) as String)
        return textView
    }


}
