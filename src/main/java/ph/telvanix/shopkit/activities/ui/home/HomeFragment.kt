/*
 * Builds the shop home screen: a sort spinner, a banner slideshow, a row of collection tiles, two
 * expandable "featured" and "most popular" sections, and a product grid that shows whichever
 * collection the user opens. getCollections sends a best-selling collection-products query. On
 * success, processCollectionQuerySuccessResponse clears the tile row and posts one UI-thread task
 * per collection edge, which sends each collection to its section renderer or to a plain tile.
 * Clicking a tile or a "shop more" button fills the grid with a ProductListAdapter; the spinner
 * then re-sorts that adapter in place, or reloads when the grid has none yet. Query callbacks hand
 * their view work to runOnUiThread and skip it once the view is gone.
 */
package ph.telvanix.shopkit.activities.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ProductDetailsActivity
import ph.telvanix.shopkit.activities.ui.customviews.ScalingImageView
import ph.telvanix.shopkit.activities.ui.data.Banner
import ph.telvanix.shopkit.activities.ui.data.BannerRecyclerAdapter
import ph.telvanix.shopkit.activities.ui.data.ProductListAdapter
import ph.telvanix.shopkit.activities.ui.data.ProductListAdapter.SortOptions
import ph.telvanix.shopkit.activities.ui.data.ProductSortKeyAdapter
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.StorefrontManager

class HomeFragment : Fragment() {

    /**
     * Last sort option picked in the spinner, applied only through ProductListAdapter.sort;
     * getCollections does not read it, and its query always asks for BEST_SELLING.
     */
    private var productSortKey = SortOptions.FEATURED

    /**
     * Failure path of the collection query: hides the progress bar and shows a dialog whose RETRY
     * button starts getCollections again, so each failed attempt raises its own dialog. Does
     * nothing when the fragment has no activity.
     */
    private fun alertErrorFetchCollection() {
        activity?.let {
            it.runOnUiThread{
                // Nothing to show once the view is gone.
                if (view == null) return@runOnUiThread
                requireView().findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.INVISIBLE
                val builder = AlertDialog.Builder(requireActivity())
                builder.apply {
                    setMessage("Error fetching collections")
                    setPositiveButton("RETRY") { dialog, id ->
                        dialog.dismiss()
                        getCollections()
                    }
                }
                builder.show()
            }
        }
    }

    /**
     * Needs a created view, because requireView throws otherwise. The progress bar shown here is
     * hidden again either at the end of processCollectionQuerySuccessResponse or by
     * alertErrorFetchCollection.
     */
    fun getCollections() {
        requireView().findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE
        val query = StorefrontManager.getInstance().createCollectionProductsQuery(Storefront.ProductCollectionSortKeys.BEST_SELLING)

        // The call is asynchronous; any result other than Success, whatever its cause, goes to the
        // retry dialog.
        AppController.instance.storefrontGraphManager.graphClient.queryGraph(query).enqueue{ result ->
            when (result) {
                is GraphCallResult.Success -> {
                    // The per-collection tasks are queued inside this call, before the click below
                    // is posted, so by the time the click runs the first plain tile exists if any
                    // collection produced one. Clicking it fills the grid; with no tiles,
                    // getChildAt returns null and nothing happens.
                    processCollectionQuerySuccessResponse(result)

                    // Open the first collection once the list has been rendered, if the view is
                    // still there
                    activity?.runOnUiThread(Runnable {
                        view?.findViewById<LinearLayout>(R.id.collection_list)?.let {
                            it.getChildAt(0)?.performClick()
                        }
                    })

                }
                else -> {
                    alertErrorFetchCollection()
                }

            }
        }
    }

    /**
     * Flattens the collection's product edges into their nodes in response order; a collection
     * with no product edges yields an empty list, which later keeps it off the tile row.
     */
    private fun makeProductList(collectionEdge: Storefront.CollectionEdge): List<Storefront.Product> {
        val products = mutableListOf<Storefront.Product>()
        collectionEdge.node.let { collectionNode->
            collectionNode.products.edges.let {edges->
                edges.forEach{ edge->
                    edge.node.let{ productNode->
                        products.add(productNode)
                    }
                }
            }
        }
        return products
    }

    /**
     * Kept as fields so the render methods can read them and the "shop more" listeners can read
     * the title again when clicked, by which time a newer response may have replaced them.
     */
    internal var featuredCollection: Storefront.Collection? = null
    internal var popularCollection: Storefront.Collection? = null

