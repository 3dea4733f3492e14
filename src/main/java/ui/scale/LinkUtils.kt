package ui.scale

import android.net.Uri
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.SoundEffectConstants
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.browser.customtabs.CustomTabsIntent
import java.util.regex.Pattern

/**
 * General link utils.
 */
object LinkUtils {

    /** Extracts an image URL from a HTML string.  */
    fun extractImageUrl(html: String): String {
        // Look for an <img> tag only in HTML that holds one.
        var url = ""
        if (html.contains("<img src=\"")) {
            // Expects the first tag to be exactly <img src=" with a double-quoted value. The URL
            // runs up to the next quote.
            val index = html.indexOf("<img src=\"", 0, false) + "<img src=\"".length
            url = html.substring(index, html.indexOf("\"", index + 1, false))

            // Add an https prefix to a source without a scheme.
            if (!url.startsWith("http", false)) {
                url = "https:$url"
            }

            // Strip the URL off any extra parameters.
            val queryIndex = url.indexOf("?")
            if (queryIndex > 0) {
                url = url.substring(0, queryIndex)
            }
        }

        return url
    }

    private val EMAIL_PATTERN = Pattern.compile(
        "[a-zA-Z0-9\\.\\_\\-]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )
    /**
     * Optional +63, 63 or 0, then ten digits starting with 9, e.g. "09171234567" or "9171234567".
     */
    private val MOBILE_NUMBER = Pattern.compile("(?:\\+?63|0)?(9\\d{9})")

    /** Email validation  */
    fun isValidEmail(target: CharSequence): Boolean {
        return !TextUtils.isEmpty(target) && EMAIL_PATTERN.matcher(target).matches()
    }


    /** Add a clickable span to a text view.  */
    fun addClickableLink(text: String, linkText: String, spannable: Spannable, uri: Uri) {
        // Only the first exact-case occurrence is linked. text must hold the same content as
        // spannable so the offsets line up.
        val start = text.indexOf(linkText, 0, false)
        val end = start + linkText.length

        // INCLUSIVE_INCLUSIVE makes text typed at either edge of the link join the link.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                view.playSoundEffect(SoundEffectConstants.CLICK)
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)

                // Open the link in a Custom Tab.
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(view.context, uri)
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
