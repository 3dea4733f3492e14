/*
 * Receives the mutation from CartActivity.updateShippingRate. Success moves to the final step
 * through showCheckoutWebUrl, which loads Session.checkoutWebUrl. Failure hides the spinner and
 * shows the error, and the courier list stays on screen.
 */
package ph.telvanix.shopkit.activities

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront.Mutation
import ph.telvanix.shopkit.R

class UpdateShippingRateCallback(private val activity: CartActivity) :
        Function1<GraphCallResult<Mutation>, Unit> {
    override fun invoke(result: GraphCallResult<Mutation>) {
        when (result) {
            is GraphCallResult.Success -> {
                // The response is not inspected: any Success result advances, and
                // showCheckoutWebUrl hides the spinner itself.
                this.activity.runOnUiThread { this.activity.showCheckoutWebUrl() }
            }
            is GraphCallResult.Failure -> {
                val error = result.error
                this.activity.runOnUiThread {
                    // The go-to-payment button keeps its listener, so another rate can be
                    // submitted after this error.
                    this.activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
                    val alertDialog = AlertDialog.Builder(this.activity)
                    alertDialog.setMessage(error.message)
                    alertDialog.setTitle("Error")
                    alertDialog.setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                    }
                    alertDialog.show()
                }
            }
        }
    }
}
