/*
 * Handles the checkoutCreate mutation result. On success it extracts the new checkout's ID and
 * passes it, with the activity's stored email, to doCheckout. On failure it shows an error dialog.
 * Both paths hide the loading spinner on the UI thread.
 */
package ph.telvanix.shopkit.activities

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront.Checkout
import com.shopify.buy3.Storefront.CheckoutCreatePayload
import com.shopify.buy3.Storefront.Mutation
import com.shopify.graphql.support.ID
import ph.telvanix.shopkit.R

class CheckoutCallback(private val activity: CartActivity)
    : (GraphCallResult<Mutation>) -> Unit {

    override fun invoke(result: GraphCallResult<Mutation>) {
        if (result is GraphCallResult.Success) {
            activity.runOnUiThread {
                activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
                // The ID is read through the generic field map (data, then the "checkoutCreate"
                // payload, its "checkout", then "id"); a missing entry or unexpected type throws
                // here.
                val checkoutId = (((result.response.data!!)["checkoutCreate"] as CheckoutCreatePayload)
                        ["checkout"] as Checkout)["id"] as ID
                // The activity's email must be set before this mutation is sent, since a null
                // throws at this point.
                val email = activity.email!!
                activity.doCheckout(checkoutId, email)
            }
        } else {
            activity.runOnUiThread {
                activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
                val builder = AlertDialog.Builder(activity).apply {
                    setMessage((result as GraphCallResult.Failure).error.message)
                    setTitle("Error")
                    setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                builder.create().show()
            }
        }
    }
}
