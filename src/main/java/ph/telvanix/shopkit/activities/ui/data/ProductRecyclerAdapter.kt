/*
 * Shows the same product card as ProductListAdapter, but in a RecyclerView over a read-only list.
 * onCreateViewHolder inflates the suggested-product layout into a bare ProductHolder, and
 * onBindViewHolder looks up its views and fills them on every bind. Tapping a card opens
 * ProductDetailsActivity with the product as an extra. Unlike the list adapter, cart listeners are
 * not taken from the context; they are stored only through the public setters.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.shopify.buy3.Storefront

import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ProductDetailsActivity
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView
import ph.telvanix.shopkit.activities.ui.event.AddToCartListener
import ph.telvanix.shopkit.activities.ui.event.RemoveFromCartListener

class ProductRecyclerAdapter (
    private var context: Context,
    private var productList: List<Storefront.Product>
) : RecyclerView.Adapter<ProductRecyclerAdapter.ProductHolder>() {

    private var addToCartListener: AddToCartListener? = null
    private var removeFromCartListener: RemoveFromCartListener? = null

    /**
     * Delegates to the private getCount, which is the size of productList.
     */
    override fun getItemCount(): Int {
        return getCount()
    }

    private fun getCount(): Int {
        return productList.size
    }

    public fun setAddToCartListener(addToCartListener: AddToCartListener) {
        this.addToCartListener = addToCartListener
    }

    public fun setRemoveFromCartListener(removeFromCartListener: RemoveFromCartListener) {
        this.removeFromCartListener = removeFromCartListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {

        var inflater = LayoutInflater.from(context)
        var view = inflater.inflate(R.layout.custom_view_suggested_product_item_small, null)
        return ProductHolder(view)
    }

    /**
     * ProductHolder stores no view references, so each bind finds the child views again and
     * overwrites their text, click handler and status.
     */
    override fun onBindViewHolder(holder: ProductHolder, position: Int) {

        val view = holder.itemView
        var imageView = view.findViewById<ScalingImageView>(R.id.image_product)
        var textLine3 = view.findViewById<TextView>(R.id.text_line3)
        var textLine2 = view.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line2)
        var textLine1 = view.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
        var statusTextView = view.findViewById<TextView>(R.id.text_status)

        val product = productList[position]

        if (product.images.edges.isNotEmpty()) {
            val image = product.images.edges[0].node
            imageView.loadImage(image.originalSrc)
        }

        textLine2.text = product.title
        textLine1.text = product.vendor
        // Min and max variant prices are always both shown, e.g. "P100 - P250".
        textLine3.text = "P${product.priceRange.minVariantPrice.amount} - P${product.priceRange.maxVariantPrice.amount}"


        view.isClickable = true
        // The click listener is replaced on each bind, so a reused holder opens the product it is
        // currently bound to.
        view.setOnClickListener (View.OnClickListener{
            var intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("product", product)
            context.startActivity(intent)

        })

        // A single-variant product shows the stock state of that variant
        if(product.variants.edges.size == 1){
            val variant = product.variants.edges[0].node
            // Available for sale alone is not enough; the variant also needs a quantity above 0 to
            // show "SALE".
            if(variant?.availableForSale!! && variant?.quantityAvailable!! > 0){
                statusTextView?.text = "SALE"
            } else {
                statusTextView?.text = "OUT OF STOCK"
            }
        } else {
            // With zero or several variants, the product-level availableForSale flag decides.
            if(product.availableForSale){
                statusTextView.text = "SALE"
            } else {
                statusTextView.text = "OUT OF STOCK"
            }
        }
    }

    /**
     * The id is only the position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Holds only the item view; all lookups happen in onBindViewHolder.
     */
    class ProductHolder(v: View) : RecyclerView.ViewHolder(v)
}
