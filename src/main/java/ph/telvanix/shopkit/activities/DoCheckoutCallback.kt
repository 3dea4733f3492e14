/*
 * Receives the result of the shipping-address mutation sent by CartActivity.doCheckout(checkout,
 * address). On success it stores the checkout's web URL in Session and posts LoadRatesRunnable for
 * the same checkout id. On failure it hides the spinner and shows the error message, and the flow
 * stops without a retry.
 */
package ph.telvanix.shopkit.activities

import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.ProgressBar
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront.Checkout
import com.shopify.buy3.Storefront.CheckoutShippingAddressUpdatePayload
import com.shopify.buy3.Storefront.Mutation
import com.shopify.graphql.support.ID
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.storefront.Session

class DoCheckoutCallback(
        private val activity: CartActivity,
        private val checkoutId: ID
) :
        Function1<GraphCallResult<Mutation>, Unit> {
    override fun invoke(result: GraphCallResult<Mutation>) {
        when (result) {
            is GraphCallResult.Success -> {
                val mutation = result.response.data
                // The !! and the casts throw if the response has no data, or if the payload or its
                // checkout is absent.
                val payload = mutation!!["checkoutShippingAddressUpdate"] as CheckoutShippingAddressUpdatePayload
                val checkout = payload.get("checkout") as Checkout

                // Stored before rates are loaded, because showCheckoutWebUrl later reads it and
                // throws when it is null.
                Session.checkoutWebUrl = checkout.get("webUrl") as String?

                this.activity.runOnUiThread(LoadRatesRunnable(activity, checkoutId))
            }
            is GraphCallResult.Failure -> {
                val error = result.error
                // View work is posted to the main thread, whatever thread the call completes on.
                this.activity.runOnUiThread {
                    // doCheckout() error
                    this.activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
                    val alertDialog = AlertDialog.Builder(this.activity)
                    alertDialog.setMessage(error.message)
                    alertDialog.setTitle("Error")
                    alertDialog.setPositiveButton("OK", DismissOnClickListener)
                    alertDialog.show()
                }
            }
        }
    }
}
