/*
 * Drives the activity's progress bar around each page load: it is shown and reset when a page
 * starts and hidden when it finishes. It also uses the WebSettings passed in by the activity to
 * switch automatic image loading on when a page finishes, if it was off.
 */
package app.setting.handlers;

import ai.braw.setting.ui.set.AiWebViewActivity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public final class AiWebViewClient extends WebViewClient {

    public final AiWebViewActivity activity;
    public final WebSettings settings;

    public AiWebViewClient(AiWebViewActivity activity, WebSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        //显示加载框
        ProgressBar progressBar = this.activity.progressBar;
        progressBar.setVisibility(View.VISIBLE);
        ProgressBar progressBar2 = this.activity.progressBar;
        // Resetting to 0 clears the value left from the previous page before onProgressChanged
        // reports again.
        progressBar2.setProgress(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The check avoids calling the setter on every page once images already load
        // automatically.
        if (!this.settings.getLoadsImagesAutomatically()) {
            this.settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        }
        //影藏加载框
        ProgressBar progressBar = this.activity.progressBar;
        progressBar.setVisibility(View.GONE);
    }
}
