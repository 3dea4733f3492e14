/*
 * Lets a user request a password reset email for a registered customer. Pressing the button checks
 * that the email field is not empty, then runs an admin customer search for that address. A match
 * sends the Storefront `customerRecover` mutation, and no match shows an alert. A progress bar is
 * shown when the search starts and hidden by whichever alert or result dialog ends the flow.
 * Results arrive in asynchronous callbacks, so their UI work is posted through `runOnUiThread`.
 */
package ph.telvanix.shopkit.activities.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.EditTextValidator
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.admin.command.CommandListener
import ph.telvanix.shopkit.admin.command.SearchCustomerApi
import ph.telvanix.shopkit.storefront.Session

class PasswordResetFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): PasswordResetFragment {
            return PasswordResetFragment()
        }
    }

    /**
     * Hides the loading indicator and shows a dialog with no buttons. It is posted to the UI
     * thread because it is called from the search listener's callbacks.
     */
    private fun alert(title: String, message: String) {
        requireActivity().runOnUiThread {
            view?.findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
            val alertDialog = AlertDialog.Builder(requireActivity())
            alertDialog.setTitle(title)
            alertDialog.setMessage(message)
            alertDialog.show()
        }
    }

    /**
     * The progress bar made visible here stays on until `alert` or the mutation callback in
     * `sendPasswordResetLink` hides it.
     */
    private fun checkIfUserExistsDoReset(email: String) {
        view!!.findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE

        val searchCustomerApi = SearchCustomerApi( email, AppController.instance.apiEndpoint, AppController.instance.adminApiConnector )
        searchCustomerApi.executeAsync(object: CommandListener {
            override fun onCommandPreExecute() {
            }

            override fun onCommandPostExecute() {
                // The flow continues only if the search returned at least one customer, and the
                // reset email goes to the address that was typed.
                val searchCustomer = searchCustomerApi.result!!
                // Only send the reset link to customers that are actually registered
                if (searchCustomer.customers!!.isNotEmpty()) {
                    sendPasswordResetLink(email)
                } else {
                    alert("User Not Found", "$email is not registered.")
                }
            }

            // Any search failure ends in a generic message and hides the loader.
            override fun onError(throwable: Throwable) {
                alert("Error", "Please try again.")
            }

        })
    }

    /**
     * Requests `userErrors` field and message in the mutation. Only the result type (`Success` or
     * not) decides which dialog appears, and those fields are not read.
     */
    private fun sendPasswordResetLink(email: String) {
        val mutationQuery = Storefront.mutation { mutation ->
            mutation.customerRecover(email) { query ->
                query.userErrors { userError ->
                    userError.field()
                        .message()
                }
            }
        }

        (AppController
            .instance
            .storefrontGraphManager
            .graphClient
            .mutateGraph( mutationQuery ) )
            .enqueue {
                // If the fragment is no longer attached to an activity when the call returns,
                // `activity` is null and nothing is shown.
                activity?.runOnUiThread {
                    view?.findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
                    if (it is GraphCallResult.Success) {
                        AlertDialog.Builder(requireContext())
                            .setTitle("Reset Your Password")
                            .setMessage("Follow the link sent to $email to reset your customer account password at Sample Store.")
                            .setPositiveButton("OK") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setCancelable(false)
                            .show()
                    } else {
                        // The non-cancelable dialog can be closed only with its button. Retry only
                        // dismisses it, so the user must press the reset button again to start
                        // over.
                        AlertDialog.Builder(requireContext())
                            .setTitle("Reset Your Password")
                            .setMessage("An error occurred while trying to reset your customer account password at Sample Store.")
                            .setPositiveButton("Retry") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setCancelable(false)
                            .show()
                    }
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_password_reset, container, false)

        val textView = root.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_email)
        // A signed-in customer's email is prefilled. Otherwise the field is enabled so an address
        // can be typed.
        if (Session.customer != null) {
            textView.text = Session.customer!!.email
        } else {
            textView.isEnabled = true
        }

        root.findViewById<Button>(R.id.button_reset_password).setOnClickListener {
            // If the field is empty, the validator receives the error text and no search starts.
            if (EditTextValidator.isNotEmpty(textView as EditText, "This field is required.")) {
                checkIfUserExistsDoReset(textView.text.toString())
            }
        }

        return root
    }
}
