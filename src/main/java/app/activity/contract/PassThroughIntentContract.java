package app.activity.contract;

import android.content.Intent;

import app.livekit.h0_2;

/**
 * Launches the given intent as is and reports back the returned intent with its result code.
 */
public final class PassThroughIntentContract extends ResultContract {
    @Override
    public final Intent createIntent(androidx.activity.j_2 context, Object input) {
        Intent intent = (Intent) input;
        h0_2.k(context, "context");
        h0_2.k(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
