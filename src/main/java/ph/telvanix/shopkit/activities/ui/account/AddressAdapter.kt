/*
 * Turns a list of Storefront mailing addresses into list rows showing the name and the address
 * details. Each row's delete button hands the address and its position to onRemoveAddressListener,
 * which may then call removeItem. Tapping a row opens EditAddressActivity with that address. The
 * list is the caller's own instance, so removeItem changes it directly.
 */
package ph.telvanix.shopkit.activities.ui.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.TextView

import com.shopify.buy3.Storefront

import java.util.ArrayList

import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.EditAddressActivity
import ph.telvanix.shopkit.activities.MAILING_ADDRESS

class AddressAdapter(private val context: Context, private val mailingList: ArrayList<Storefront.MailingAddress>) : BaseAdapter() {

    interface OnRemoveAddressListener {
        fun onRemoveAddress(addressAdapter: AddressAdapter, address: Storefront.MailingAddress, position: Int)
    }

    /**
     * This listener is optional. While it is null, delete taps do nothing.
     */
    var onRemoveAddressListener: OnRemoveAddressListener? = null

    override fun getCount(): Int {
        return mailingList.size
    }

    override fun getItem(position: Int): Any {
        return mailingList[position]
    }

    /**
     * The position serves as the id, so ids move after removeItem.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call, so nothing carries over from a previously shown
        // row.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_address_item, null)
        val addressNumberText = view.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
        val addressDetails = view.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line2)
        val btnRemoveAddress = view.findViewById<ImageButton>(R.id.button_delete_address)
        val mailingAddress = getItem(position) as Storefront.MailingAddress

        addressNumberText.text = "${mailingAddress.firstName} ${mailingAddress.lastName}"
        // A null field appears as "null", and trimIndent removes the shared indent and the last
        // blank line.
        addressDetails.text = """
            ${mailingAddress.phone}
            ${mailingAddress.address1}
            ${mailingAddress.address2}
            ${mailingAddress.city}
            ${mailingAddress.province}
            ${mailingAddress.country}
            ${mailingAddress.zip}

            """.trimIndent()

        btnRemoveAddress?.setOnClickListener {
            // The listener gets this adapter and the row's position, so it can call
            // removeItem(position) once it agrees to the removal.
            onRemoveAddressListener?.onRemoveAddress(this, mailingAddress, position)
        }

        view.isClickable = true
        // Tapping the row opens the edit screen with this address under the MAILING_ADDRESS key.
        view.setOnClickListener {
            val intent = Intent(context, EditAddressActivity::class.java)
            intent.putExtra(MAILING_ADDRESS, mailingAddress)
            context.startActivity(intent)
        }
        return view
    }

    /**
     * Removal shifts later items down. For example, after removeItem(0) on three addresses, the
     * old index 2 becomes 1. notifyDataSetChanged rebuilds the rows so their delete buttons
     * capture the new positions.
     */
    fun removeItem(position: Int) {
        mailingList.removeAt(position)
        notifyDataSetChanged()
    }
}
