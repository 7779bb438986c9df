/*
 * Returns the app's versionName from PackageManager, reading it once and caching it in a static
 * field for later calls.
 */
package app.util;

import ai.braw.common.base.app.BaseApplication;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppVersionCache {
    public static String versionName;

    public static String getVersionName() {
        String str2 = versionName;
        if (str2 != null) {
            return str2;
        }
        try {
            PackageManager packageManager = BaseApplication.Companion.getInstance().getPackageManager();
            String packageName = BaseApplication.Companion.getInstance().getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String str3 = packageInfo.versionName;
            // The value is cached before the null check below: a null versionName makes that check
            // throw, the catch returns an empty string, and the cache keeps null, so the next call
            // queries PackageManager again.
            versionName = str3;
            Intrinsics.checkNotNullExpressionValue(str3, "packageInfo.versionName");
            return str3;
        } catch (Exception unused) {
            // Any other failure, such as an unknown package from getPackageInfo, also returns an
            // empty string and caches nothing.
            return "";
        }
    }
}
