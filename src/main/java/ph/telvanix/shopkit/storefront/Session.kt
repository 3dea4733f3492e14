/*
 * Keeps the signed-in customer's state: the login token and its expiry persist in private shared
 * preferences, while customer, photo, checkout URL and payment live only in memory.
 * setCustomerAccessToken stores a new token and flags whether it changed; endLoginSession removes
 * the stored token and clears the in-memory customer.
 */
package ph.telvanix.shopkit.storefront

import android.content.Context
import com.shopify.buy3.Storefront
import org.joda.time.DateTime
import ph.telvanix.shopkit.AppController
import java.io.File

object Session {

    private val prefs =
        AppController.instance.getSharedPreferences("shopkit.session", Context.MODE_PRIVATE)
    /**
     * One editor is reused by every write, and changes reach storage only when commit is called.
     */
    private val editor = prefs.edit()

    var customer: Storefront.Customer? = null
    private var customerAccessToken: Storefront.CustomerAccessToken? = null
    /**
     * Backed by Memory rather than preferences, so the photo does not survive a restart; assigning
     * null removes the entry.
     */
    var customerPhoto: File?
        get() {
            return Memory.get("customer_profile_pic") as? File
        }
        set(value) {
            if(value == null) {
                Memory.remove("customer_profile_pic")
            }
            else {
                Memory.put("customer_profile_pic",value)
            }
        }

    var checkoutWebUrl: String? = null
    var creditCardPayment: CreditCardPayment? = null

    var isLoginSessionChanged: Boolean = false
        private set

    val loginToken: String?
        get() {
            return prefs.getString("login_token", null)
        }

    val loginTokenExpiry: String?
        get() {
            return prefs.getString("login_token_expiresAt", null)
        }

    fun setCustomerAccessToken(customerAccessToken: Storefront.CustomerAccessToken) {
        val accessTokenStr = customerAccessToken.getAccessToken()
        // Compared before the new token is written; a first login, with nothing stored yet, also
        // counts as changed.
        isLoginSessionChanged = !accessTokenStr.equals(loginToken)

        editor.putString("login_token", accessTokenStr)
        editor.putString("login_token_expiresAt",
            (customerAccessToken.getExpiresAt() as DateTime).toString("MM/dd/yyyy HH:mm:ss"))
        editor.commit()

        Session.customerAccessToken = customerAccessToken
    }

    fun endLoginSession(): Boolean {
        editor.remove("login_token")
        editor.remove("login_token_expiresAt")
        customer = null
        customerPhoto = null
        isLoginSessionChanged = true
        // Returns false when the preference write fails, though the in-memory fields are already
        // cleared by then.
        return editor.commit()
    }
}
