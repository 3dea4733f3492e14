/*
 * Image view that downloads a URL and shows it scaled to the view's measured size. The load
 * methods only record the URL. The fetch happens in onMeasure once the view has a size: it checks
 * the shared Memory cache, or else downloads and resizes on a background thread, then caches and
 * shows the result on the UI thread. A result is shown only if its URL is still the current one.
 */
package ph.telvanix.shopkit.activities.ui.customviews

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import utils.BitmapHelper
import utils.resizeBitmap

import ph.telvanix.shopkit.storefront.Memory

import java.io.File
import java.net.URL

import kotlin.concurrent.thread

class ScalingImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:
Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private lateinit var activity: Activity
    private var imageUrl : String? = null;
    private var mBitmap : Bitmap? = null
    private var withCircleTransform: Boolean = false;

    init {
        // The context must be an Activity, because results are posted back through runOnUiThread.
        // Any other context throws here.
        activity = context as Activity
        scaleType = ImageView.ScaleType.CENTER_CROP;
        adjustViewBounds = true
    }

    fun setMBitmap(mBitmap: Bitmap?) {
        this.mBitmap = mBitmap
        this.postInvalidate()

    }

    /**
     * Runs on every qualifying measure pass. A cache hit sets the bitmap at once, while a miss
     * starts another download thread each time.
     */
    private fun loadBitmap(width: Int, height: Int) {
        if (imageUrl == null) return

        // Reuse a cached bitmap for this URL when there is one
        setMBitmap(Memory.get(imageUrl!!) as? Bitmap)

        if (mBitmap != null) {
             setImageBitmap(mBitmap)
        } else {
            // Kept for this download, so a rebind meanwhile neither caches nor shows it under the new address
            val url = imageUrl!!
            thread {
                try {
                    val bitmap = BitmapHelper.download(URL(url))
                    // The bitmap is fitted to the width and height passed in. Any exception from
                    // the download or resize is caught, and nothing is shown.
                    val scaledBitmap  = resizeBitmap(bitmap,
                        width, height, ui.scale.ScaleType.FIT)
                    activity.runOnUiThread {
                        Memory.put(url, scaledBitmap!!)
                        if (url != imageUrl) return@runOnUiThread
                        setMBitmap(scaledBitmap)
                        setImageBitmap(scaledBitmap)
                    }
                } catch (ex: Exception) {}
            }
        }
    }

    fun loadImage(imageUrl: String?) {
        if (imageUrl == null) {
            this.setMBitmap(null);
            return;
        }
        withCircleTransform = false
        this.imageUrl = imageUrl
    }

    fun loadImageWithCircleTransform(imageUrl: String?) {
        if (imageUrl == null) {
            this.setMBitmap(null);
            return;
        }
        withCircleTransform = true
        this.imageUrl = imageUrl

    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The raw spec ints also carry mode bits. An AT_MOST spec has its top bit set and counts
        // as negative here, so it skips the load, while an EXACTLY spec with a nonzero size
        // passes.
        if (widthMeasureSpec > 0 && heightMeasureSpec > 0 && imageUrl != null) {
            loadBitmap(measuredWidth, measuredHeight)
        }
    }

    fun loadImageWithCircleTransform(file: File) {
        val uri = Uri.fromFile(file)
        if (uri == null) {
            this.setMBitmap(null)
            return
        }
        withCircleTransform = true
        this.imageUrl = uri.toString()
    }
}
