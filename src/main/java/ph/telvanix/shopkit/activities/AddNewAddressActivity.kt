/*
 * Shows the add-address screen by placing a new AddNewAddressFragment into the content_add_address
 * container on each onCreate, with the toolbar back image acting as a back press.
 */
package ph.telvanix.shopkit.activities

import android.os.Bundle
import android.widget.ImageView
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.account.AddNewAddressFragment

class AddNewAddressActivity : FullscreenActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_address)
        setSupportActionBar(findViewById(R.id.toolbar))

        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        // replace swaps out any fragment already in the container instead of stacking a second one
        // on top.
        fragmentTransaction.replace(R.id.content_add_address, AddNewAddressFragment())
        fragmentTransaction.commit()

        val buttonBack = findViewById<ImageView>(R.id.button_up)
        buttonBack?.setOnClickListener {
            onBackPressed()
        }
    }

}
