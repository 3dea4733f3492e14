/*
 * Lists the orders already cached on Session.customer without sending any query. onCreateView
 * inflates the layout and keeps it in rootView; onActivityCreated runs afterwards, unwraps each
 * order edge into a list and hands that list to OrdersAdapter. With no customer in the session,
 * the ListView gets no adapter.
 */
package ph.telvanix.shopkit.activities.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.storefront.Session

class OrdersFragment : Fragment() {

    companion object {
        fun newInstance(): OrdersFragment {
            return OrdersFragment()
        }
    }

    private lateinit var rootView: View

    /**
     * Runs after onCreateView, so rootView is already initialized here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val customer = Session.customer

        customer?.let { currentCustomer ->
            val orderList: ArrayList<Storefront.Order> = ArrayList<Storefront.Order>()
            // Expects the cached customer to have been fetched with its orders and their edges,
            // since both are read by name and cast.
            for(edge in (currentCustomer.get("orders") as Storefront.OrderConnection)?.get("edges") as List<Storefront.OrderEdge>)
            {
                orderList.add(edge?.get("node") as Storefront.Order)
            }

            val ordersListView =
                (rootView.findViewById<ListView>(R.id.orders_listview))
            ordersListView.adapter =
                OrdersAdapter(requireContext(), orderList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_account_orders, null)

        return rootView
    }
}
