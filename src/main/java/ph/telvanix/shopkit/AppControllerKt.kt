package ph.telvanix.shopkit

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

const val COLLECT_LIST = "collect.list"
/**
 * The receiver is not used; only the argument is compressed. PNG is lossless, so the quality value
 * has no effect.
 */
fun Bitmap.toByteArray(bitmap: Bitmap):ByteArray{
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
    return stream.toByteArray()
}
const val SMART_COLLECTION_LIST = "smart.collecton.list"
