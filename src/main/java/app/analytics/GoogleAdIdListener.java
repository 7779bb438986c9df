package app.analytics;

import com.adjust.sdk.OnDeviceIdsRead;

import app.logging2.Logger2;
import app.util.LogTags;
import unnamed.StringHelper;

/**
 * Keeps the Google ad id Adjust reads (type 16 of the shrinker-merged
 * unnamed.MultiServiceCallbacks, moved here).
 */
public final class GoogleAdIdListener implements OnDeviceIdsRead {

    @Override
    public void onGoogleAdIdRead(String googleAdId) {
        // The ad id is stored before it is logged, so the stored value is set even if logging
        // fails.
        AdjustTracker.adCampaign = googleAdId;
        char[] cArr = LogTags.tags;
        Logger2.info("tagAdjust", StringHelper.concat("getGoogleAdId: ", googleAdId));
    }
}
