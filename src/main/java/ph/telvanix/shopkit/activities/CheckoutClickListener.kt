/*
 * Handles the cart's checkout button. It records the buyer's email on the activity, shows the
 * spinner, and then either opens the customer step or, when the cart is empty, shows a dialog.
 */
package ph.telvanix.shopkit.activities

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.storefront.Session

class CheckoutClickListener(private val activity: CartActivity) :
        View.OnClickListener {

    override fun onClick(v: View) {
        // The email must be set before displayCustomerPayAddress runs, because that method
        // displays it.
        if (Session.loginToken === null) {
            //未登录时从text_email读取email
            val emailStr = this.activity.findViewById<EditText>(R.id.text_email)?.text.toString()
            this.activity.email = emailStr
        } else {
            //Session中有已登录的用户信息(email)
            this.activity.email = Session.customer?.email
        }

        // Shown first in every case. The empty-cart dialog hides it again when OK is tapped.
        activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE

        if (Cart.checkoutList.isNotEmpty()) {
            this.activity.displayCustomerPayAddress()
        } else {
            //没有选择产品的情况, 弹出对话框
            val alertDialog = AlertDialog.Builder(this.activity)
            alertDialog.setMessage("Please select item(s) to checkout")
            alertDialog.setPositiveButton("OK") { dialog, _ ->
                this.activity.findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
                dialog.dismiss()
            }
            alertDialog.show()
        }
    }
}
