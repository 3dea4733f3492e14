/*
 * Binds tag strings to RecyclerView rows. Each row shows the tag name over a half-transparent
 * random colour with a randomly chosen drawable behind it, and passes row clicks to an
 * OnTagClickListener. The listener comes from the hosting Activity when it implements the
 * interface, and setOnTagClickListener replaces it later. onBindViewHolder sets the text, colour
 * and click handler, then calls createRandomImageBackground, which decodes and resizes the
 * drawable on a new thread and posts the bitmap back to the UI thread.
 */
package ph.telvanix.shopkit.activities.ui.data

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlin.concurrent.thread

import ui.scale.ScaleType
import utils.resizeBitmap

import ph.telvanix.shopkit.R

import java.util.ArrayList
import java.util.Random

class TagsRecyclerAdapter(private var context: Activity, private val tagList: ArrayList<String>) :
    RecyclerView.Adapter<TagsRecyclerAdapter.Holder>() {

    //Holder
    class Holder(v: View) : RecyclerView.ViewHolder(v)

    interface OnTagClickListener {
        fun onTagClick(tag: String)
    }

    private var onTagClickListener: OnTagClickListener? = null

    /**
     * Uses the Activity as the listener only if it implements OnTagClickListener; otherwise clicks
     * do nothing until setOnTagClickListener is called.
     */
    init {
        if (context is OnTagClickListener)
            onTagClickListener = context as OnTagClickListener
    }


    /**
     * Index into tagImages of the last drawable picked, shared by all rows; -1 means nothing has
     * been picked yet, so the first draw is accepted at once.
     */
    private var index = -1
    private val tagImages = arrayOf(
        R.drawable.tag_1,
        R.drawable.tag_2,
        R.drawable.tag_3
    )

    private fun createRandomImageBackground(imageView: ImageView) {

        thread {
            try {
                val oldIndex = index

                index = Random().nextInt(tagImages.size)
                // Draws again until the index differs from the previous one, so two calls in a row
                // never use the same drawable.
                while (index == oldIndex) {
                    index = Random().nextInt(tagImages.size)
                }
                val res = context.resources
                val drawableId = tagImages[index]
                // First decode with inJustDecodeBounds=true to check dimensions
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeResource(res, drawableId, options)
                options.inJustDecodeBounds = false
                val imageWidth = options.outWidth
                val imageHeight = options.outHeight


                // Sample size fits the bitmap to a 150 by 40 box by its limiting side. An 800x100
                // image has aspect 8, above 3.75, giving 100 / 40 = 2. A 600x200 image has aspect
                // 3, giving 600 / 150 = 4. BitmapFactory treats values below 1 as 1.
                val sampleSize = if (imageWidth.toFloat() / imageHeight > 150f / 40)
                    imageHeight / 40 else imageWidth / 150

                options.inSampleSize = sampleSize
                val tmpBitMap = BitmapFactory.decodeResource(res, drawableId, options)


                val displayMetrics = DisplayMetrics()
                val windowManager: WindowManager = context.windowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenSize = Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
                val metrics = context.resources.displayMetrics

                // Target width: screen width scaled by the whole density bucket, minus a margin
                val densityMultiplier = metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
                // Integer division gives 3 at 480 dpi and 2 at 420 dpi, so on a screen 1080 pixels
                // wide at 480 dpi the width passed is 3 * 1080 - 20 = 3220.
                val bmp = resizeBitmap(
                    tmpBitMap,
                    densityMultiplier * screenSize.first - 20,
                    -1,
                    ScaleType.FIT
                )

                // Decoded on the background thread started above and set on the UI thread; any
                // exception from the decode is caught and dropped.
                context.runOnUiThread { imageView.setImageBitmap(bmp) }

            } catch (e: Exception) {

            }

        }
    }

    private val count: Int
        get() = tagList.size

    override fun getItemCount(): Int {
        return count
    }

    fun setOnTagClickListener(onTagClickListener: OnTagClickListener) {
        this.onTagClickListener = onTagClickListener
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val itemView = holder.itemView

        //background...
        val rnd = Random()
        val backgroundColor: Int = Color.argb(
            (255 * 0.50).toInt(),
            rnd.nextInt(256),
            rnd.nextInt(256),
            rnd.nextInt(256)
        )


        val tagName = itemView.findViewById<TextView>(ph.com.telvanix.shopkit.R.id.text_line1)
        tagName.text = tagList[position]

        itemView.isClickable = true
        // position is captured when the row is bound, so the click reports whatever tag was at
        // that index at bind time.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                onTagClickListener?.onTagClick(tagList[position])
            }
        })

        tagName.setBackgroundColor(backgroundColor)
        tagName.setTextColor(Color.WHITE)

        //Set the background...
        val tagBG = itemView.findViewById<View>(R.id.tag_bg)
        createRandomImageBackground(tagBG as ImageView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val item =
            LayoutInflater.from(context).inflate(R.layout.custom_view_tag_item, parent, false)
        return Holder(item)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
