/*
 * Receives the discount-code mutation sent by CartActivity.updateDiscountCode. On success it
 * rebuilds the activity's mailingAddress from the form's current values and passes it to
 * doCheckout(checkout, address), where DoCheckoutCallback carries on toward shipping rates. The
 * response body is never read. On failure it hides the spinner and shows the error, and the chain
 * stops there.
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

class UpdateDiscountCodeCallback(
        private val activity: CartActivity,
        private val checkoutId: ID
) :
        Function1<GraphCallResult<Mutation>, Unit> {
    override fun invoke(result: GraphCallResult<Mutation>) {
        when (result) {
            is GraphCallResult.Success -> {
                // A fresh MailingAddress replaces any earlier one, so stale values never
                // carry over.
                this.activity.runOnUiThread {
                // Built inside the posted block, so the form views are read on the main thread.
                this.activity.mailingAddress = MailingAddress()
                // Missing views leave the field null.
                this.activity.mailingAddress?.setFirstName(this.activity.findViewById<EditText>(R.id.edittext_firstname)?.text?.toString())
                this.activity.mailingAddress?.setLastName(this.activity.findViewById<EditText>(R.id.edittext_lastname)?.text?.toString())
                this.activity.mailingAddress?.setAddress1(this.activity.findViewById<EditText>(R.id.address1)?.text?.toString())
                this.activity.mailingAddress?.setAddress2(this.activity.findViewById<EditText>(R.id.address2)?.text?.toString())
                this.activity.mailingAddress?.setCity(this.activity.findViewById<EditText>(R.id.city)?.text?.toString())
                // The spinners supply their selected item's text, or null when nothing is
                // selected.
                this.activity.mailingAddress?.setProvince(this.activity.findViewById<Spinner>(R.id.province)?.selectedItem?.toString())
                this.activity.mailingAddress?.setCountry(this.activity.findViewById<Spinner>(R.id.country)?.selectedItem?.toString())
                this.activity.mailingAddress?.setZip(this.activity.findViewById<EditText>(R.id.input_zip_code)?.text?.toString())

                // mailingAddress was assigned just above in this same block, so the !! holds. It
                // is sent to the checkout id this callback was built with.
                this.activity.doCheckout(this.checkoutId, this.activity.mailingAddress!!)
                }
            }
            is GraphCallResult.Failure -> {
                val error = result.error
                // The chain ends here: there is no retry, and the form keeps its values.
                this.activity.runOnUiThread {
                    // updateDiscountCode() error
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
