package ph.telvanix.shopkit.activities.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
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
        val product = requireArguments().getSerializable("product") as Storefront.Product

        // Each image is shown full width, side by side in a horizontal scroller.
        val size = resources.displayMetrics.widthPixels
        product.images.edges.forEach {
            view.findViewById<LinearLayout>(R.id.product_images).addView(
                ScalingImageView(requireActivity()).apply { loadImage(it.node.originalSrc) }, size, size)
        }
        view.findViewById<TextView>(R.id.product_vendor).text = product.vendor
        view.findViewById<TextView>(R.id.product_title).text = product.title
        view.findViewById<TextView>(R.id.product_price).text =
            "P${product.priceRange.minVariantPrice.amount} - P${product.priceRange.maxVariantPrice.amount}"

        val variantSpinner = view.findViewById<Spinner>(R.id.variant_spinner)
        variantSpinner.adapter = VariantSpinnerAdapter(requireActivity(), ArrayList(product.variants.edges.map { it.node }))
        view.findViewById<Button>(R.id.button_add_to_cart).setOnClickListener {
            val variant = variantSpinner.selectedItem as Storefront.ProductVariant
            variant.setProduct(product)
            val quantity = view.findViewById<EditText>(R.id.input_quantity).text.toString().toIntOrNull() ?: 1
            (requireActivity() as AddToCartListener).onAddToCard(variant, quantity)
        }

        val query = StorefrontManager.getInstance().createProductRecommendationsQuery(product.id)
        AppController.instance.storefrontGraphManager.graphClient.queryGraph(query).enqueue { result ->
            activity?.runOnUiThread {
                if (result is GraphCallResult.Success) result.response.data?.productRecommendations?.let {
                    view.findViewById<RecyclerView>(R.id.recommendations_list).adapter =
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
