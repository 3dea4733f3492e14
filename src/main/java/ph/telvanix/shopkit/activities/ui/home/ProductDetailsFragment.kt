/*
 * Renders one Storefront.Product read from the fragment's arguments under the "product" key, which
 * newInstance fills, so the fragment must be built through newInstance before its view is created.
 * onCreateView fills the image, text lines, variant spinner and quantity counter from that
 * product. The add-to-cart button hands the spinner's current variant and the counter's number to
 * the host activity. The same call starts an asynchronous recommendations query whose result is
 * applied on the UI thread.
 */
package ph.telvanix.shopkit.activities.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView
import ph.telvanix.shopkit.activities.ui.data.ProductRecyclerAdapter
import ph.telvanix.shopkit.activities.ui.data.VariantSpinnerAdapter
import ph.telvanix.shopkit.activities.ui.event.AddToCartListener
import ph.telvanix.shopkit.storefront.StorefrontManager

/**
 * Shows one product: its images, vendor, title, price range and variants; adds the chosen variant
 * and quantity to the cart through the host's AddToCartListener, and lists recommended products.
 */
class ProductDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_product_details, container, false)
        // requireArguments throws when no bundle was set, and the cast throws when "product" is
        // absent or of another type.
        val product = requireArguments().getSerializable("product") as Storefront.Product

        // The first image is shown; a tap on it shows the next one.
        val images = product.images.edges.map { it.node.originalSrc }
        val image = view.findViewById<ScalingImageView>(R.id.image_product)
        var shown = 0
        image.loadImage(images.firstOrNull())
        image.setOnClickListener {
            // The pre-increment makes the first tap show index 1, so with three images taps cycle
            // 1, 2, 0, 1; with no images a tap only requests a layout.
            if (images.isNotEmpty()) image.loadImage(images[++shown % images.size])
            image.requestLayout()
        }
        view.findViewById<TextView>(R.id.text_line1).text = product.vendor
        view.findViewById<TextView>(R.id.text_line2).text = product.title
        // Both bounds are printed even when every variant has the same price.
        view.findViewById<TextView>(R.id.text_line3).text =
            "P${product.priceRange.minVariantPrice.amount} - P${product.priceRange.maxVariantPrice.amount}"

        val variantSpinner = view.findViewById<Spinner>(R.id.spinner_variants)
        variantSpinner.adapter = VariantSpinnerAdapter(requireActivity(), ArrayList(product.variants.edges.map { it.node }))
        val quantity = view.findViewById<TextView>(R.id.textview_qty)
        view.findViewById<View>(R.id.button_increase_qty).setOnClickListener {
            // The count lives only in the TextView's text, so it must hold a whole number or toInt
            // throws.
            quantity.text = (quantity.text.toString().toInt() + 1).toString()
        }
        view.findViewById<View>(R.id.button_decrease_qty).setOnClickListener {
            // Clamped at 1: from "1" it stays "1", and from "3" it becomes "2".
            quantity.text = maxOf(1, quantity.text.toString().toInt() - 1).toString()
        }
        view.findViewById<Button>(R.id.button_add_to_cart).setOnClickListener {
            // With no variants there is no selected item, and this cast throws.
            val variant = variantSpinner.selectedItem as Storefront.ProductVariant
            variant.setProduct(product)
            (requireActivity() as AddToCartListener).onAddToCard(variant, quantity.text.toString().toInt())
        }

        val query = StorefrontManager.getInstance().createProductRecommendationsQuery(product.id)
        AppController.instance.storefrontGraphManager.graphClient.queryGraph(query).enqueue { result ->
            activity?.runOnUiThread {
                if (result is GraphCallResult.Success) result.response.data?.productRecommendations?.let {
                    view.findViewById<RecyclerView>(R.id.recycler_recommendations).adapter =
                        ProductRecyclerAdapter(requireActivity(), it)
                }
            }
        }
        return view
    }

    companion object {
        fun newInstance(product: Storefront.Product) = ProductDetailsFragment().apply {
            arguments = Bundle().apply { putSerializable("product", product) }
        }
    }
}
