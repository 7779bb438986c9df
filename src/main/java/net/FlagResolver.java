package net;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import anim.AnimatorBuilder;
import anim.AnimatorProperties;

/* Imports of the library-internal members below: kept out with them.
import app.ui.callback.AssetOpener;

import flags.FlagResult;

import app.listeners.Listener;
import names.ReservedNames;

import results.ResultListener;
import results.ResultSource;
*/

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagResolver {
    public int type;

    public FlagResolver(int type) {
        this.type = type;
    }

    /**
     * The JSON fields are read only to check that they exist and are numeric; a missing or
     * non-numeric key throws JSONException and nothing is stored. Type 15 needs both time fields,
     * and every other type needs percentageDiscount.
     */
    public FlagResolver(int i, JSONObject json) throws JSONException {
        this.type = i;
        if (i != 15) {
            json.getInt("percentageDiscount");
        } else {
            json.getLong("startTimeMillis");
            json.getLong("endTimeMillis");
        }
    }

    public FlagResolver(Object obj) {
        this(27);
    }

    /* Library-internal members (Crashlytics logger, Lottie asset and animation-flag handling, Firebase reserved keys) merged here under short names; the app calls only animate/wrapView: kept out of the build.
    public FlagResolver(CommonUtils commonUtils) {
        this(29);
    }
    */

    public static AnimatorBuilder animate(View view) {
        AnimatorProperties animatorProperties = new AnimatorProperties();
        AnimatorBuilder animatorBuilder = new AnimatorBuilder(animatorProperties, new View[]{view});
        animatorProperties.builders.add(animatorBuilder);
        return animatorBuilder;
    }

    /** The same builder as animate(view), under the name the screens call it by. */
    public static AnimatorBuilder wrapView(View view) {
        return animate(view);
    }

    /**
     * The connection is already connected when returned; closing the holder disconnects it.
     */
    public static HttpConnectionHolder openConnection2(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpConnectionHolder(httpURLConnection);
    }

    /* Library-internal members (Crashlytics logger, Lottie asset and animation-flag handling, Firebase reserved keys) merged here under short names; the app calls only animate/wrapView: kept out of the build.
    public static boolean isValidKey(String str) {
        // Empty strings and reserved names are rejected; a null string throws
        // NullPointerException.
        return str.length() != 0 && !ReservedNames.entries.contains(str);
    }

    @Override
    public final String getLogText() {
        return null;
    }

    @Override
    public final void writeLog(long timestamp, String message) {
    }

    @Override
    public final void closeLogFile() {
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    public float getFactor(float first, float second) {
        return 1.0f;
    }

    @Override
    public final FlagResult resolveStatus(Context context, String str, ResultSource resultSource) {
        // selection is 1 for remote, -1 for local and 0 when neither has a version.
        switch (this.type) {
            case 21: {
                FlagResult flagResult = new FlagResult();
                // Type 21 prefers remote; the local version is read only when the remote version
                // is 0.
                int remoteVersion = resultSource.getRemoteVersion(context, str, true);
                flagResult.remoteVersion = remoteVersion;
                if (remoteVersion != 0) {
                    flagResult.selection = 1;
                } else {
                    int localVersion = resultSource.getLocalVersion(context, str);
                    flagResult.localVersion = localVersion;
                    if (localVersion != 0) {
                        flagResult.selection = -1;
                    }
                }
                return flagResult;
            }
            case 22: {
                FlagResult flagResult = new FlagResult();
                // Type 22 never reads the local version.
                int remoteVersion = resultSource.getRemoteVersion(context, str, false);
                flagResult.remoteVersion = remoteVersion;
                flagResult.selection = remoteVersion != 0 ? 1 : 0;
                return flagResult;
            }
            case 23: {
                FlagResult flagResult = new FlagResult();
                int localVersion = resultSource.getLocalVersion(context, str);
                flagResult.localVersion = localVersion;
                // The third argument is true only when no local version exists.
                int remoteVersion = localVersion != 0 ? resultSource.getRemoteVersion(context, str, false) : resultSource.getRemoteVersion(context, str, true);
                flagResult.remoteVersion = remoteVersion;
                int i = flagResult.localVersion;
                if (i == 0 && remoteVersion == 0) {
                    flagResult.selection = 0;
                } else {
                    // Ties go to local here, e.g. local 3 and remote 3 gives -1; the default case
                    // sends ties to remote.
                    flagResult.selection = i < remoteVersion ? 1 : -1;
                }
                return flagResult;
            }
            default: {
                FlagResult flagResult = new FlagResult();
                int localVersion = resultSource.getLocalVersion(context, str);
                flagResult.localVersion = localVersion;
                int remoteVersion = localVersion != 0 ? resultSource.getRemoteVersion(context, str, false) : resultSource.getRemoteVersion(context, str, true);
                flagResult.remoteVersion = remoteVersion;
                int i = flagResult.localVersion;
                if (i == 0 && remoteVersion == 0) {
                    flagResult.selection = 0;
                } else {
                    flagResult.selection = remoteVersion >= i ? 1 : -1;
                }
                return flagResult;
            }
        }
    }
    */
}
