/*
 * Hosts an EditAddressFragment for a Storefront.MailingAddress that the launching intent passes
 * under MAILING_ADDRESS, with a toolbar whose up button acts as back.
 */
package ph.telvanix.shopkit.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.shopify.buy3.Storefront
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.account.EditAddressFragment

/**
 * Intent extra key under which callers put the address to edit.
 */
const val MAILING_ADDRESS = "key.mailing.address"

class EditAddressActivity : FullscreenActivity () {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.setContentView(R.layout.activity_edit_address)
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)
    findViewById<ImageView>(R.id.button_up)?.setOnClickListener { onBackPressed() }
    // The as? cast gives null if the extra is missing or of another type, and the !! then throws,
    // so every launcher must set this extra.
    val editAddressFragment = EditAddressFragment.newInstance((intent.getSerializableExtra(MAILING_ADDRESS) as? Storefront.MailingAddress)!!)
    val fragmentTransaction =
      supportFragmentManager.beginTransaction()
    fragmentTransaction.replace(R.id.content_edit_address, editAddressFragment)
    fragmentTransaction.commit()
  }

}