    /**
     * Reads the shop's "collections" connection by field name and casts its "edges" list. Title
     * matching ignores case: "Home Page" is skipped, "Featured" and "Most Popular" go to their
     * sections even when they have no products, and any other title becomes a tile only if it has
     * at least one product.
     */
    internal fun processCollectionQuerySuccessResponse(result: GraphCallResult.Success<Storefront.QueryRoot>) {
        val response = result.response

        val collectionList = mutableListOf<Storefront.Collection>()
        // Clears the previous rows when an answer arrives, so a retry or a re-sort sent while
        // another load was in flight does not duplicate them.
        activity?.runOnUiThread { view?.findViewById<LinearLayout>(R.id.collection_list)?.removeAllViews() }
        (response.data!!.shop.get("collections") as Storefront.CollectionConnection).let {conn->
            (conn.get("edges") as List<Storefront.CollectionEdge>).let{ collectionEdges->
                collectionEdges.forEach{ collectionEdge->
                    collectionList.add(collectionEdge.node)
                    // Built on the calling thread before posting, so the posted task only captures
                    // the finished list.
                    val list = makeProductList(collectionEdge)
                    // Each collection is rendered in its own UI-thread post, so rows are added in
                    // the order of the response edges; none is once the view is gone.
                    activity?.runOnUiThread {

                        if (view != null) collectionEdge.node.let { collection->
                            if(!collection.title.equals("home page", true)) {
                                if(collection.title?.equals("featured", true) ?: false) {
                                    featuredCollection = collection
                                    renderFeaturedCollection()
                                }
                                else if(collection.title?.equals("most popular", true) ?: false) {
                                    popularCollection = collection
                                    renderPopularCollection()
                                } else if(list.isNotEmpty()){
                                    renderBasicCollection(collectionEdge, list)
                                }

                            }

                        }

                    }

                }
            }


        }

        // Queued after every row task, so the progress bar disappears only after the rows have
        // been added.
        activity?.runOnUiThread {
            view?.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Each tile click builds its adapter from a fresh mutable copy of list, so every click starts
     * from response order. The grid is not sorted by productSortKey until the spinner selection
     * changes.
     */
    private fun renderBasicCollection(collectionEdge: Storefront.CollectionEdge, list: List<Storefront.Product>) {
        collectionEdge.node.let { collection->

            val itemView = renderCollectionObject(collection)
            itemView.setOnClickListener {
                val adapter =
                    ProductListAdapter(requireActivity(), list.toMutableList())
                requireView().findViewById<TextView>(R.id.collection_product_name)?.let {
                    it.text = collectionEdge.node.title
                }
                requireView().findViewById<GridView>(R.id.gridview_products)?.apply {
                    this.adapter = adapter
                    isVerticalScrollBarEnabled = false
                }

            }
            // Tiles are appended to collection_list, so their order follows the order in which the
            // row tasks run.
            requireView().findViewById<LinearLayout>(R.id.collection_list)?.addView(itemView)
        }
    }

    /**
     * Inflated with no parent; the caller's addView supplies the layout params.
     */
    private fun renderCollectionObject(collection: Storefront.Collection): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.custom_view_collection_item_small, null)
        val image = itemView.findViewById<ScalingImageView>(R.id.image_collection)
        val line1 = itemView.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)

        // The image is loaded only when the collection has an image whose originalSrc is non-null;
        // otherwise the layout's default stays.
        if((collection.get("image") as Storefront.Image?)?.originalSrc!=null) {
            image.loadImage((collection.get("image") as Storefront.Image).originalSrc)
        }
        line1.text = collection.title

