/*
 * Shows a list of tag strings in an AdapterView, each as an upper-cased label on a freshly
 * inflated custom_view_tag_item with an opaque random background colour.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import ph.telvanix.shopkit.R

import java.util.ArrayList
import java.util.Locale
import java.util.Random

class TagsAdapter(private var context: Context, private var tags: ArrayList<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return tags.size
    }

    override fun getItem(position: Int): Any {
        return tags[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = LayoutInflater.from(context).inflate(R.layout.custom_view_tag_item, null)

        val line1 = item.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
        // A new Random on each getView call gives the item a new colour every time it is drawn, so
        // colours do not stay the same across scrolling or redraws.
        val rnd = Random()
        val backgroundColor: Int = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        // Locale.ROOT makes the upper-casing independent of the device language.
        line1.text = "${tags[position]}".uppercase(Locale.ROOT)
        item.setBackgroundColor(backgroundColor)
        return item
    }
}
