/*
 * Handles the result of the checkout mutation on the UI thread by hiding the loading spinner and
 * then taking one of two paths. If a discount code was entered, it applies the code to the
 * checkout. Otherwise it builds a MailingAddress from the address form, stores it in the
 * activity's shared mailingAddress, and continues the checkout with it. Any failed result shows an
 * error dialog carrying the error's message.
 */
package ph.telvanix.shopkit.activities

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront.MailingAddress
import com.shopify.buy3.Storefront.Mutation
import com.shopify.graphql.support.ID
import ph.telvanix.shopkit.R

class CheckoutAddressCallback(private val activity: CartActivity,
                              private val checkoutId: ID)
    : (GraphCallResult<Mutation>) -> Unit {

    /**
     * The whole body is posted with runOnUiThread, so every view read and write below happens on
     * the UI thread, whichever thread delivers the result.
     */
    override fun invoke(result: GraphCallResult<Mutation>) = activity.runOnUiThread {
        activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
        if (result is GraphCallResult.Success) {
            val couponCode = activity.findViewById<EditText>(R.id.discount_code_input)
                    ?.text.toString()
            // A non-empty code takes precedence: the address is not rebuilt and the flow goes to
            // updateDiscountCode instead of doCheckout.
            if (couponCode.isNotEmpty()) {
                activity.updateDiscountCode(checkoutId, couponCode)
            } else {
                // Each field uses safe calls, so a view absent from the layout leaves that field
                // null instead of throwing; spinner fields take the string form of the selected
                // item.
                activity.mailingAddress = MailingAddress().apply {
                    setFirstName(activity.findViewById<EditText>(R.id.edittext_firstname)
                            ?.text?.toString())
                    setLastName(activity.findViewById<EditText>(R.id.edittext_lastname)
                            ?.text?.toString())
                    setAddress1(activity.findViewById<EditText>(R.id.address1)
                            ?.text?.toString())
                    setAddress2(activity.findViewById<EditText>(R.id.address2)
                            ?.text?.toString())
                    setCity(activity.findViewById<EditText>(R.id.city)
                            ?.text?.toString())
                    setProvince(activity.findViewById<Spinner>(R.id.province)
                            ?.selectedItem?.toString())
                    setCountry(activity.findViewById<Spinner>(R.id.country)
                            ?.selectedItem?.toString())
                    setZip(activity.findViewById<EditText>(R.id.input_zip_code)
                            ?.text?.toString())
                }

                // The non-null assertion holds because mailingAddress was assigned in the
                // statement just above on this same thread.
                activity.doCheckout(checkoutId, activity.mailingAddress!!)
            }
        } else {
            // Every result that is not Success is read as Failure here.
            val error = (result as GraphCallResult.Failure).error
            activity.runOnUiThread {
                val builder = AlertDialog.Builder(activity).apply {
                    setMessage(error.message)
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
