/*
 * Forwards Adjust's attribution, once the SDK reports it, to AdjustTracker.handleAttribution after
 * logging its tracker name. An exception from that handling is caught, printed and tracked through
 * EventRouter as an "adjust_error" event whose errMsg is the exception's message.
 */
package app.analytics;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.LinkedHashMap;
import java.util.Map;

import app.logging2.Logger2;
import app.util.LogTags;
import unnamed.StringHelper;

/**
 * Hands Adjust's attribution to AdjustTracker once the SDK reports it (type 15 of the
 * shrinker-merged unnamed.MultiServiceCallbacks, moved here).
 */
public final class AdjustAttributionListener implements OnAttributionChangedListener {

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        AdjustTracker adjustTracker = AdjustTracker.instance;
        char[] cArr = LogTags.tags;
        // The log runs before the try, so only failures inside handleAttribution become
        // adjust_error events.
        Logger2.info("tagAdjust", StringHelper.concat("adjust init finish and begin parse trackerName: ", attribution.trackerName));
        try {
            AdjustTracker adjustTracker2 = AdjustTracker.instance;
            AdjustTracker.handleAttribution(attribution);
        } catch (Exception e) {
            e.printStackTrace();
            final Map<String, Object> params = new LinkedHashMap<>();
            params.put("errMsg", e.getMessage());
            EventRouter eventRouter = EventRouter.instance;
            eventRouter.trackSimpleEvent("adjust_error", params);
        }
    }
}
