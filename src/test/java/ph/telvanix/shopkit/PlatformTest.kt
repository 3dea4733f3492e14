/*
 * Robolectric tests of two platform hooks, run with the shop server started before each test. A
 * push handed to MessageReceiverService must post exactly one notification that opens MainActivity
 * on a cleared task. A version_code value in Firebase Realtime Database newer than this build must
 * raise an update prompt, including while the screen is already showing.
 */
package ph.telvanix.shopkit

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ph.telvanix.shopkit.activities.MainActivity
import ph.telvanix.shopkit.activities.OnboardingActivity

@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    @Before fun shop() = TestShop.start()

    /**
     * Each pair becomes a string extra; the service is created and given onStartCommand with flags
     * 0 and startId 1, so the intent reaches it directly.
     */
    private fun push(vararg extras: Pair<String, String>) {
        val intent = Intent().apply { extras.forEach { putExtra(it.first, it.second) } }
        Robolectric.buildService(MessageReceiverService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun pushMessageIsNotifiedAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The gcm.n keys make this a notification message; the image URL points at the shop
        // server's port, so the large icon is fetched from it.
        push("gcm.n.body" to "Sale starts now", "gcm.n.image" to "http://127.0.0.1:${System.getProperty("shop.port")}/images/sale.png")
        // single() fails when no notification or more than one was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("Sale starts now", shadowOf(shown).contentText)
        assertNotNull(shown.getLargeIcon())
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // The clear-task bit is tested by masking the intent's flags.
        assertTrue(open.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // a data message without a notification posts nothing
        push("order" to "1001")
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun newerVersionCodeAsksForAnUpdate() {
        // The reference is shared by all runs; the finally block sets it to null so later tests
        // start with no value.
        val versionCode = FirebaseDatabase.getInstance().getReference("version_code")
        try {
            versionCode.setValue(20) // this build's own version: no prompt
            Robolectric.buildActivity(OnboardingActivity::class.java).setup()
            // A condition that is already true idles the main looper once and returns, giving the
            // startup check one pass.
            TestShop.waitUntil { true }
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
            versionCode.setValue(21) // a newer one, while the screen is up
            // The prompt must come from the database change listener, so this waits instead of
            // checking once.
            TestShop.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
            val prompt = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Update is Required", shadowOf(prompt).title.toString())
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            TestShop.waitUntil { !prompt.isShowing }
        } finally {
            versionCode.setValue(null)
        }
    }
}
