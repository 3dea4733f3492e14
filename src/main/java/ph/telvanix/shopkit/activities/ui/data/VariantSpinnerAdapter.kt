/*
 * Adapts a list of Shopify Storefront product variants for a Spinner, inflating
 * custom_view_variant_item on every call for both the closed view and the dropdown row. Each row
 * takes its variant from getItem, loads the variant's image into a ScalingImageView when one
 * exists, and sets the title. Only the dropdown fills the second line, which shows the price.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.shopify.buy3.Storefront

import java.util.ArrayList

import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView

/**
 * Variant spinner: the dropdown shows image, title and price; the closed view hides the
 * second line.
 */
class VariantSpinnerAdapter(
    private var context: Context,
    private var variantList: ArrayList<Storefront.ProductVariant>
) :
    BaseAdapter() {

    override fun getCount(): Int {
        return variantList.size
    }

    override fun getItem(position: Int): Any {
        return variantList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val item = LayoutInflater.from(context).inflate(R.layout.custom_view_variant_item, null)

        val imageView = item.findViewById<ScalingImageView>(R.id.variant_image)
        val title = item.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
        val line2 = item.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line2)

        val variant = getItem(position) as Storefront.ProductVariant
        val image = variant.image
        // Variants without an image skip loadImage, leaving the image view as the layout inflated
        // it.
        if (image != null) {
            imageView.loadImage(image.originalSrc)
        }
        title.text = variant.title
        // toPlainString writes the BigDecimal price without exponent notation, for example 1E+3 as
        // 1000, and adds no currency sign.
        line2.text = variant.price.toPlainString()

        return item
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = LayoutInflater.from(context).inflate(R.layout.custom_view_variant_item, null)

        val imageView = item.findViewById<ScalingImageView>(R.id.variant_image)
        val title = item.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
        val line2 = item.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line2)

        val variant = getItem(position) as Storefront.ProductVariant
        val image = variant.image
        if (image != null) {
            imageView.loadImage(image.originalSrc)
        }
        title.text = variant.title
        // GONE rather than INVISIBLE takes the line out of the layout, so it uses no space in the
        // closed spinner.
        line2.visibility = View.GONE

        return item
    }
}
