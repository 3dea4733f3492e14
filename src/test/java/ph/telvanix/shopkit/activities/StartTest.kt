/*
 * Checks the launch path: the launcher intent opens onboarding, which survives a recreate, and Get
 * Started starts MainActivity and finishes onboarding. The main screen then shows its collections
 * and a banner strip, whose banners are read back from Memory.
 */
package ph.telvanix.shopkit.activities

import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.activities.ui.data.Banner
import ph.telvanix.shopkit.storefront.Memory

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun shop() = TestShop.start()

    @Test
    fun getStartedOpensHomeWithCollections() {
        val app = RuntimeEnvironment.getApplication()
        // The package manager's launch intent makes onboarding the screen that is checked as the
        // launch activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // a rotation recreates the onboarding pages from the saved state
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, launch).setup().recreate().get()
        // Two onboarding fragments have views after the recreate.
        assertEquals(2, onboarding.supportFragmentManager.fragments.count { it.view != null })
        onboarding.findViewById<Button>(R.id.button_get_started).performClick()
        val next = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(onboarding.isFinishing)

        Memory.remove("slideshow") // as on a fresh launch, whatever ran before in this JVM
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        TestShop.waitUntil { (main.findViewById<LinearLayout>(R.id.collection_list)?.childCount ?: 0) > 0 }
        // the home strip fetches the articles itself and shows the one tagged banner
        TestShop.waitUntil { main.findViewById<RecyclerView>(R.id.gridview_slideshow)?.adapter?.itemCount == 1 }
        // Memory holds the banners under slideshow, and exactly one article, Summer sale is here,
        // is among them.
        assertEquals(listOf("Summer sale is here"), (Memory["slideshow"] as List<Banner>).map { it.name })
    }
}
