/*
 * Exposes three methods to page JavaScript in a WebView: closing the hosting page, reporting that
 * the page runs inside the app, and showing a short toast.
 */
package app.setting.handlers;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public final class WebJsBridge {

    public final Context context;

    public WebJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final void closeNativePage() {
        Context context = this.context;
        // Closing works only when the stored context is an Activity. Any other context makes the
        // call do nothing.
        Activity activity = context instanceof Activity ? (Activity)context : null;
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public final boolean inApp() {
        // Always true, so a page can tell it is loaded inside the app rather than in a plain
        // browser.
        return true;
    }

    @JavascriptInterface
    public final void showToast(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
