package app.brarimex;

import android.util.Log;

import app.billing.purchase.CompletionListener;

/**
 * The restore-purchases result of the face-to-face screen: only logged (type 10 of the
 * shrinker-merged unnamed.MultiServiceCallbacks, moved here).
 */
public final class RestoreResultLogger implements CompletionListener {

    @Override
    public void onResult(boolean z) {
        Log.e("tagApSubAINumberActivity", "RCUICallBack");
    }
}
