/*
 * Finishes the held activity when run, but only if it is neither destroyed nor already finishing.
 */
package routing;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinisher implements Runnable {
    public final Activity activity;

    public ActivityFinisher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // Throws if the activity is null.
        Intrinsics.checkNotNullParameter(activity, "$activity");

        boolean isActive = !activity.isDestroyed() && !activity.isFinishing();

        if (isActive) {
            activity.finish();
        }
    }
}
