/*
 * Shows the onboarding pages in a ViewPager on a fullscreen screen, and moves on to MainActivity
 * when the get-started button is tapped.
 */
package ph.telvanix.shopkit.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.activities.ui.home.OnboardingPagerAdapter

class OnboardingActivity : FullscreenActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_onboarding)

    // Make activity fullscreen
    val decorView: View = window.decorView
    val uiVisibility: Int = decorView.systemUiVisibility
    // Copies the decor view's current visibility flags into systemUiVisibility before
    // hideSystemUIAndNavigation changes them.
    systemUiVisibility = uiVisibility
    hideSystemUIAndNavigation(this)

    // Initiate a page adapter for the onboarding pages
    val pagerAdapter: PagerAdapter = OnboardingPagerAdapter(this, supportFragmentManager)

    val viewPager: ViewPager = findViewById(R.id.view_pager)
    viewPager.adapter = pagerAdapter

    findViewById<Button>(R.id.button_get_started)?.setOnClickListener {
      val intent = Intent(this, MainActivity::class.java)
      startActivity(intent)
      // finish() drops onboarding from the back stack, so pressing back in MainActivity does not
      // return here.
      finish()
    }

  }
}
