package ph.telvanix.shopkit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host: the manifest's launcher activity under the real AppController, against the
 * running shop server, and writes a PNG of the screen it shows (-Dshot=<file>, default target/start.png).
 * Not part of the test run: `mvn -B test -Dtest=AppStart` (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Picasso.get() takes its context from this provider, which Robolectric registers but
        // never creates.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        // A package without a launcher activity fails here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        // setup() runs create, start and resume and makes the window visible, so the decor view
        // gets a size to draw.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // let the screen's first answers from the shop server arrive
        val end = System.currentTimeMillis() + 3000
        // Each pass runs what the HTTP threads have posted to the main looper; there are about 60
        // passes in the 3 seconds.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val view = activity.window.decorView
        // createBitmap throws on a zero width or height, so the window must already be laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A relative path resolves against the directory the test runs in.
        val file = File(System.getProperty("shot") ?: "target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppStart: ${activity.javaClass.simpleName} drawn to ${file.absolutePath}")
    }
}
