/*
 * Renders each cart entry as a row showing the product image, title, vendor, price and quantity,
 * with remove, increase and decrease controls and a tap that opens the product's details. Removal
 * is passed to the hosting Context when it implements RemoveFromCartListener. Quantity changes go
 * through the shared Cart object, then Cart.checkoutList is written to Cart.cartFileName and the
 * list is redrawn. Rows are counted and read from the list given to the constructor.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.activities.ProductDetailsActivity
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView
import ph.telvanix.shopkit.activities.ui.event.RemoveFromCartListener

class CartAdapter(private var context : Context, private var checkoutList : List<Cart.VariantBag>, private var allowRemove : Boolean = true) : BaseAdapter(){

    /**
     * Stays null unless the Context implements RemoveFromCartListener; in that case a remove click
     * only redraws the list.
     */
    private var mOnRemoveFromCartListener: RemoveFromCartListener? = null
    init {
        if (context is RemoveFromCartListener)
            mOnRemoveFromCartListener = context as RemoveFromCartListener
    }

    // Saves the cart to storage; failures are ignored
    private fun persistBag() {
        try {
            // Writes the shared Cart.checkoutList, not this adapter's own list, using the
            // application instance rather than the adapter's Context.
            SerializableManager.saveSerializable(AppController.instance, Cart.checkoutList, Cart.cartFileName)
        } catch (e: Exception) {
        }
    }

    override fun getCount(): Int = checkoutList.size

    override fun getItem(position: Int): Any = checkoutList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_draft_order_item, null)
        val img: ScalingImageView = view.findViewById(R.id.image_product)
        val priceTxt: TextView = view.findViewById(R.id.text_line6)
        val nameTxt: TextView = view.findViewById(R.id.text_line5)
        val brandTxt: TextView = view.findViewById(R.id.text_line4)
        val incButton : TextView? = view.findViewById(R.id.button_increase_qty)
        val decButton : TextView? = view.findViewById(R.id.button_decrease_qty)
        val txtBtnQty : TextView? = view.findViewById(R.id.textview_qty)
        val removeBtn: ImageView = view.findViewById(R.id.btn_remove)
        val item = getItem(position) as Cart.VariantBag
        val variant = item.variant

        // Uses the variant's own image when it has one, otherwise the product's first image; with
        // neither, nothing is loaded. A null variant throws here.
        if (variant!!.image == null) {
            if (variant.product.images.edges.isNotEmpty())
                img.loadImage(variant.product.images.edges[0].node.originalSrc)
        } else img.loadImage(variant.image.originalSrc)

        nameTxt.text = variant.product.title
        brandTxt.text = variant.product.vendor

        priceTxt.text = variant.price.toPlainString()
        // When removal is not allowed, the button is hidden and gets no listener.
        if (allowRemove) {
            removeBtn.setOnClickListener {
                mOnRemoveFromCartListener?.onRemoveFromCard(item)
                notifyDataSetChanged()
            }
        } else
            removeBtn.visibility = View.GONE


        // Read once when the row is bound; the shown count only changes when notifyDataSetChanged
        // rebinds the row.
        var qty = item.quantity

        txtBtnQty?.run {
            text = qty.toString()
        }

        incButton?.run {
            setOnClickListener {
                Cart.add(item)
                persistBag()
                this@CartAdapter?.notifyDataSetChanged()
            }
        }
        decButton?.run {
            setOnClickListener { it ->
                Cart.subtract(item)
                persistBag()
                // Checks the adapter's own list after the subtraction; when it is empty the
                // listener is told the item was removed instead of the list being redrawn.
                if (checkoutList.isEmpty())
                    mOnRemoveFromCartListener?.onRemoveFromCard(item)
                else
                    this@CartAdapter?.notifyDataSetChanged()
            }
        }

        view.apply {
            isClickable = true
            setOnClickListener {
                // Opening a row passes the variant's product under the "product" extra and starts
                // the activity from the adapter's Context.
                val intent = Intent(this@CartAdapter.context, ProductDetailsActivity::class.java)
                intent.putExtra("product", variant.product)
                this@CartAdapter.context.startActivity(intent)
            }
        }
        return view
    }
}