        return itemView
    }

    /**
     * Returns early until featuredCollection is set. Every lookup goes through
     * featured_collection_ll because the popular section reuses the same child ids.
     */
    private fun renderFeaturedCollection() {
        val collection = featuredCollection ?: return
        val header = requireView().findViewById<View>(R.id.featured_collection_ll)?.findViewById<TextView>(R.id.label)
        val shopMoreButton = requireView().findViewById<View>(R.id.featured_collection_ll)?.findViewById<Button>(R.id.btn_shop_more)
        val specialCollectionListView = requireView().findViewById<View>(R.id.featured_collection_ll)?.findViewById<LinearLayout>(R.id.special_collection_list)
        val indicator = requireView().findViewById<View>(R.id.featured_collection_ll)?.findViewById<ImageView>(R.id.indicator)

        header?.text = collection.title
        // Toggles the preview row between VISIBLE and GONE and swaps the indicator between the
        // expand and shrink icons to match.
        header?.setOnClickListener {
            if(specialCollectionListView?.visibility==View.VISIBLE) {
                specialCollectionListView?.visibility = View.GONE
                indicator?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_action_expand))
            } else {
                specialCollectionListView?.visibility = View.VISIBLE
                indicator?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_action_shrink))
            }
        }

        // Tapping the indicator behaves exactly like tapping the header.
        indicator?.setOnClickListener {
            header?.run {
                performClick()
            }
        }
        // Clears the previous previews, so rendering again after a reload does not stack product
        // views.
        specialCollectionListView?.removeAllViews()

        val products = arrayListOf<Storefront.Product>()
        collection.products.edges.forEach{edge->
            edge.node.let{
                products.add(it)
            }
        }
        renderProducts(products, specialCollectionListView, R.layout.custom_view_product_item_small)

        // The grid gets the full product list, while the section above previews only the first
        // three.
        shopMoreButton?.setOnClickListener {
            val adapter =
                ProductListAdapter(
                    requireActivity(),
                    products
                )
            requireView().findViewById<TextView>(R.id.collection_product_name)?.text = featuredCollection!!.title
            requireView().findViewById<GridView>(R.id.gridview_products)?.adapter = adapter

            // Posted so the scroll to the bottom happens after the grid has taken its new adapter.
            requireView().findViewById<ScrollView>(R.id.homepage_scroller)?.post {
                requireView().findViewById<ScrollView>(R.id.homepage_scroller)?.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }

        // The section is made visible only once it has been filled.
        requireView().findViewById<View>(R.id.featured_collection_ll)?.visibility = View.VISIBLE

    }

    /**
     * Same steps as renderFeaturedCollection, applied to popular_collection_ll and
     * popularCollection.
     */
    private fun renderPopularCollection() {
        val collection = popularCollection ?: return
        val header = requireView().findViewById<View>(R.id.popular_collection_ll)?.findViewById<TextView>(R.id.label)
        val shopMoreButton = requireView().findViewById<View>(R.id.popular_collection_ll)?.findViewById<Button>(R.id.btn_shop_more)
        val specialCollectionListView = requireView().findViewById<View>(R.id.popular_collection_ll)?.findViewById<LinearLayout>(R.id.special_collection_list)

        val indicator = requireView().findViewById<View>(R.id.popular_collection_ll)?.findViewById<ImageView>(R.id.indicator)
        header?.text = collection.title
        header?.setOnClickListener {
            if(specialCollectionListView?.visibility==View.VISIBLE) {
                specialCollectionListView?.visibility = View.GONE
                indicator?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_action_expand))
            } else {
                specialCollectionListView?.visibility = View.VISIBLE
                indicator?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_action_shrink))
            }
        }

        indicator?.setOnClickListener {
            header?.run {
                performClick()
            }
        }
        specialCollectionListView?.removeAllViews()
        val products = arrayListOf<Storefront.Product>()
        collection.products.edges.forEach{edge->
            edge.node.let{
                products.add(it)
            }
        }
        renderProducts(products, specialCollectionListView, R.layout.custom_view_product_item_small)

        shopMoreButton?.setOnClickListener {
            val adapter =
                ProductListAdapter(requireActivity(), products)
            requireView().findViewById<TextView>(R.id.collection_product_name)?.text = popularCollection!!.title
            requireView().findViewById<GridView>(R.id.gridview_products)?.adapter = adapter

            requireView().findViewById<ScrollView>(R.id.homepage_scroller)?.post {
                requireView().findViewById<ScrollView>(R.id.homepage_scroller)?.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }

        requireView().findViewById<View>(R.id.popular_collection_ll)?.visibility = View.VISIBLE

    }

    /**
     * Adds up to three product cards to the given row, each sharing the row width equally. For
     * example, five products show indices 0 to 2, and two products show indices 0 and 1.
     */
    private fun renderProducts(list: List<Storefront.Product>, specialCollectionListView: LinearLayout?, layout: Int) {

        // The early return also means the loop below never runs with a limit of zero.
        if(list.isEmpty()) {
            return
        }

        // Show at most three products
        val limit = if(list.size > 3) 3 else list.size

        // Counts from 1, so each card reads list[i-1].
        for(i in 1 .. limit) {
            val product = list[i-1]
            val itemView = layoutInflater.inflate(layout, null)

            val image = itemView.findViewById<ScalingImageView>(R.id.image_product)
            val line1 = itemView.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
            val line2 = itemView.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line2)
            val line3 = itemView.findViewById<TextView>(R.id.text_line3)
            val status = itemView.findViewById<TextView>(R.id.text_status)

            // Only the first product image is shown; with no images, the layout's default image
            // stays.
            if(product.images?.edges != null && product.images?.edges?.isNotEmpty() == true) {
                image.loadImage(product.images.edges[0].node.originalSrc)
            }
            line1.text = product.vendor
            line2.text = product.title
            // Shows both the minimum and the maximum variant amounts, even when they are the same.
            line3.text = "${product.priceRange.minVariantPrice.amount} - ${product.priceRange.maxVariantPrice.amount}"
            // Default status from product.availableForSale; it may be replaced below depending on variant
            // count.
            if(product.availableForSale) {
                status.text = "SALE"
            } else {
                status.text = "OUT OF STOCK"
            }


            // Each card opens ProductDetailsActivity for its own product.
            itemView.setOnClickListener {
                val intent = Intent(context, ProductDetailsActivity::class.java)
                // The product itself is passed as the extra, so Storefront.Product has to be a type that putExtra
                // accepts.
                intent.putExtra("product", product)
                startActivity(intent)
            }

            // A single variant decides the status by its own availability and stock
            if(product.variants.edges.size==1) {
                // Example: a single variant that is available for sale but has quantityAvailable 0
                // shows "OUT OF STOCK", even if the product itself is marked availableForSale.
                product.variants.edges[0].node?.availableForSale!!.let{
                    if(it) {
                        product.variants.edges[0].node?.quantityAvailable!!.let {
                            if(it>0) {
                                status.text = "SALE"
                            } else {
                                status.text = "OUT OF STOCK"
                            }
                        }

                    } else {
                        status.text = "OUT OF STOCK"
                    }
                }
            } else {
                // With zero or several variants, the product-level flag decides the status.
                if(product.availableForSale) {
                    status.text = "SALE"
                } else {
                    status.text = "OUT OF STOCK"
                }
            }

            specialCollectionListView?.addView(itemView)
            // Read after addView, because adding a child to a LinearLayout without params gives it
            // LinearLayout.LayoutParams. A width of 0 with weight 1 splits the row equally among
            // the cards.
            val params = itemView.layoutParams as LinearLayout.LayoutParams
            params.width = 0
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            params.weight = 1.0f
            itemView.layoutParams = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?   ): View? {
        // Inflated without attaching; the container only supplies layout params.
        return inflater.inflate(
            R.layout.fragment_home,
            container, false
        )
    }


    /**
     * The view exists by this point, so the setup methods can use requireView. Nothing here calls
     * getCollections directly: the first load comes from the spinner's onItemSelected, which
     * Android fires for the initial selection while the grid has no ProductListAdapter yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSortViews()
        setupSlideshow()
    }

    private fun setupSlideshow() {
        // Slideshow data is read from the shared Memory store; when it holds none yet, the articles
        // are fetched to fill it. An empty list leaves the banner without an adapter.
        val list = Memory["slideshow"] as? ArrayList<Banner>
        if (list == null) {
            val query = StorefrontManager.getInstance().createArticlesQuery()
            // Only a successful result is handled; a failed articles query leaves the banner
            // empty, with no retry.
            AppController.instance.storefrontGraphManager.graphClient.queryGraph(query).enqueue { result ->
                if (result is GraphCallResult.Success) activity?.runOnUiThread {
                    BlogFragment.splitArticles(result.response.data)
                    // Runs setupSlideshow again only while the view exists, because that method
                    // uses requireView.
                    if (view != null) setupSlideshow()
                }
            }
        }
        list?.let{
            if(list.isNotEmpty()==true) {
                requireView().findViewById<RecyclerView>(R.id.gridview_slideshow)?.adapter = BannerRecyclerAdapter(requireActivity(), list)
            }
        }

    }

    private fun setupSortViews() {
        requireView().findViewById<Spinner>(R.id.sortby_spinner)?.adapter = ProductSortKeyAdapter(requireActivity())
        requireView().findViewById<Spinner>(R.id.sortby_spinner)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // The adapter item's string form must match a SortOptions constant name, or
                // valueOf throws IllegalArgumentException.
                productSortKey = SortOptions.valueOf(parent?.adapter?.getItem(position).toString())
                // The caption is picked by spinner position from the adapter's mapping.
                requireView().findViewById<TextView>(R.id.sortby_caption)?.text = ProductSortKeyAdapter.mapping[position]
                val adapter = requireView().findViewById<GridView>(R.id.gridview_products)?.adapter
                // The grid holds a ProductListAdapter only after a tile or "shop more" click;
                // before that, a selection reloads the collections instead.
                if(adapter is ProductListAdapter) {
                    adapter.sort(productSortKey)
                } else {
                    getCollections()
                }


            }

        }

        // Tapping anywhere on the sort row opens the spinner's dropdown.
        requireView().findViewById<RelativeLayout>(R.id.sortby_ll)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.sortby_spinner)?.performClick()
        }
    }


    companion object   {
        /**
         * Takes no arguments and sets no fragment arguments.
         */
        fun newInstance(): HomeFragment = HomeFragment()

    }

}
