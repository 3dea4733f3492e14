/*
 * Receives the shipping-rate poll started by CartActivity.loadShippingRates and chooses the next
 * step. With no rates it goes straight to the web checkout. Otherwise it shows the courier list
 * and wires the go-to-payment button, which saves the chosen rate through updateShippingRate. The
 * checkout id is kept only for that call, and a failed query closes the activity once its error
 * dialog is dismissed.
 */
package ph.telvanix.shopkit.activities

import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront.Checkout
import com.shopify.buy3.Storefront.QueryRoot
import com.shopify.graphql.support.ID
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.data.CourierAdapter

class LoadShippingRatesCallback(
        private val activity: CartActivity,
        private val checkoutId: ID
) :
        Function1<GraphCallResult<QueryRoot>, Unit> {
    override fun invoke(result: GraphCallResult<QueryRoot>) {
        when (result) {
            is GraphCallResult.Success -> {
                val response = result.response
                // Parsing runs inside the posted block together with the view changes, so all of
                // it happens on the main thread.
                this.activity.runOnUiThread {
                    this.activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE

                    val data = response.data
                    // The node lookup holds the checkout. A null node throws the TypeCastException
                    // below instead of continuing.
                    val checkout = data!!["node"] as Checkout?
                            ?: throw TypeCastException("null cannot be cast to non-null type com.shopify.buy3.Storefront.Checkout")

                    val availableShippingRates = checkout.availableShippingRates
                    val shippingRates =
                            if (availableShippingRates != null) availableShippingRates.shippingRates
                            else null

                    // Null or empty rates skip the courier choice. showCheckoutWebUrl then hides
                    // the spinner and marks step 4.
                    if (shippingRates === null || shippingRates.isEmpty()) {
                        this.activity.showCheckoutWebUrl()
                    } else {
                        this.activity.findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE

                        // The adapter receives the rate list and tracks which rate the user picks.
                        val courierAdapter = CourierAdapter(this.activity, shippingRates)
                        // Set the list for listview
                        this.activity.findViewById<ListView>(R.id.courier_listview)?.adapter = courierAdapter

                        // Only the shipping section stays visible. The cart and customer sections
                        // become INVISIBLE, so they keep their space.
                        val my_cart_section = this.activity.findViewById<View>(R.id.my_cart_section)
                        my_cart_section?.visibility = View.INVISIBLE

                        val cust_info_section = this.activity.findViewById<View>(R.id.cust_info_section)
                        cust_info_section?.visibility = View.INVISIBLE

                        val shipping_info_section = this.activity.findViewById<View>(R.id.shipping_info_section)
                        shipping_info_section?.visibility = View.VISIBLE

                        // Listen to the go-to-payment button
                        val button_goto_payment = this.activity.findViewById<Button>(R.id.button_goto_payment)
                        // The adapter's selection is read when the button is clicked, not when the
                        // listener is set.
                        button_goto_payment?.setOnClickListener {
                            val shippingRate = courierAdapter.selectedShippingRate
                            // A chosen rate goes to updateShippingRate with the id this callback
                            // was built with.
                            if (shippingRate != null) {
                                // Save the selected shipping rate on the checkout.
                                this.activity.updateShippingRate(checkoutId, shippingRate)
                            } else {
                                // With no rate selected, the user stays on this step until one is
                                // chosen.
                                val alertDialog = AlertDialog.Builder(this.activity)
                                alertDialog.setMessage("Please select one shipping method")
                                alertDialog.setPositiveButton("OK") { dialog, _ ->
                                    dialog.dismiss()
                                }
                                alertDialog.show()
                            }
                        }
                    }
                }
            }
            is GraphCallResult.Failure -> {
                this.activity.runOnUiThread {
                    this.activity.findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
                    // loadShippingRates() error
                    val error = result.error
                    val alertDialog = AlertDialog.Builder(this.activity)
                    alertDialog.setMessage(error.message)
                    alertDialog.setTitle("Error")
                    // Unlike the other callbacks, dismissing this error also closes the activity.
                    alertDialog.setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                        this.activity.finish()
                    }
                    alertDialog.show()
                }
            }
        }
    }
}
