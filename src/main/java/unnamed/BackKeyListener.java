/*
 * A dialog key listener that stops the back key from closing the dialog and records each back-key
 * release as an analytics event of type back.
 */
package unnamed;

import app.analytics.EventRouter;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    
    // Consumes the back key release and reports it instead of letting the dialog close.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int action = event.getAction();
            // Only the release is consumed; other keys return false.
            if (action == KeyEvent.ACTION_UP) {
                EventRouter.instance.trackSimpleEvent("unlock_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "back")));
                return true;
            }
        }
        return false;
    }
    
    public BackKeyListener() {
        super();
    }
}
