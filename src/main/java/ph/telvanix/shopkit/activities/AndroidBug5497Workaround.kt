/*
 * Resizes the first child of the content view whenever a global layout changes the window's
 * visible height, so the layout shrinks above an on-screen keyboard. assistActivity only
 * constructs an instance; the layout listener registered in init drives all later work.
 */
package ph.telvanix.shopkit.activities

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ph.telvanix.shopkit.R

/**
 * Android Bug Workaround
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val mChildOfContent: View
    private var usableHeightPrevious: Int = 0
    private val marginLayoutParams: ViewGroup.MarginLayoutParams

    /**
     * The visible display frame leaves out areas covered by system bars or the keyboard.
     */
    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }

    init {

        val content = activity.findViewById<View>(R.id.content) as ViewGroup
        mChildOfContent = content.getChildAt(0)

        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener {
            possiblyResizeChildOfContent()
        }


        marginLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        // Acts only when the visible height changed, so repeated layouts do not keep requesting
        // layout.
        if (usableHeightNow != usableHeightPrevious) {
            val rootView = mChildOfContent.rootView
            val heightDifference = rootView.height - usableHeightNow
            val height = rootView.height
            // A loss of more than a quarter of the root height counts as a keyboard: with a 2000px
            // root and 1200px usable, 800 exceeds 500 so the height becomes 1200; smaller losses
            // restore the full 2000.
            if (heightDifference > height / 4) {

                marginLayoutParams.height = height - heightDifference
            } else {

                marginLayoutParams.height = height
            }
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {

        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
