package utils

import android.util.Base64
import android.webkit.WebView

/**
 * Loads an HTML body in base64, as unencoded data is read as a URL, where '#' and '%' end or
 * garble it; the charset keeps non-ASCII text intact.
 */
fun WebView.loadHtml(html: String) =
    loadData(Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
