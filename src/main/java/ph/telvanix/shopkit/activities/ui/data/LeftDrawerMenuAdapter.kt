/*
 * Builds left-drawer rows from Menu entries, each showing an icon drawable and a text label.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import ph.telvanix.shopkit.R
import java.util.ArrayList

class LeftDrawerMenuAdapter(private var context: Context, private var menuList : ArrayList<Menu>): BaseAdapter() {
    override fun getCount(): Int  = menuList.size

    override fun getItem(position: Int): Any  = menuList.get(position)

      override fun getItemId(position: Int): Long =  position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.custom_view_drawer_item ,null)

        val imageView: ImageView = view.findViewById(R.id.menu_icon)
        val titleTxt: TextView = view.findViewById(ph.com.telvanix.shopkit.R.id.text_line1)

        val menu = getItem(position) as Menu

        // menu.icon must be a real drawable resource id; the default of 0 makes getDrawable throw
        // Resources.NotFoundException.
        imageView.setImageDrawable(context.getDrawable(menu.icon))
        titleTxt.text = menu.label

        return view
    }

    /**
     * The adapter reads only label and icon; id is carried for callers that handle item clicks.
     */
    data class Menu(var id : Int = 0, var label : String = "", var icon : Int = 0 )
}
