/*
 * Turns each Storefront.Order into a freshly inflated row showing the date, order number,
 * fulfillment status, item count, shipping address, one nested row per line item, and the price
 * totals. Most fields are read by name through get and cast to a fixed type. For those casts to
 * succeed, the order query must have requested every one of these fields. convertView is ignored,
 * so every getView call builds the row and its line-item children from scratch. Tapping a row's
 * status area shows or hides that row's details section.
 */
package ph.telvanix.shopkit.activities.ui.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.shopify.buy3.Storefront
import org.joda.time.DateTime
import java.math.BigDecimal
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView

/**
 * The list order is the display order, and position indexes straight into it.
 */
class OrdersAdapter(
    private val context: Context,
    private val orderList: ArrayList<Storefront.Order>
) : BaseAdapter() {

    override fun getCount(): Int {
        return orderList.size
    }

    override fun getItem(position: Int): Any {
        return orderList[position]
    }

    /**
     * The position doubles as the row id, so ids are stable only while the list is not reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates with no parent on every call, so each visible row is a new view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.custom_view_order_item, null)
        val textViewLine1 = view.findViewById(R.id.text_line1) as TextView
        val textViewLine2 = view.findViewById(R.id.text_line2) as TextView
        val textViewLine3 = view.findViewById(R.id.text_line3) as TextView
        val textViewLine4 = view.findViewById(R.id.text_line4) as TextView
        val textViewLine6 = view.findViewById(R.id.text_line6) as TextView
        val statusRow = view.findViewById(R.id.order_stats_rl) as View
        val orderDetails = view.findViewById(R.id.order_details_ll) as View


        val item = getItem(position) as Storefront.Order
        // Nullable, and a null value switches the address text to the deletion message below.
        val shippingAddress = item.get("shippingAddress") as Storefront.MailingAddress?
        // tapping the status row shows or hides the order details
        statusRow?.setOnClickListener {
            if (orderDetails.visibility == View.GONE){
                orderDetails.visibility = View.VISIBLE
            }else orderDetails.visibility = View.GONE
        }

        shippingAddress?.let {
            textViewLine6.text = """
            ${it.firstName} ${it.lastName}
            ${it.phone}
            ${it.address1}
            ${it.address2}
            ${it.city}, ${it.province}, ${it.country}
            ${it.zip}
        """.trimIndent()
        } ?: run {
            textViewLine6.text = "The shipping address was deleted."
        }

        // The pattern gives a three-letter month, a two-digit day and a four-digit year.
        textViewLine1.text = "${(item.get("processedAt") as DateTime).toString("MMM dd, yyyy")}"
        // An orderNumber of 1001 shows as "Order #1001"; a null number shows as "Order #null".
        textViewLine2.text = "Order #${item.get("orderNumber") as Int?}"
        // Shows the enum constant's declared name as is.
        textViewLine3.text = "${(item.get("fulfillmentStatus") as Storefront.OrderFulfillmentStatus).name}"

        // Three edges show as "3 ITEMS". Line-item rows are built only when there is at least one
        // edge, and the container is cleared first.
        item.lineItems?.let { lineItemConnection ->
            textViewLine4.text = "${lineItemConnection.edges?.size.toString()} ITEMS"
            if (lineItemConnection.edges!!.isNotEmpty()) {
                val lineItems = view.findViewById(R.id.line_items) as LinearLayout
                lineItems.removeAllViews()
                for (lineItemEdge in lineItemConnection.edges) {
                    val node = lineItemEdge.get("node") as Storefront.OrderLineItem
                    val lineItemView =
                        inflater.inflate(R.layout.custom_view_order_line_item, lineItems, false)
                    val variant = node.variant
                    // With a variant, vendor, title and price come from the variant and its
                    // product, and the image loads only when the variant has one.
                    if (variant != null) {
                        val product = variant.product
                        lineItemView.findViewById<TextView>(R.id.text_line10)?.text = product.vendor
                        lineItemView.findViewById<TextView>(R.id.text_line11)?.text = variant.title
                        lineItemView.findViewById<TextView>(R.id.textview_qty)?.text =
                            (node.get("quantity") as Int).toString()
                        lineItemView.findViewById<TextView>(R.id.text_line12)?.text =
                            variant.price.toPlainString()
                        node.variant?.let {
                            val firstImage = it.image
                            if (firstImage != null) {
                                lineItemView.findViewById<ScalingImageView>(R.id.image_product).loadImage(
                                    firstImage.originalSrc
                                )
                            }
                        }
                    } else {
                        // Without a variant, the row falls back to a fixed vendor label, the line
                        // item's own title, and the amount of originalTotalPrice.
                        lineItemView.findViewById<TextView>(R.id.text_line10)?.text = " Acme"
                        lineItemView.findViewById<TextView>(R.id.text_line11)?.text = node.get("title") as String
                        lineItemView.findViewById<TextView>(R.id.textview_qty)?.text =
                            (node.get("quantity") as Int).toString()
                        lineItemView.findViewById<TextView>(R.id.text_line12)?.text =
                            (node.get("originalTotalPrice") as Storefront.MoneyV2).amount
                    }
                    lineItems.addView(lineItemView)
                }
            }
        }

        // toPlainString prints the amounts without exponent notation, so 1E+3 shows as 1000.
        view.findViewById<TextView>(R.id.text_line13)?.text = (item.get("subtotalPrice") as BigDecimal).toPlainString()
        view.findViewById<TextView>(R.id.text_line14)?.text = (item.get("totalShippingPrice") as BigDecimal).toPlainString()
        view.findViewById<TextView>(R.id.text_line16)?.text = (item.get("totalPrice") as BigDecimal).toPlainString()

        return view
    }
}
