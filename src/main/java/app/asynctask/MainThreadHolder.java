/*
 * Holds a Handler bound to the main looper, so posted work runs on the UI thread.
 */
package app.asynctask;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHolder {
    public static MainThreadHolder instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
