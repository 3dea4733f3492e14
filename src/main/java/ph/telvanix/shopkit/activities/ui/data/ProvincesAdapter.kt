/*
 * Supplies a list of strings to an AdapterView such as a Spinner, showing each entry as the single
 * TextView that custom_view_country_item inflates to, in both the closed view and the dropdown.
 * Both view methods inflate a fresh view on every call and do not use convertView.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import ph.telvanix.shopkit.R

class ProvincesAdapter(private val context: Context, private val values: List<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): Any {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // The layout's root must itself be a TextView, because the cast on the next line fails
        // otherwise.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_country_item, null)
        val line1 = view as TextView
        line1.text = values[position]

        return line1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_country_item, null)
        val line1 = view as TextView
        line1.text = values[position]

        return line1
    }
}
