/*
 * Feeds WebView page events into the owning AiWebViewActivity. Load progress drives its progress
 * bar, and the page's title fills its title bar unless the activity already holds a title.
 * Permission requests from the page are wrapped in a WebPermissionRequestTask that runs on the UI
 * thread.
 */
package app.setting.handlers;

import ai.braw.common.widget.AITitleBar;
import ai.braw.setting.ui.set.AiWebViewActivity;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;


public final class AiWebChromeClient extends WebChromeClient {

    public final AiWebViewActivity activity;

    public AiWebChromeClient(AiWebViewActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(WebView view, int progress) {
        ProgressBar progressBar = this.activity.progressBar;
        progressBar.setProgress(progress);
    }

    public void onReceivedTitle(WebView view, String title) {
        AiWebViewActivity webActivity = this.activity;
        CharSequence pageTitle = webActivity.pageTitle;
        // a title set by the caller wins over the page's own title
        if (pageTitle != null && pageTitle.length() != 0) {
            return;
        }
        // Null or empty page titles are skipped, so the bar keeps whatever text it had.
        if (title != null && title.length() != 0) {
            AITitleBar titleBar = webActivity.titleBar;
            titleBar.setTitleText(title);
        }
    }

    public void onPermissionRequest(final PermissionRequest request) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it. What is granted or denied is decided inside WebPermissionRequestTask.
        this.activity.runOnUiThread(new WebPermissionRequestTask(request));
    }

}
