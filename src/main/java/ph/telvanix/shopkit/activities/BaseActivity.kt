/*
 * Subclasses call attachKeyboardListeners after setting their content view, since it looks that
 * view up, and then receive onShowKeyboard or onHideKeyboard after every global layout.
 */
package ph.telvanix.shopkit.activities

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.appcompat.app.AppCompatActivity

/**
 * Detects when the soft keyboard is shown or hidden by comparing the content view height with its
 * root (decor) view height on each layout.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var keyboardListenersAttached = false
    private var rootLayout: View? = null

    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val heightDiff = rootLayout!!.rootView.height - rootLayout!!.height
        val contentViewTop = window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
        // Height lost beyond the content's top offset is treated as keyboard: a root of 2000,
        // content of 1200 and top of 80 give a difference of 800, so onShowKeyboard receives 720.
        if (heightDiff <= contentViewTop) {
            onHideKeyboard()
        } else {
            onShowKeyboard(heightDiff - contentViewTop)
        }
    }

    protected abstract fun onShowKeyboard(keyboardHeight: Int)

    protected abstract fun onHideKeyboard()

    protected fun attachKeyboardListeners() {
        // Guards against registering the same listener twice.
        if (keyboardListenersAttached) {
            return
        }
        rootLayout = window.findViewById(Window.ID_ANDROID_CONTENT)
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        keyboardListenersAttached = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when attached, so activities that never attached skip the removal.
        if (keyboardListenersAttached) {
            rootLayout?.viewTreeObserver?.removeGlobalOnLayoutListener(keyboardLayoutListener)
        }
    }

}
