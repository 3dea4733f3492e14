/*
 * Android Application subclass that stores itself as a process-wide singleton, owns one NativeLib,
 * and builds connection objects from the strings that NativeLib returns. The storefront and admin
 * getters create a new, freshly configured object on every read, and apiKey calls into native code
 * each time it is read. The file also has a PNG byte conversion and a pixel-to-dp helper.
 */
package ph.telvanix.shopkit

import android.app.Application
import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

import ph.telvanix.shopkit.admin.HttpAuth
import ph.telvanix.shopkit.admin.HttpClientHelper
import ph.telvanix.shopkit.storefront.GraphManager

const val COLLECT_LIST = "collect.list"
/**
 * The receiver is ignored and only the bitmap argument is compressed; Android ignores the quality
 * value for lossless PNG.
 */
fun Bitmap.toByteArray(bitmap: Bitmap):ByteArray{
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
    return stream.toByteArray()
}
const val SMART_COLLECTION_LIST = "smart.collecton.list"

class AppController : Application() {

    init {
        // Set during construction, before onCreate, so reading instance before the Application
        // exists throws UninitializedPropertyAccessException.
        AppController.instance = this
    }

    companion object {
        lateinit var instance: AppController
            private set
    }

    /**
     * Divides by the density scale and truncates, e.g. 300 px at 320 dpi gives 300 / 2.0 = 150 dp.
     */
    fun convertPixelsToDp(px: Int): Int {
        val resources = this.resources
        val metrics = resources.displayMetrics
        return (px / (metrics.densityDpi / 160f)).toInt()
    }

    private val apiKey: String
            get() = nativeLib.getApiKey()




    val storefrontGraphManager: GraphManager
        get() {
            val graphManager: GraphManager = GraphManager()
            graphManager.init(
                this,
                nativeLib.getStorefrontDomain(),
                nativeLib.getStorefrontAccessToken()
            )
            return graphManager
        }

    val adminApiConnector: HttpClientHelper
        get() {
            // apiKey is read twice here, so there are two native calls, and it is passed as both
            // the first and last HttpAuth argument; the header name comes from a string resource.
            val helper: HttpClientHelper =
                 HttpClientHelper.with(
                    this,
                     HttpAuth(
                         apiKey, nativeLib.getApiPassword(),
                        this.getString(R.string.api_key_header), apiKey
                    )

                )
            return helper
        }

    val apiEndpoint: String
            get() = this.nativeLib.getApiEndpoint()

    /**
     * The getters above only reach nativeLib when called, so declaring it after them is fine;
     * constructing it loads the native library.
     */
    val nativeLib: NativeLib = NativeLib(this)
}
