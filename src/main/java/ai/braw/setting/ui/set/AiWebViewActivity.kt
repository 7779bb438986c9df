/*
 * Shows a web page in a WebView that is built in code and placed in a frame, with a thin progress
 * bar laid over it and a title taken from the launching intent. onCreate builds the WebView and
 * adds it to the container. It then adds the progress bar, sets up the WebView settings, and
 * attaches the view client, chrome client and JavaScript bridge before loading the "url" extra.
 * Back steps through the page history before it closes the screen. onDestroy blanks the WebView,
 * detaches it and destroys it, and launchInNewTask is the entry point that packs the title and url
 * extras.
 */
package ai.braw.setting.ui.set

import android.content.Intent

import android.content.Context

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.AITitleBar
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.aiphone.secondphonenumber.R
import app.setting.handlers.AiWebChromeClient
import app.setting.handlers.AiWebViewClient
import app.setting.handlers.WebJsBridge
import app.util.floatDpToPx
import app.util.getColorRes
class AiWebViewActivity : BaseActivity() {

    /**
     * Created in onCreate and released in onDestroy, so it is null only before onCreate runs.
     */
    var webView: WebView? = null
    @JvmField var titleBar: AITitleBar? = null
    @JvmField var progressBar: ProgressBar? = null
    var container: FrameLayout? = null

    @JvmField var pageTitle: String? = null
    var pageUrl: String? = null

    override fun onBackPressed() {
        // While the WebView has history, back goes to the previous page; only at the first page
        // does the activity close.
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_webview)

        titleBar = findViewById(R.id.aiTitleBar)
        container = findViewById(R.id.containerFl)

        // The WebView is created with the application context rather than the activity, and it
        // fills the container frame.
        webView = WebView(applicationContext).apply {
            layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        container!!.addView(webView)

        // The height of 8 px is replaced two lines below by 2 dp converted to pixels, so only the
        // MATCH_PARENT width survives from here.
        val progressBarLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 8)

        progressBar = View.inflate(applicationContext, R.layout.partial_webview_progress, null) as ProgressBar
        progressBarLayoutParams.height = BaseApplication.getInstance().floatDpToPx(2.0f)
        progressBar!!.layoutParams = progressBarLayoutParams

        // It is added after the WebView, so the FrameLayout draws it on top along the top edge of
        // the page.
        container!!.addView(progressBar)
        // The bar uses a 0 to 100 scale, the same range WebView reports page progress in.
        progressBar!!.max = 100

        val settings = webView!!.settings
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.useWideViewPort = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.loadWithOverviewMode = true
        settings.loadsImagesAutomatically = false
        settings.textZoom = 100
        settings.javaScriptEnabled = true
        // An HTTPS page will not load HTTP subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.mediaPlaybackRequiresUserGesture = false
        // Pages see the default user agent with " AIPhone" appended.
        settings.userAgentString = settings.userAgentString + " AIPhone"
        settings.domStorageEnabled = true

        webView!!.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView!!.setBackgroundColor(getColorRes(R.color.bg_main))

        webView!!.webViewClient = AiWebViewClient(this, settings)
        webView!!.webChromeClient = AiWebChromeClient(this)
        // Page scripts reach WebJsBridge through a global AIPhone object. The interface is added
        // before loadUrl because it takes effect from the next page load.
        webView!!.addJavascriptInterface(WebJsBridge(this), "AIPhone")

        intent.also {
            pageTitle = it.getStringExtra("title")
            pageUrl = it.getStringExtra("url")

            it.getStringExtra("source")
            it.getStringExtra("articleTitle")
        }

        // pageTitle is null when the launcher gave no "title" extra.
        titleBar!!.setTitleText(pageTitle)

        // With a missing or empty "url" extra nothing is loaded and the WebView stays blank.
        if (!pageUrl.isNullOrEmpty()) {
            webView?.loadUrl(pageUrl!!)
        }
    }

    /**
     * Teardown order: load an empty page, drop the history, remove the WebView from its parent,
     * and only then call destroy(), since a WebView must be detached before it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView!!.apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as ViewGroup).removeView(this)
            destroy()
        }

        // This also removes the progress bar, the container's only other child.
        container!!.removeAllViews()
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Opens url with title in a new task.
         */
        @JvmStatic
        fun launchInNewTask(context: Context, title: String?, url: String) {
            // FLAG_ACTIVITY_NEW_TASK is always set, so any Context, including a non-activity one,
            // can start the page.
            val intent = Intent(context, AiWebViewActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
