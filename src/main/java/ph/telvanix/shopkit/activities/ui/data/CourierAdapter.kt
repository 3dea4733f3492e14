/*
 * Lists shipping rates with their title, price and a radio button, and records the one the user
 * picks in selectedShippingRate. Single choice is kept by hand: every bound radio button is stored
 * in a map keyed by rate title. A click checks that button and unchecks every other stored one.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import android.widget.TextView
import com.shopify.buy3.Storefront.ShippingRate
import ph.telvanix.shopkit.R

class CourierAdapter(private var context: Context, private var shippingRateList : MutableList<ShippingRate>): BaseAdapter() {

    /**
     * Keyed by rate title, so two rates with the same title share one entry and only the later
     * bound button is kept.
     */
    private val radioButtons = HashMap<String, RadioButton>()
    /**
     * Stays null until a radio button is clicked; only the click handler can set it.
     */
    var selectedShippingRate : ShippingRate? = null
        private set


    override fun getCount(): Int = shippingRateList.size

    override fun getItem(position: Int): Any = shippingRateList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_shipping_courier_item, null)
        val shippingRate = getItem(position) as ShippingRate
        val titleTxt: TextView = view.findViewById(ph.com.telvanix.shopkit.R.id.text_line1)
        val priceTxt: TextView = view.findViewById(R.id.text_line3)
        val selector : RadioButton = view.findViewById(R.id.selector)

        titleTxt.text = shippingRate.title

        // signum() ignores scale, so 0 and 0.00 both show "Free", while 4.50 is shown as "4.50".
        if(shippingRate.price.signum() == 0) priceTxt.text = "Free"
        else priceTxt.text = shippingRate.price.toPlainString()

        selector.setOnClickListener{
            selector.isChecked = true
            selectedShippingRate = shippingRate

            // Skips the entry for the clicked rate's title, leaving only the clicked button
            // checked.
            for (key in radioButtons.keys){
                if (key != shippingRate.title){
                   val  radioButton = radioButtons[key]
                    if (radioButton != null)
                        radioButton.isChecked = false

                }
            }
        }
        // Each bind replaces whatever button was stored under this title, so the map tracks the
        // newest row view.
        radioButtons[shippingRate.title] = selector
        return view
    }
}
