/*
 * Reacts to a customer search by email. Once the command finishes, an empty customer list lets
 * checkout proceed through doCheckout, while any match shows a "User Found" alert instead. Errors
 * show a generic retry alert.
 */
package ph.telvanix.shopkit.activities

import androidx.appcompat.app.AlertDialog
import ph.telvanix.shopkit.admin.command.CommandListener
import ph.telvanix.shopkit.admin.command.SearchCustomerApi

class UserCheckListener(private val activity: CartActivity,
                        private val searchCustomerApi: SearchCustomerApi,
                        private val email: String) : CommandListener {

    override fun onCommandPreExecute() {
        // noop
    }

    override fun onCommandPostExecute() {
        activity.runOnUiThread {
            // The search result and its customers list must both be set by the time post-execution
            // runs; a null in either throws.
            if (searchCustomerApi.result!!.customers!!.isEmpty()) {
                activity.doCheckout()
            } else {
                val message = "$email is already registered."
                alert("User Found", message)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        alert("Error", "Please try again.")
    }

    /**
     * The dialog is built inside runOnUiThread, so callers on any thread can use this; no buttons
     * are added to it.
     */
    private fun alert(title: String, message: String) {
        activity.runOnUiThread {
            val builder = AlertDialog.Builder(activity).apply {
                setTitle(title)
                setMessage(message)
            }
            builder.create().show()
        }
    }
}
