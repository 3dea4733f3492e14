/*
 * Fragment that hosts one WebView, loads the URL given to newInstance and offers helpers for
 * scripts, user agent, clients and back navigation. onCreateView inflates the layout and rejects
 * an empty URL. onActivityCreated then enables JavaScript and DOM storage, installs the default
 * clients, loads the URL and notifies the created listener. Every helper finds the WebView through
 * requireView, so it may only be called while the view exists.
 */
package ph.telvanix.shopkit.activities.ui.customviews

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import ph.telvanix.shopkit.R

class WebViewFragment : Fragment() {
    interface RedirectListener {
        fun onRedirect(redirectUrl: String)
    }

    interface OnWebViewCreatedListener {
        fun onWebViewCreated()
    }

    /**
     * Tracks redirects so that a page which hands off before finishing is not reported as done.
     * For example, if page A triggers shouldOverrideUrlLoading for B before finishing, redirect
     * becomes true. When A's onPageFinished arrives, it only clears the flag, and B's own
     * onPageFinished then sets loadingFinished and reports completion.
     */
    open inner class DefaultWebViewClient : WebViewClient() {
        private var redirect = false

        private var loadingFinished = false

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadingFinished = false
            loadingFragment()
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (!redirect) {
                loadingFinished = true
            }

            if (loadingFinished && !redirect) {
                doneLoadingFragment()
            } else {
                redirect = false
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            doneLoadingFragment()
            onInternetProblem()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            doneLoadingFragment()
            onInternetProblem()
        }

        /**
         * Every navigation is loaded in this same WebView and reported to the redirect listener.
         * Returning true stops the WebView from handling the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, redirectUrl: String): Boolean {
            if (!loadingFinished) {
                redirect = true
            }

            loadingFinished = false
            view.loadUrl(redirectUrl)

            if (mOnRedirectListener != null) mOnRedirectListener?.onRedirect(redirectUrl)
            return true
        }

        /**
         * The dialog offers no way to proceed. Its only button and cancelling the dialog both call
         * handler.cancel.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val builder = AlertDialog.Builder(requireActivity())
            var message = "Your connection is not private."

            builder.setMessage(message)
            builder.setNegativeButton("cancel") { _, _ -> handler!!.cancel() }
            builder.setOnCancelListener { handler!!.cancel() }
            val dialog = builder.create()
            dialog.show()
        }

        private fun loadingFragment() {
        }

        private fun doneLoadingFragment() {
        }

        private fun onInternetProblem() {
        }
    }

    class DefaultWebChromeClient : WebChromeClient() {
        /**
         * Every permission request from the page, such as camera or microphone, is denied. A null
         * request is ignored.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request != null) {
                request.deny();
            }
        }
    }

    fun evaluateJavascript(javascript: String) {
        requireView().findViewById<WebView>(R.id.web_view).evaluateJavascript(javascript, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val webView = requireView().findViewById<WebView>(R.id.web_view)
        val webSettings = webView.settings

        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webView.webViewClient = DefaultWebViewClient()
        webView.webChromeClient = DefaultWebChromeClient()

        // The URL is loaded only after the clients are set, so the first page already goes through
        // the redirect and error handling above.
        requireView().findViewById<WebView>(R.id.web_view).loadUrl(mUrl)

        // The listener runs after the first load has started, while the view exists, so it can
        // already call the script and settings helpers.
        if (mOnWebViewCreatedListener != null){
            mOnWebViewCreatedListener?.onWebViewCreated()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

            // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)

        // requireArguments throws if the fragment has no arguments. A missing or empty URL throws
        // IllegalArgumentException.
        this.mUrl = this.requireArguments().getString(KEY_URL)
        if (TextUtils.isEmpty(this.mUrl)){
            throw IllegalArgumentException("Empty URL passed to WebViewFragment!")
        }

        val applicationInfo =   activity?.applicationInfo
        var appFlag = applicationInfo?.flags ?: 0

        // enable chrome://inspect location in chrome for debuggable builds
        if ((appFlag and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mOnWebViewCreatedListener = null
        // Detaches the WebView from its parent, drops its child views and destroys it. It cannot
        // be used afterwards.
        if (requireView().findViewById<WebView>(R.id.web_view) != null) {
            (requireView().findViewById<WebView>(R.id.web_view).parent as ViewGroup)
                    .removeView(requireView().findViewById(R.id.web_view))
            requireView().findViewById<WebView>(R.id.web_view).removeAllViews()
            requireView().findViewById<WebView>(R.id.web_view).destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<WebView>(R.id.web_view).onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.web_view).onResume()
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun setJSInterface(jsInterface: Any, name: String) {
        requireView().findViewById<WebView>(R.id.web_view).addJavascriptInterface(jsInterface, name)
    }

    /**
     * Set only through newInstance. While it is null, redirects are not reported.
     */
    private var mOnRedirectListener: RedirectListener? = null

    private var mOnWebViewCreatedListener: OnWebViewCreatedListener? = null

    fun setOnWebViewCreatedListener(listener: OnWebViewCreatedListener) {
        mOnWebViewCreatedListener = listener
    }

    fun setUserAgentString(userAgent: String) {
        val webView = requireView().findViewById<WebView>(R.id.web_view)
        webView?.settings?.userAgentString = userAgent
    }

    private var mUrl: String? = null

    fun setWebChromeClient(webChromeClient: DefaultWebChromeClient) {
        requireView().findViewById<WebView>(R.id.web_view).webChromeClient = webChromeClient
    }

    fun setWebViewClient(webViewClient: DefaultWebViewClient) {
        requireView().findViewById<WebView>(R.id.web_view).webViewClient = webViewClient
    }

    /**
     * Returns true when the WebView handled back by going back in its history, and false when the
     * caller should handle back itself.
     */
    fun onBackPressed(): Boolean {
        if (this.requireView().findViewById<WebView>(R.id.web_view).canGoBack()) {
            this.requireView().findViewById<WebView>(R.id.web_view).goBack()
            return true
        } else {
            return false
        }
    }

    companion object {
        fun newInstance(url: String, listener: RedirectListener? = null) =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                }
                mOnRedirectListener = listener
            }
    }
}
