/*
 * Shows Shopify Storefront products in an AdapterView, inflating one row per position with the
 * first image, vendor, title, price range and a stock label. Tapping a row opens
 * ProductDetailsActivity with the product as an extra. Tapping the row's button opens a dialog of
 * the product's variants, and the chosen one goes to the add-to-cart listener with quantity 1.
 * That listener is set in init only when the constructing context implements AddToCartListener.
 * sort reorders the same productList that getCount and getView read, then calls
 * notifyDataSetChanged so the rows are rebuilt in the new order.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.shopify.buy3.Storefront

import org.joda.time.DateTime

import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ProductDetailsActivity
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView
import ph.telvanix.shopkit.activities.ui.event.AddToCartListener
import ph.telvanix.shopkit.activities.ui.event.RemoveFromCartListener

class ProductListAdapter (
    private var context: Context,
    private var productList: MutableList<Storefront.Product>
) : BaseAdapter() {

    /**
     * Stays null unless the context implements AddToCartListener; while null, a variant picked in
     * the dialog is dropped by the safe call.
     */
    private var addToCartListener: AddToCartListener? = null
    private var removeFromCartListener: RemoveFromCartListener? = null
    init {
        // The hosting context receives cart events when it handles them
        if (context is AddToCartListener) {
            setAddToCartListener(context as AddToCartListener)
        }
        if (context is RemoveFromCartListener) {
            setRemoveFromCartListener(context as RemoveFromCartListener)
        }
    }

    /**
     * Lets the user pick one of the product's variants and adds one of it to the cart.
     */
    private fun promptForVariantToAdd(product: Storefront.Product) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose a variant")


        // Labels are the variant titles in edge order, so the dialog's `which` index maps straight
        // back to product.variants.edges[which].
        val variants = product.variants.edges.map { it.node.title }.toTypedArray()

        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            val variant = product.variants.edges[which].node
            // Attaches the parent product to the variant node before it is handed on.
            variant.setProduct(product)
            addToCartListener?.onAddToCard(variant, 1)
        }
        builder.setItems(variants, dialogClickListener)


        builder.show()
    }

    /**
     * Sorts productList in place. No copy is made in this class, so the list the caller passed to
     * the constructor is reordered too.
     */
    fun sort(sortOption: SortOptions) {
        when (sortOption) {
            // These keep the current order
            SortOptions.FEATURED, SortOptions.POPULAR -> {}
            // Casts the "createdAt" field to DateTime, so every product must carry that field with
            // that type or the sort throws; the latest comes first.
            SortOptions.NEWEST -> productList.sortWith(Comparator { product1, product2 ->
                (product2.get("createdAt") as DateTime).compareTo(product1.get("createdAt") as DateTime)
            })
            // The key is the max variant price parsed as BigDecimal, so "5" sorts before "19.99",
            // which a plain string compare would reverse. An unparsable amount becomes null, and
            // compareValues puts nulls first.
            SortOptions.PRICE_LH -> productList.sortWith(Comparator { product1, product2 ->
                compareValues(
                    product1.priceRange.maxVariantPrice.amount.toBigDecimalOrNull(),
                    product2.priceRange.maxVariantPrice.amount.toBigDecimalOrNull()
                )
            })
            // Same key with the arguments swapped, so the highest price comes first and null
            // prices end up last.
            SortOptions.PRICE_HL -> productList.sortWith(Comparator { product1, product2 ->
                compareValues(
                    product2.priceRange.maxVariantPrice.amount.toBigDecimalOrNull(),
                    product1.priceRange.maxVariantPrice.amount.toBigDecimalOrNull()
                )
            })
            // String.compareTo is case-sensitive by character code, so "Zebra" sorts before
            // "apple".
            SortOptions.AZ -> productList.sortWith(Comparator { product1, product2 ->
                product1.title.compareTo(product2.title)
            })
            SortOptions.ZA -> productList.sortWith(Comparator { product1, product2 ->
                product2.title.compareTo(product1.title)
            })
        }
        // Makes the attached view call getCount and getView again so the rows show the new order.
        notifyDataSetChanged()
    }

    /**
     * ProductSortKeyAdapter pairs each value with a display label by position.
     */
    enum class SortOptions{
        FEATURED, POPULAR, NEWEST, PRICE_LH, PRICE_HL, AZ, ZA
    }

    private fun setAddToCartListener(addToCartListener: AddToCartListener) {
        this.addToCartListener = addToCartListener
    }

    private fun setRemoveFromCartListener(removeFromCartListener: RemoveFromCartListener) {
        this.removeFromCartListener = removeFromCartListener
    }

    override fun getCount(): Int {
        return productList.size
    }

    override fun getItem(position: Int): Any {
        return productList[position]
    }

    /**
     * The id is only the position, so after a sort the same id refers to a different product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var inflater = LayoutInflater.from(context)
        var view = inflater.inflate(R.layout.custom_view_product_item_small, null)

        var imageView = view.findViewById<ScalingImageView>(R.id.image_product)
        var textLine3 = view.findViewById<TextView>(R.id.text_line3)
        var textLine2 = view.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line2)
        var textLine1 = view.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
        var statusTextView = view.findViewById<TextView>(R.id.text_status)

        // getItem returns Any, so the product is cast back here.
        val product = getItem(position) as Storefront.Product


        // Only the first image is shown. With no images the image view is left as inflated.
        if (product.images.edges.isNotEmpty()) {
            val image = product.images.edges[0].node
            imageView.loadImage(image.originalSrc)
        }

        textLine2.text = product.title
        textLine1.text = product.vendor
        // Always shows both ends, even when they are equal, e.g. min 100 and max 100 give "P100 -
        // P100".
        textLine3.text = "P${product.priceRange.minVariantPrice.amount} - P${product.priceRange.maxVariantPrice.amount}"

        val populateVariantsButton = view.findViewById<Button>(ph.com.telvanix.shopkit.R.id.button_add_to_cart)
        // The button opens the variant dialog instead of adding to the cart directly, because a
        // variant must be picked first.
        populateVariantsButton.setOnClickListener(View.OnClickListener {
            promptForVariantToAdd(product)
        })

        view.isClickable = true
        view.setOnClickListener(View.OnClickListener{
            var intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("product", product)
            context.startActivity(intent)
        })

        // A single-variant product shows the stock state of that variant
        if(product.variants.edges.size == 1){
            val variant = product.variants.edges[0].node
            // Both flags must hold: a variant that is available for sale but has quantity 0 still
            // shows "OUT OF STOCK".
            if(variant?.availableForSale!! && variant?.quantityAvailable!! > 0){
                statusTextView?.text = "SALE"
            } else {
                statusTextView?.text = "OUT OF STOCK"
            }
        } else {
            // With zero or several variants, the product-level availableForSale flag decides the
            // label.
            if(product.availableForSale){
                statusTextView.text = "SALE"
            } else {
                statusTextView.text = "OUT OF STOCK"
            }
        }

        return view
    }
}
