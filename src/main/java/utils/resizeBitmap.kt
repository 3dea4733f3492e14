package utils

import android.graphics.Bitmap
import ui.scale.ScaleType

/**
 * Scales the bitmap to width x height (a height of -1 keeps the aspect ratio): FIT fits it inside
 * the box, CROP fills the box and cuts off the centred overflow.
 */
fun resizeBitmap(bitmap: Bitmap?, width: Int, height: Int, scaleType: ScaleType): Bitmap? {
    if (bitmap == null) return null
    // Example: a 400x300 bitmap with width 200 and height -1 gives a 200x150 box.
    val boxHeight = if (height == -1) bitmap.height * width / bitmap.width else height
    val scaleX = width.toFloat() / bitmap.width
    val scaleY = boxHeight.toFloat() / bitmap.height
    val scale = if (scaleType == ScaleType.FIT) minOf(scaleX, scaleY) else maxOf(scaleX, scaleY)
    // coerceAtLeast(1) keeps a tiny scale from asking for a zero-sized bitmap, which
    // createScaledBitmap refuses.
    val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
        (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    if (scaleType == ScaleType.FIT) return scaled
    // Example: 400x300 into 200x200 with CROP scales to 266x200 and cuts from x = 33.
    return Bitmap.createBitmap(scaled, (scaled.width - width) / 2, (scaled.height - boxHeight) / 2,
        minOf(width, scaled.width), minOf(boxHeight, scaled.height))
}
