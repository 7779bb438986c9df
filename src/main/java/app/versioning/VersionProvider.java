/*
 * Supplies a library's version string for a given Android Context, as TracingTask kind 0 requires.
 */
package app.versioning;

import android.content.Context;

public interface VersionProvider {
    String getVersion(Context context);
}
