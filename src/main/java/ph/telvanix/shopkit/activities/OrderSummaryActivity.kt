/*
 * Shows a summary of the order: the items in Cart.checkoutList are listed, and any special
 * instructions and discount code stored earlier in Memory fill their fields.
 */
package ph.telvanix.shopkit.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.data.Cart
import ph.telvanix.shopkit.activities.ui.data.CartAdapter
import ph.telvanix.shopkit.storefront.Memory

class OrderSummaryActivity : FullscreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_summary)

        val listProducts = findViewById<ListView>(R.id.listview_products)
        // With an empty checkout list no adapter is set, so the list shows nothing.
        if (!Cart.checkoutList.isEmpty())
            listProducts?.adapter = CartAdapter(this, Cart.checkoutList, false)

        findViewById<ImageView>(R.id.button_up)?.setOnClickListener { onBackPressed() }

        // as? String gives null for a missing or non-string value, and in that case the field
        // keeps the text it has from the layout.
        val special_instructions = Memory.get("special_instructions") as? String
        val discount_code = Memory.get("discount_code") as? String
        if (special_instructions != null) findViewById<TextView>(R.id.special_instruction_input)?.text = special_instructions
        if (discount_code != null) findViewById<TextView>(R.id.discount_code_input)?.text = discount_code

    }

}
