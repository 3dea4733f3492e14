/*
 * Custom view that draws whatever image Picasso delivers, by acting as the Picasso Target itself.
 * Each load call builds a Picasso request, optionally with the circle crop below, and passes this
 * view as the target. Placeholder, failure and success callbacks all go through one setter that
 * stores a drawable and schedules a redraw, and onDraw paints that drawable. A null URL clears the
 * image.
 */
package ph.telvanix.shopkit.activities.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.picasso.Transformation

import java.io.File

class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:
Int = 0) :
    View(context, attrs, defStyleAttr),
    Target {

    /**
     * Picasso transformation that crops the centre square of the bitmap and paints it into a
     * circle of the same size.
     */
    inner class CircleTransform : Transformation {
        override fun key(): String {
            return "circle"
        }

        override fun transform(source: Bitmap): Bitmap {
            // The side is the shorter dimension. For example, a 300x200 source gives size 200, x =
            // 50 and y = 0, so the middle 200x200 is kept and the circle has radius 100.
            var size = source.width
            if (source.width > source.height) {
                size = source.height
            }
            val x = (source.width - size) / 2
            val y = (source.height - size) / 2

            val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
            // Both the source and the square copy are recycled before returning, because a new
            // bitmap is returned. When the crop gave back the source itself, the recycle at the
            // end covers it.
            if (squaredBitmap != source)
                source.recycle()

            val bitmap = Bitmap.createBitmap(size, size, source.config)

            val canvas = Canvas(bitmap)
            val paint = Paint()
            val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.shader = shader
            paint.isAntiAlias = true

            val roundness = size / 2f
            canvas.drawCircle(roundness, roundness, roundness, paint)

            squaredBitmap.recycle()

            return bitmap
        }
    }

    private var drawable: Drawable? = null;

    override fun onPrepareLoad(drawable: Drawable?) {
        setDrawable(drawable);
    }

    override fun onBitmapFailed(e: java.lang.Exception?, drawable: Drawable?) {
        onBitmapFailed(drawable);
    }

    private fun onBitmapFailed(drawable: Drawable?) {
        setDrawable(drawable);
    }

    /**
     * Every callback ends here. postInvalidate lets this run from any thread.
     */
    private fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable;
        postInvalidate();
    }

    fun loadImage(imageUrl: String?) {
        if (imageUrl == null) {
            this.setDrawable(null);
            return;
        }

        val requestCreator = Picasso.get().load(imageUrl)
        requestCreator.into(this)
    }

    fun loadImageWithCircleTransform(imageUrl: String?) {
        if (imageUrl == null) {
            this.setDrawable(null);
            return;
        }

        val requestCreator = Picasso.get().load(imageUrl)
        requestCreator.transform(CircleTransform())
        requestCreator.into(this)

    }

    fun loadImageWithCircleTransform(file: File) {
        val uri = Uri.fromFile(file)
        if (uri == null) {
            this.setDrawable(null);
            return;
        }

        val requestCreator = Picasso.get()
                .load(uri)
        requestCreator.transform(CircleTransform())
        requestCreator.into(this)
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        // Wraps the loaded bitmap using this view's resources. The circular look comes from
        // CircleTransform, when that was requested.
        val drawable = RoundedBitmapDrawableFactory.create(this.resources, bitmap)
        this.setDrawable(drawable)
    }

    override fun onDraw(canvas: Canvas) {
        // Bounds are reset on each draw, so the drawable always fills the view's current size,
        // whatever its intrinsic size.
        drawable?.setBounds(0, 0, this.width, this.height)
        drawable?.draw(canvas)
    }
}
