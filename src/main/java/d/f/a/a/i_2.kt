package d.f.a.a

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ui.scale.ScaleType
import utils.resizeBitmap
import java.net.URL

/**
 * Bitmap helpers under the names the callers use: E downloads (call it off the UI thread), t resizes.
 */
object i_2 {

    @JvmStatic
    fun E(url: URL): Bitmap? = url.openStream().use { BitmapFactory.decodeStream(it) }

    @JvmStatic
    fun t(bitmap: Bitmap?, width: Int, height: Int, scaleType: ScaleType): Bitmap? =
        resizeBitmap(bitmap, width, height, scaleType)
}
