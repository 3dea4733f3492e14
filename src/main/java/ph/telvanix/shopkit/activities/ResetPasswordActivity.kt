/*
 * Hosts a PasswordResetFragment in the forgot-password layout, with a toolbar whose up button acts
 * as back.
 */
package ph.telvanix.shopkit.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.account.PasswordResetFragment

class ResetPasswordActivity : FullscreenActivity () {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.setContentView(R.layout.activity_forgot_password)
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)
    findViewById<ImageView>(R.id.button_up)?.setOnClickListener { onBackPressed() }

    val passwordResetFragment = PasswordResetFragment()
    val fragmentTransaction =
      supportFragmentManager.beginTransaction()
    // replace puts the fragment into content_reset on each onCreate and removes whatever fragment
    // that container already held.
    fragmentTransaction.replace(R.id.content_reset, passwordResetFragment)
    fragmentTransaction.commit()
  }

}
