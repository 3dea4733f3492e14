/*
 * Handles the customer query by prefilling the checkout address form. It prefers the activity's
 * default address and otherwise takes the customer's first saved address, storing the choice in
 * the activity's shared mailingAddress. It then switches the screen from the cart section to the
 * customer-info section. A failed query shows an error dialog whose OK button also closes the
 * activity.
 */
package ph.telvanix.shopkit.activities

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront.MailingAddress
import com.shopify.buy3.Storefront.QueryRoot
import ph.telvanix.shopkit.R

class CustomerAddressCallback(private val activity: CartActivity)
    : (GraphCallResult<QueryRoot>) -> Unit {

    override fun invoke(result: GraphCallResult<QueryRoot>) {
        if (result is GraphCallResult.Failure) {
            val errorMessage = result.error.message
            activity.runOnUiThread {
                activity.findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
                val builder = AlertDialog.Builder(activity).apply {
                    setMessage(errorMessage)
                    setTitle("Error")
                    setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                        // Finishing here means a failed lookup ends the screen instead of leaving
                        // an unfilled form open.
                        activity.finish()
                    }
                }
                builder.create().show()
            }
        } else {
            activity.runOnUiThread {
                val customerData = ((result as GraphCallResult.Success).response).data!!
                val addressEdges = customerData.customer.addresses.edges
                // With no saved addresses the form fields keep their current contents, but the
                // spinner is still hidden and the sections still switch below.
                if (addressEdges.isNotEmpty()) {
                    // getDefaultAddress is tried first; only when it yields null is the node of
                    // edge 0 used, which exists because the list was checked non-empty.
                    activity.mailingAddress = activity.getDefaultAddress()
                    if (activity.mailingAddress == null) {
                        activity.mailingAddress = customerData.customer.addresses.edges[0]["node"] as MailingAddress
                    }
                    activity.findViewById<EditText>(R.id.edittext_firstname)?.setText(activity.mailingAddress!!.firstName)
                    activity.findViewById<EditText>(R.id.edittext_lastname)?.setText(activity.mailingAddress!!.lastName)
                    activity.findViewById<EditText>(R.id.address1)?.setText(activity.mailingAddress!!.address1)
                    activity.findViewById<EditText>(R.id.address2)?.setText(activity.mailingAddress!!.address2)
                    activity.findViewById<EditText>(R.id.city)?.setText(activity.mailingAddress!!.city)
                    activity.findViewById<EditText>(R.id.input_zip_code)?.setText(activity.mailingAddress!!.zip)

                    // Only an index above zero changes the spinner, so a lookup returning 0 or a
                    // negative value leaves the current selection as it is.
                    val countryIndex = activity.findCountryIndex(activity.mailingAddress!!.country)
                    if (countryIndex > 0) {
                        activity.findViewById<Spinner>(R.id.country)?.setSelection(countryIndex)
                    }

                    // A null province skips the lookup entirely, leaving the province spinner
                    // untouched.
                    if (activity.mailingAddress!!.province != null) {
                        val provinceIndex = activity.findProvinceIndex(activity.mailingAddress!!.province)
                        if (provinceIndex > 0) {
                            activity.findViewById<Spinner>(R.id.province)?.setSelection(provinceIndex)
                        }
                    }
                }
                // These steps run whether or not an address was found, moving the user from the
                // cart view to the customer-info form.
                activity.findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.my_cart_section)?.visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.cust_info_section)?.visibility = View.VISIBLE
            }
        }
    }
}
