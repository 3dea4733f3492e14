package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ui.scale.ScaleType
import java.net.URL

/**
 * Bitmap helpers: download (call it off the UI thread) and resize.
 */
object BitmapHelper {

    @JvmStatic
    fun download(url: URL): Bitmap? = url.openStream().use { BitmapFactory.decodeStream(it) }

    @JvmStatic
    fun resize(bitmap: Bitmap?, width: Int, height: Int, scaleType: ScaleType): Bitmap? =
        resizeBitmap(bitmap, width, height, scaleType)
}
