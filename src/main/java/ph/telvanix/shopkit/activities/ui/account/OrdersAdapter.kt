package ph.telvanix.shopkit.activities.ui.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import app.shop.response.g6
import app.shop.response.h6
import app.shop.response.q5
import app.shop.response.x4
import app.shop.response.z5
import org.joda.time.DateTime
import java.math.BigDecimal
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView

/**
 * Lists the customer's orders; each row shows date, number, fulfilment status, shipping address,
 * line items and totals.
 */
class OrdersAdapter(
    private val context: Context,
    private val orderList: ArrayList<z5>
) : BaseAdapter() {

    override fun getCount(): Int {
        return orderList.size
    }

    override fun getItem(position: Int): Any {
        return orderList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is ignored, so every row is inflated fresh and its click listener and line items
     * are rebuilt.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.custom_view_order_item, null)
        val textViewLine1 = view.findViewById(R.id.text_line1) as TextView
        val textViewLine2 = view.findViewById(R.id.text_line2) as TextView
        val textViewLine3 = view.findViewById(R.id.text_line3) as TextView
        val textViewLine4 = view.findViewById(R.id.text_line4) as TextView
        val textViewLine5 = view.findViewById(R.id.text_line6) as TextView
        val btn2 = view.findViewById(R.id.order_stats_rl) as View
        val orderDetails = view.findViewById(R.id.order_details_ll) as View


        val item = getItem(position) as z5
        // A null shipping address is shown as deleted rather than hiding the address line.
        val shippingAddress = item.a("shippingAddress") as x4?
        // tapping the status row shows or hides the order details
        btn2?.setOnClickListener {
            if (orderDetails.visibility == View.GONE){
                orderDetails.visibility = View.VISIBLE
            }else orderDetails.visibility = View.GONE
        }

        shippingAddress?.let {
            textViewLine5.text = """
            ${it.n()} ${it.o()}
            ${it.p()}
            ${it.j()}
            ${it.k()}
            ${it.l()}, ${it.q()}, ${it.m()}
            ${it.r()}
        """.trimIndent()
        } ?: run {
            textViewLine5.text = "The shipping address was deleted."
        }

        // processedAt is formatted as month, day and year, e.g. "Mar 05, 2024".
        textViewLine1.text = "${(item.a("processedAt") as DateTime).toString("MMM dd, yyyy")}"
        textViewLine2.text = "Order #${item.a("orderNumber") as Int?}"
        textViewLine3.text = "${(item.a("fulfillmentStatus") as g6).name}"

        item.j()?.let { lineItemConnection ->
            textViewLine4.text = "${lineItemConnection.j()?.size.toString()} ITEMS"
            if (lineItemConnection.j()!!.isNotEmpty()) {
                val lineItems = view.findViewById(R.id.line_items) as LinearLayout
                // Cleared first so any children already in the layout are not shown twice.
                lineItems.removeAllViews()
                for (lineItem in lineItemConnection.j()) {
                    val node = lineItem.a("node") as h6
                    val linetem =
                        inflater.inflate(R.layout.custom_view_order_line_item, lineItems, false)
                    val v = node.j()
                    // With a variant, name, title, unit price and image come from it; without one,
                    // the line item's own title and original total price are used under a fixed
                    // vendor label.
                    if (v != null) {
                        val pd = v.n()
                        linetem.findViewById<TextView>(R.id.text_line10)?.text = pd.o()
                        linetem.findViewById<TextView>(R.id.text_line11)?.text = v.p()
                        linetem.findViewById<TextView>(R.id.textview_qty)?.text =
                            (node.a("quantity") as Int).toString()
                        linetem.findViewById<TextView>(R.id.text_line12)?.text =
                            v.m().toPlainString()
                        node.j()?.let {
                            val firstImage = it.l()
                            if (firstImage != null) {
                                linetem.findViewById<ScalingImageView>(R.id.image_product).loadImage(
                                    firstImage.j()
                                )
                            }
                        }
                    } else {
                        linetem.findViewById<TextView>(R.id.text_line10)?.text = " Acme"
                        linetem.findViewById<TextView>(R.id.text_line11)?.text = node.a("title") as String
                        linetem.findViewById<TextView>(R.id.textview_qty)?.text =
                            (node.a("quantity") as Int).toString()
                        linetem.findViewById<TextView>(R.id.text_line12)?.text =
                            (node.a("originalTotalPrice") as q5).j()
                    }
                    lineItems.addView(linetem)
                }
            }
        }

        // toPlainString avoids scientific notation, e.g. 1E+3 is shown as 1000.
        view.findViewById<TextView>(R.id.text_line13)?.text = (item.a("subtotalPrice") as BigDecimal).toPlainString()
        view.findViewById<TextView>(R.id.text_line14)?.text = (item.a("totalShippingPrice") as BigDecimal).toPlainString()
        view.findViewById<TextView>(R.id.text_line16)?.text = (item.a("totalPrice") as BigDecimal).toPlainString()

        return view
    }
}
