/*
 * Shows one product, passed as a serializable "product" extra, in a ProductDetailsFragment and
 * serves as that fragment's AddToCartListener. Accepted variants are added to the shared Cart, and
 * the toolbar's cart badge is updated. The whole checkout list is then saved to a file. The badge
 * count is taken from Cart.checkoutList in onStart and after each add, and the menu items open the
 * cart or product search.
 */
package ph.telvanix.shopkit.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.activities.ui.event.AddToCartListener
import ph.telvanix.shopkit.activities.ui.home.ProductDetailsFragment

class ProductDetailsActivity : FullscreenActivity(), AddToCartListener {

  private var product: Storefront.Product? = null
  private var textCartItemCount: TextView? = null
  /**
   * Mirrors Cart.checkoutList.size, which is the number of entries and not the number of units.
   */
  private var cartItemCount : Int = 0
  /**
   * Becomes true after the first accepted add, and persistBag only saves once this is set.
   */
  private var cartModified = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_product_details)
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)
    val extra = intent.extras
    // The !! and the hard cast throw if the extras are missing or "product" holds another type.
    product = extra!!.getSerializable("product") as Storefront.Product

    val productDetailsFragment = ProductDetailsFragment.newInstance(product!!)
    val fragmentTransaction =
      supportFragmentManager.beginTransaction()
    fragmentTransaction.replace(R.id.content_product_details, productDetailsFragment)
    fragmentTransaction.commit()
    findViewById<ImageView>(R.id.up_button)?.setOnClickListener { onBackPressed() }

  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.product_details, menu)
    val menuItem = menu.findItem(R.id.action_show_cart)
    val menuItemView = menuItem.actionView
    textCartItemCount = menuItemView.findViewById<View>(R.id.cart_badge) as TextView
    // The badge view exists only after the menu is inflated, and setupBadge calls made earlier
    // have no effect because of the safe calls.
    setupBadge()
    // The custom action view takes clicks itself, so they are forwarded to onOptionsItemSelected
    // by hand.
    menuItemView.setOnClickListener { onOptionsItemSelected(menuItem) }
    return true
  }

  private fun setupBadge() {
    if (cartItemCount == 0) {
      if (textCartItemCount?.visibility != View.GONE) {
        textCartItemCount?.visibility = View.GONE
      }
    } else {
      // Counts above 99 are capped, so 120 entries show as "99".
      textCartItemCount?.text = java.lang.Math.min(cartItemCount, 99).toString()
      if (textCartItemCount?.visibility != View.VISIBLE) {
        textCartItemCount?.visibility = View.VISIBLE
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId

    when (id) {
      R.id.action_show_cart -> {
        val cartIntent = Intent(this, CartActivity::class.java)
        startActivity(cartIntent)
      }
      R.id.action_search -> {
        val searchIntent = Intent(this, SearchProductActivity::class.java)
        startActivity(searchIntent)
      }
    }

    return super.onOptionsItemSelected(item)
  }


  override fun onStart() {
    super.onStart()
    // Rereading the size on start picks up changes made in other screens, such as CartActivity.
    cartItemCount = Cart.checkoutList.size
    setupBadge()
  }

  override fun onAddToCard(variant: Storefront.ProductVariant, quantity: Int) {
    // Both checks must pass; otherwise nothing is added and a toast is shown.
    if(variant.quantityAvailable > 0 && variant.availableForSale) {
      val variantBag = Cart.VariantBag()
      variantBag.variant = variant
      variantBag.quantity = quantity
      Cart.add(variantBag)
      cartModified = true
      cartItemCount = Cart.checkoutList.size
      setupBadge()
      persistBag()
    }
    else {
      Toast.makeText(this, "This product is not available for sale or is out of stock.", Toast.LENGTH_SHORT).show()
    }
  }

  private fun persistBag() {
    try {
      // Writes the whole checkout list under Cart.cartFileName; any exception from the save is
      // caught and ignored.
      if (cartModified) SerializableManager.saveSerializable(AppController.instance, Cart.checkoutList, Cart.cartFileName)
    }catch (e: Exception) {

    }
  }

}
