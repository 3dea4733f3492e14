/*
 * Feeds banners into a RecyclerView, one row per banner. Each bind starts a background thread that
 * downloads the banner image and scales it from the screen size. It then switches to the UI thread
 * to set the bitmap, make the image clickable and hide the row's spinner. Clicks go to a listener,
 * which is the hosting activity if it implements the interface, or whatever the setter installs
 * later.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import utils.BitmapHelper
import utils.resizeBitmap
import ph.telvanix.shopkit.R
import java.net.URL
import kotlin.concurrent.thread

class BannerRecyclerAdapter(private var context: Activity, private var bannerList: MutableList<Banner>) : RecyclerView.Adapter<BannerRecyclerAdapter.BannerHolder>() {

    /**
     * Reads the live size of bannerList through the count property below.
     */
    override fun getItemCount(): Int = count
    private var onBannerClickListener: OnBannerClickListener? = null

    init {
        // The activity becomes the click listener only if it implements the interface;
        // setOnBannerClickListener replaces it.
        if (context is OnBannerClickListener) {
            onBannerClickListener = context as OnBannerClickListener
        }
    }

    interface OnBannerClickListener {
        fun onBannerClick(banner: Banner)
    }

    fun setOnBannerClickListener(onBannerClickListener: OnBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        with(holder.itemView) {
            val image = findViewById<ImageView>(R.id.banner_image)
            // Every bind starts its own thread, and nothing cancels it if the row is rebound.
            thread {
                try {
                    // The download has to run here, off the main thread, where Android rejects
                    // network calls.
                    val bitmap = BitmapHelper.download(URL(bannerList[position].imageAssetUrl))
                    val metrics = DisplayMetrics()
                    this@BannerRecyclerAdapter.context.windowManager.defaultDisplay.getMetrics(metrics)
                    val size = Pair(metrics.widthPixels, metrics.heightPixels)
                    // Target width is (densityDpi / DENSITY_DEFAULT) * widthPixels - 20, using
                    // integer division first; for example, 420 / 160 = 2, then 2 * 1080 - 20 =
                    // 2140.
                    val scaledBitmap = resizeBitmap(bitmap, this@BannerRecyclerAdapter.context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT * size.first - 20, -1, ui.scale.ScaleType.FIT)


                    // View changes must happen on the UI thread.
                    this@BannerRecyclerAdapter.context.runOnUiThread {
                        // A row rebound to another banner meanwhile is left to that bind
                        if (holder.bindingAdapterPosition != position) return@runOnUiThread
                        image.setImageBitmap(scaledBitmap)
                        image.isClickable = true
                        image.setOnClickListener {
                            // The banner is looked up by position when the click happens.
                            onBannerClickListener?.onBannerClick(bannerList[position])
                        }
                        findViewById<ProgressBar>(R.id.loading_image).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // On any download or scaling failure, only the spinner is hidden, leaving no
                    // bitmap and no click handler.
                    this@BannerRecyclerAdapter.context.runOnUiThread {
                        findViewById<ProgressBar>(R.id.loading_image).visibility = View.GONE
                    }
                }
            }
        }

    }

    private val count: Int
        get() = bannerList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        // Uses the parent for layout params but does not attach, since RecyclerView adds the view
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.banner_layout, parent, false)
        return BannerHolder(view)
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view)

}
