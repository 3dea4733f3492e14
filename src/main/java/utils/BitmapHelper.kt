package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

/**
 * Bitmap download (call it off the UI thread); resizing is resizeBitmap.
 */
object BitmapHelper {

    /**
     * Returns null when the bytes are not a decodable image; a failed connection throws instead.
     */
    @JvmStatic
    fun download(url: URL): Bitmap? = url.openStream().use { BitmapFactory.decodeStream(it) }
}
