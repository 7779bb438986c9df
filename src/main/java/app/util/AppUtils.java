/*
 * Offers static helpers for opening a link, sharing plain text, checking whether a package is
 * installed and reading the version code and device id. It also assigns the current user to one
 * page config by weighted buckets. pickPageConfig turns the last two characters of the user id
 * into a number and reduces it modulo the summed page scales. It then walks the list adding up the
 * scales until that number falls inside one config's range.
 */
package app.util;

import app.logging2.Logger2;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ComputableData;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import app.dialog.TextUtils2;
import unnamed.CommonUtilsKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class AppUtils {

    /**
     * Starts a VIEW intent for the uri. Any exception, such as no app being able to handle it, is
     * printed and not rethrown.
     */
    public static final void openUri(AppCompatActivity activity, Uri uri) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NEW_TASK lets the target app open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The app's version code (DeviceUtils.getVersionCode). */
    public static int getVersionCode(android.content.ContextWrapper context) {
        return DeviceUtils.getVersionCode(context);
    }

    /** The device id the app reports: the Android id (DeviceUtils.getAndroidId). */
    public static String getDeviceId(Context context) {
        return DeviceUtils.getAndroidId(context);
    }

    /**
     * Reports true when the package manager can find the package, and false on any exception, for
     * example when the name is not installed.
     */
    public static final boolean isPackageInstalled( String pkgName) {
        try {
            BaseApplication.Companion.getInstance().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final void shareText( Context context,  String str) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", str);
        intent.setType("text/plain");
        // Wraps the send intent in a chooser with an empty title, so the user picks the receiving
        // app each time.
        context.startActivity(Intent.createChooser(intent, ""));
    }

    // Picks the page config whose cumulative scale bucket contains the user's id-derived value.
    public static final ComputableData pickPageConfig( List<ComputableData> list) {
        String userId = BaseApplication.Companion.getInstance().getUser().getUserId();
        // An empty user id can't be bucketed, so the method logs a warning and returns null.
        if (userId.length() == 0) {
            Logger2.log(5,
                    "calculateUserSubscriptionPageScale",
                    Arrays.copyOf(
                            new Object[]{"getCMSConfigByCampaign userId is empty, return null"},
                            1));
            return null;
        }
        // Only the last two characters are used, so "user4057" gives "57".
        String userIdPart = kotlin.text.StringsKt.takeLast(userId, 2);

        int intValue = 0;
        try {
            // A non-numeric tail such as "ab" yields null and falls back to 0, which picks the
            // first config with a positive scale. Two digits give at most 99.
            Integer n = kotlin.text.StringsKt.toIntOrNull(userIdPart);
            if (n != null ) {
                intValue = n;
            }else {
                intValue = 0;
            }


        } catch (Exception ignored) {
        }

        int totalScale = 0;
        final Iterator<ComputableData> iterator = list.iterator();
        while (iterator.hasNext()) {
            totalScale += iterator.next().getPageScale();
        }
        // A zero or negative total is rejected here, which also keeps the modulo below from
        // dividing by zero.
        if (totalScale <= 0) {
            Logger2.log(5,
                    "calculateUserSubscriptionPageScale",
                    Arrays.copyOf(new Object[]{
                            String.format("%s%d%s",
                                    "getCMSConfigByCampaign totalScale=",
                                    totalScale,
                                    " invalid, return null")
                    }, 1));
            return null;
        }
        int count = 0;
        // Example with scales [30, 50, 20]: total 100 and value 57 give userPercent 57. The
        // running count is 30, which doesn't exceed 57, then 80, which does, so the second config
        // is returned.
        int userPercent = intValue % totalScale;
        Logger2.debug("calculateUserSubscriptionPageScale",
                CommonUtilsKt.concatIntStringInt(
                        "getCMSConfigByCampaign totalScale=",
                        totalScale,
                        ", userPercent=",
                        userPercent));
        for (ComputableData pageConfig : list) {
            count += pageConfig.getPageScale();
            if (userPercent < count) {
                Logger2.debug("calculateUserSubscriptionPageScale",
                        TextUtils2.newBuilderFive(
                                "getCMSConfigByCampaign userId=",
                                userId,
                                ", userPercent=",
                                userPercent,
                                ", hit pageConfig=").append(pageConfig).toString());
                return pageConfig;
            }
        }
        // Null when no running count rises above userPercent.
        return null;
    }
}
