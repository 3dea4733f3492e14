package ph.telvanix.shopkit

import android.os.Looper
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The stand-in shop server for the tests (once per JVM), and a wait for the app's background work. */
object TestShop {
    /**
     * This flag guards only the provider setup; ShopServer.start runs on every call.
     */
    private var started = false

    fun start() {
        ShopServer.start(System.getProperty("shop.port").toInt())
        // Robolectric registers the manifest's providers but does not create them
        if (!started) Robolectric.setupContentProvider(PicassoProvider::class.java)
        started = true
    }

    /** Runs the main looper until [done] holds, while the app's HTTP threads work. */
    fun waitUntil(seconds: Int = 60, done: () -> Boolean) {
        // Long arithmetic, so a large number of seconds cannot overflow Int.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // done is checked after each idle, so a condition already true returns after a single
            // pass.
            if (done()) return
            // The deadline is checked after done, so a condition met on the last pass still
            // succeeds.
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            Thread.sleep(20)
        }
    }
}
