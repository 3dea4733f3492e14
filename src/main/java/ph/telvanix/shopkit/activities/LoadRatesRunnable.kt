/*
 * Hides the loading spinner, then asks the activity to load shipping rates for the stored checkout
 * ID; it touches views, so it needs the UI thread.
 */
package ph.telvanix.shopkit.activities

import android.view.View
import android.widget.ProgressBar
import com.shopify.graphql.support.ID
import ph.telvanix.shopkit.R

class LoadRatesRunnable(private val activity: CartActivity,
                        private val checkoutId: ID) : Runnable {

    override fun run() {
        activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
        activity.loadShippingRates(checkoutId)
    }
}
