/*
 * Shows the signed-in customer's name and email, the customer's saved mailing addresses and a
 * default address stored on the device. Each time the fragment resumes, it fills the header from
 * Session.customer and sends the address query with Session.loginToken through the shared graph
 * client. The callback moves onto the UI thread, fills the ListView with an AddressAdapter, and
 * then reads the default address from a serialized file whether or not the query succeeded.
 * rootView is set in onCreateView, which runs before onResume, so it exists by the time the
 * callback reads it.
 */
package ph.telvanix.shopkit.activities.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.activities.AddNewAddressActivity
import ph.telvanix.shopkit.storefront.Session
import ph.telvanix.shopkit.storefront.StorefrontManager

/**
 * File name that getDefaultAddress passes to SerializableManager to read the stored default
 * address.
 */
const val DEFAULT_ADDRESS_FILENAME: String = "default_address.obj"

class MailingAddressFragment : Fragment() {

    companion object {
        fun newInstance(): MailingAddressFragment {
            return MailingAddressFragment()
        }
    }

    private lateinit var rootView: View

    private fun getCustomerAddresses() {
        val customer = Session.customer
        // displayName is read by field name through get and cast to a nullable String, so a null
        // customer leaves both header texts empty.
        view?.findViewById<TextView>(R.id.customer_display_name)?.text = customer?.get("displayName") as String?
        view?.findViewById<TextView>(R.id.customer_email)?.text = customer?.email

        view?.findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE
        val client = AppController.instance.storefrontGraphManager.graphClient
        val query = StorefrontManager.getInstance().createCustomerAddressQuery(Session.loginToken)
        // The result handler wraps its work in runOnUiThread because it touches views; if the
        // fragment has no activity by then, nothing in the handler runs.
        client.queryGraph(query).enqueue { result: GraphCallResult<Storefront.QueryRoot> ->
            activity?.runOnUiThread(Runnable{
                if (result is GraphCallResult.Success) {
                    val list: ArrayList<Storefront.MailingAddress> = ArrayList<Storefront.MailingAddress>()
                    // Expects a successful response to carry customer and addresses; each edge's
                    // node becomes one list entry, so three edges give a list of three addresses.
                    for (edge in result.response.data!!.customer!!.addresses!!.edges) {
                        list.add(edge.get("node") as Storefront.MailingAddress)
                    }

                    val addressListView = (rootView.findViewById<ListView>(R.id.address_listview))
                    val adapter = AddressAdapter(requireContext(), list)
                    // The remove listener is set only when the host activity implements the
                    // interface; otherwise the adapter keeps whatever listener it starts with.
                    if (activity is AddressAdapter.OnRemoveAddressListener) {
                        adapter.onRemoveAddressListener = activity as AddressAdapter.OnRemoveAddressListener
                    }
                    addressListView.adapter = adapter
                }

                //set default add
                getDefaultAddress()

                view?.findViewById<ProgressBar>(R.id.loading)?.visibility = View.INVISIBLE
            })
        }

    }

    /**
     * Any read or cast failure is treated the same as a missing address, so the default-address
     * layout is hidden instead of showing partial data.
     */
    internal fun getDefaultAddress() {
        try {
            val defaultAddress = SerializableManager.readSerializable(requireContext(), DEFAULT_ADDRESS_FILENAME) as Storefront.MailingAddress?
            if (defaultAddress != null) {
                view?.findViewById<TextView>(R.id.text_line1)?.text = defaultAddress.firstName + " " + defaultAddress.lastName
                // trimIndent strips the shared indentation so each field sits on its own line; a
                // null field prints as the text null.
                view?.findViewById<TextView>(R.id.text_line2)?.text = """
                    ${defaultAddress.phone}
                    ${defaultAddress.address1}
                    ${defaultAddress.address2}
                    ${defaultAddress.city}
                    ${defaultAddress.province}
                    ${defaultAddress.country}
                    ${defaultAddress.zip}
        
                    """.trimIndent()

                view?.findViewById<View>(R.id.default_address_layout)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<View>(R.id.default_address_layout)?.visibility = View.GONE
            }

        } catch (e: Exception) {
            view?.findViewById<View>(R.id.default_address_layout)?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_account_address, null)

        rootView.findViewById<TextView>(R.id.button_add_address)?.setOnClickListener(View.OnClickListener {
            startActivity(Intent(requireActivity(), AddNewAddressActivity::class.java))
        })

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is queried again after returning from
        // AddNewAddressActivity.
        getCustomerAddresses()
    }
}
