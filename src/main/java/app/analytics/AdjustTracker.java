/*
 * Sends analytics events to Adjust and records install attribution. The static initializer is
 * skipped for the "pn0" flavor; otherwise it opens an install-referrer connection, starts Adjust
 * and stamps initTime. onData sends one Adjust event carrying user and device parameters, then
 * passes the same event to EventTracker. handleAttribution merges Adjust attribution with Facebook
 * install-referrer fields and normalizes the campaign. It then stores the results in preferences
 * and attributionData, posts a delayed runnable on the first call, and calls onAttributionFinished
 * on later calls while attributionReported is false. onAttributionFinished reports attributionData
 * through EventRouter.
 */
package app.analytics;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.CampaignSubConfig;
import ai.braw.common.model.PageConfig;
import ai.braw.common.model.SubscriptionConfig;
import ai.braw.common.model.UserInfo;

import android.os.Handler;
import android.text.TextUtils;

import app.info.IAppModule;

import app.misc.callbacks.BleTaskRunnable;

import app.util.AppUtils;
import app.util.ConfigStoreKt;
import app.util.DeviceUtils;
import app.logging2.Logger2;
import logging.LogGlobals;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.android.installreferrer.api.InstallReferrerClient;

import analytics2.EventTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import listeners.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import unnamed.AppFeatureBridge;
import unnamed.CommonUtilsKt;

public final class AdjustTracker implements ResultCallback {
    public static String adCampaign;
    /**
     * Set on the first handleAttribution call; it decides whether a call posts the delayed
     * runnable or reports directly.
     */
    public static boolean adInitialized;
    /**
     * Latest attribution values, replaced whole on each handleAttribution call; this is the
     * payload of the "adjust_data" event.
     */
    public static LinkedHashMap attributionData;
    /**
     * Set by onAttributionFinished; while it is false, attributions after the first are reported
     * immediately.
     */
    public static boolean attributionReported;
    public static final AdjustTracker instance;
    /**
     * Loaded once here; its flavor gates Adjust setup in this class and event buffering in
     * EventRouter.
     */
    public static final IAppModule appModule;
    /**
     * Wall-clock millis when Adjust was configured; handleAttribution reports the attribution
     * delay in seconds from it. Stays 0 for the "pn0" flavor.
     */
    public static long initTime;

    static {
        instance = new AdjustTracker();
        AdjustTracker.attributionData = new LinkedHashMap();
        appModule = (IAppModule)CommonUtilsKt.loadService(IAppModule.class, "load(IAppModule::class.java)");
        // For the "pn0" flavor none of the SDK setup below runs, so no attribution listener is
        // registered.
        if(!Intrinsics.areEqual(((AppFeatureBridge)AdjustTracker.appModule).getFlavor(), "pn0")) {
            try {
                BaseApplication baseApplication = BaseApplication.Companion.getInstance();
                Logger2.debug("tagAdjustGpInstallReferrer", "setInstallReferrerClient start");
                InstallReferrerClient installReferrerClient = InstallReferrerClient.newBuilder(baseApplication).build();
                // The listener receives the client so it can work with the connection; a failure
                // here is printed and does not stop the Adjust setup below.
                installReferrerClient.startConnection(new InstallReferrerListener(installReferrerClient));
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            Logger2.debug("tagAdjust", "initConfig");
            BaseApplication.Companion companion1 = BaseApplication.Companion;
            // The environment is "production" only for the "pn" flavor; every other non-"pn0"
            // flavor uses "sandbox".
            AdjustConfig config = new AdjustConfig(companion1.getInstance(), "YOUR_ADJUST_APP_TOKEN", (Intrinsics.areEqual(((AppFeatureBridge)AdjustTracker.appModule).getFlavor(), "pn") ? "production" : "sandbox"));
            // Stamped before Adjust.onCreate, so the delay measured in handleAttribution includes
            // SDK start-up.
            AdjustTracker.initTime = System.currentTimeMillis();
            config.setOnAttributionChangedListener(new AdjustAttributionListener());
            config.setLogLevel(LogLevel.INFO);
            Adjust.onCreate(config);
            try {
                // Errors from the ad-ID lookup are only logged, and the SDK stays started.
                Adjust.getGoogleAdId(companion1.getInstance(), new GoogleAdIdListener());
            }
            catch(Exception exception1) {
                Logger2.error(new Object[]{exception1});
            }
        }
    }

    /**
     * Only checks its argument; the user id is not used here.
     */
    @Override  // listeners.ResultCallback
    public void onMessage(String usrId) {
        Intrinsics.checkNotNullParameter(usrId, "usrId");
    }

    /**
     * Builds one Adjust event whose callback parameters are category, label, the current user id
     * and the Android id, plus every map entry. Keys must be Strings and values are stringified
     * with String.valueOf, so a null value becomes "null". Example: {plan=1, x=null} adds plan="1"
     * and x="null" to the Adjust event.
     */
    @Override  // listeners.ResultCallback
    public void onData(Map map, String category, String eventName, String label) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(label, "label");
        BaseApplication.Companion companion = BaseApplication.Companion;
        UserInfo userInfo = companion.getInstance().getUser();
        AdjustEvent event = new AdjustEvent(eventName);
        event.addCallbackParameter("category", category);
        event.addCallbackParameter("label", label);
        event.addCallbackParameter("customer_user_id", userInfo.getUserId());
        event.addCallbackParameter("deviceId", DeviceUtils.getAndroidId(companion.getInstance()));
        if(map != null) {
            for(Object entry: map.entrySet()) {
                event.addCallbackParameter(((String)((Map.Entry)entry).getKey()), String.valueOf(((Map.Entry)entry).getValue()));
            }
        }
        Logger2.info("StartReportEvent", "Adjust", ("Tracking event: " + eventName));
        Adjust.trackEvent(event);
        // EventTracker gets the map without its null-valued entries. The removal happens on the
        // caller's own map, so in the example above the caller holds {plan=1} afterwards.
        if(map == null) {
            EventTracker.trackEvent(category, eventName, label, null);
        }
        else {
            Iterator iterator = map.entrySet().iterator();
            while(iterator.hasNext()) {
                if(((Map.Entry)iterator.next()).getValue() == null) {
                    iterator.remove();
                }
            }
            EventTracker.trackEvent(category, eventName, label, map);
        }
        Logger2.debug("tagAdjust", "eventName:" + eventName + "; parameters: " + event.callbackParameters);
    }

    /**
     * Always null; this tracker supplies no token.
     */
    @Override  // listeners.ResultCallback
    public String getToken() {
        return null;
    }

    /**
     * Finds the first campaign sub-config whose name matches campaignName ignoring case, e.g.
     * "Promo" matches "promo". Returns null for a missing subscription config, a missing campaign
     * list, no match, no pick from the picker, or any exception.
     */
    public static PageConfig getPageConfigByCampaign(String campaignName) {
        Intrinsics.checkNotNullParameter(campaignName, "campaignName");
        try {
            Object found;
            SubscriptionConfig subscriptionConfig = BaseApplication.Companion.getInstance().getAppConfig().getSubscriptionConfig();
            if(subscriptionConfig == null) {
                found = null;
            }
            else {
                List campaignConfigs = subscriptionConfig.getCampaignSubConfig();
                if(campaignConfigs == null) {
                    found = null;
                }
                else {
                    Iterator iterator = ((Iterable)campaignConfigs).iterator();
                    while(true) {
                        if(!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        if(StringsKt.equals(((CampaignSubConfig)found).getCampaignName(), campaignName, true)) {
                            break;
                        }
                    }
                }
            }
            CampaignSubConfig config = (CampaignSubConfig)found;
            if(config == null) {
                Logger2.debug("tagAdjust", "getCMSConfigByCampaign campaignName=" + campaignName + " not found");
                return null;
            }
            Logger2.debug("tagAdjust", "getCMSConfigByCampaign campaignName=" + campaignName + ", config=" + config);
            // Exactly one page config is returned without the picker; an empty list still goes to
            // AppUtils.pickPageConfig.
            if(config.getPageConfig().size() == 1) {
                return CollectionsKt.first(config.getPageConfig());
            }
            PageConfig pageConfig = (PageConfig)AppUtils.pickPageConfig((List)config.getPageConfig());
            if(pageConfig == null) {
                Object[] args = {"getCMSConfigByCampaign no config hit, return null"};
                Logger2.log(5, "tagAdjust", args);
                return null;
            }
            return pageConfig;
        }
        catch(Exception e) {
            Logger2.error("tagAdjust", CommonUtilsKt.concatTwo("getCMSConfigByCampaign error: ", e.getMessage()));
        }
        return null;
    }

    /**
     * Returns the "adCampaignTestConfig" preference when it is non-empty, so a test campaign
     * overrides the real one. An empty value or a read failure falls back to the application's
     * stored ad campaign.
     */
    public static String getAdCampaignConfig() {
        String testCampaign;
        BaseApplication.Companion companion = BaseApplication.Companion;
        BaseApplication baseApplication = companion.getInstance();
        try {
            testCampaign = (String)ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(baseApplication), "adCampaignTestConfig", "");
        }
        catch(Exception e) {
            Logger2.error("tagAdjust", CommonUtilsKt.concatTwo("Failed to read test campaign config: ", e.getMessage()));
            testCampaign = "";
        }
        if(testCampaign.length() == 0) {
            testCampaign = baseApplication.getAdCompaign();
        }
        Logger2.info("tagAdjust", CommonUtilsKt.concatTwo("createRoutingContext Ad Campaign: ", testCampaign));
        return testCampaign;
    }

    /**
     * Takes the raw Adjust attribution and may override its fields from the Facebook install
     * referrer. It then derives formatCampaign and persists everything before reporting.
     */
    public static void handleAttribution(AdjustAttribution attribution) {
        String network = attribution.network;
        String adgroup = attribution.adgroup;
        String campaign = attribution.campaign;
        String creative = attribution.creative;
        String trackerName = attribution.trackerName;
        String trackerToken = attribution.trackerToken;
        // Values from the Facebook install referrer take precedence over Adjust's own attribution
        if(Intrinsics.areEqual(network, "Unattributed") || !(attribution.fbInstallReferrer == null || attribution.fbInstallReferrer.length() <= 0)) {
            try {
                JSONObject referrerJson;
                try {
                    // An unparsable referrer leaves referrerJson null, so only the nested object
                    // could supply overrides.
                    referrerJson = new JSONObject(attribution.fbInstallReferrer);
                }
                catch(Exception e) {
                    e.printStackTrace();
                    referrerJson = null;
                }
                JSONObject nestedJson = null;
                try {
                    // The "fb_install_referrer" value may itself be JSON text; it is parsed as a
                    // second object, and a parse failure leaves nestedJson null.
                    Object referrerValue = referrerJson == null ? null : referrerJson.get("fb_install_referrer");
                    String s = referrerValue instanceof String ? ((String)referrerValue) : null;
                    if(s != null) {
                        Object parsed;
                        try {
                            parsed = new JSONObject(s);
                        }
                        catch(Throwable throwable) {
                            parsed = kotlin.ResultKt.createFailure(throwable);
                        }
                        nestedJson = (JSONObject)(parsed instanceof kotlin.Result.Failure ? null : parsed);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                    Map map = new LinkedHashMap();
                    map.put("errMsg", e.getMessage());
                    map.put("fb", e.getMessage());
                    EventRouter.instance.trackSimpleEvent("adjust_error", map);
                }
                String objectiveName;
                // The objective name becomes network, the campaign group name becomes campaign,
                // the campaign name becomes adgroup, and the adgroup name becomes creative. Each
                // field prefers the top-level object. JSONObject.getString throws when a key is
                // absent, so a missing key ends the remaining overrides through the outer catch,
                // which sends "adjust_error".
                if(referrerJson != null && (objectiveName = referrerJson.getString("fb_install_referrer_ad_objective_name")) != null) {
                    network = objectiveName;
                }
                else if(nestedJson != null) {
                    String nestedObjectiveName = nestedJson.getString("fb_install_referrer_ad_objective_name");
                    if(nestedObjectiveName != null) {
                        network = nestedObjectiveName;
                    }
                }
                String campaignGroupName;
                if(referrerJson != null && (campaignGroupName = referrerJson.getString("fb_install_referrer_campaign_group_name")) != null) {
                    campaign = campaignGroupName;
                }
                else if(nestedJson != null) {
                    String nestedCampaignGroupName = nestedJson.getString("fb_install_referrer_campaign_group_name");
                    if(nestedCampaignGroupName != null) {
                        campaign = nestedCampaignGroupName;
                    }
                }
                String campaignName;
                if(referrerJson != null && (campaignName = referrerJson.getString("fb_install_referrer_campaign_name")) != null) {
                    adgroup = campaignName;
                }
                else if(nestedJson != null) {
                    String nestedCampaignName = nestedJson.getString("fb_install_referrer_campaign_name");
                    if(nestedCampaignName != null) {
                        adgroup = nestedCampaignName;
                    }
                }
                String adgroupName;
                if(referrerJson != null && (adgroupName = referrerJson.getString("fb_install_referrer_adgroup_name")) != null) {
                    creative = adgroupName;
                }
                else if(nestedJson != null) {
                    String nestedAdgroupName = nestedJson.getString("fb_install_referrer_adgroup_name");
                    if(nestedAdgroupName != null) {
                        creative = nestedAdgroupName;
                    }
                }
            }
            catch(Exception e1) {
                e1.printStackTrace();
                Map map1 = new LinkedHashMap();
                map1.put("errMsg", e1.getMessage());
                map1.put("fb", e1.getMessage());
                EventRouter.instance.trackSimpleEvent("adjust_error", map1);
            }
        }
        // AmplitudeTracker receives the campaign after any override but before normalization.
        AmplitudeTracker.originCampaign = campaign;
        String formatCampaign;
        // An empty campaign is reported as "organic".
        if(campaign.length() == 0) {
            formatCampaign = "organic";
        }
        else {
            // A campaign of seven "_"-separated parts is reduced to its last part without any "(...)" suffix
            Pattern pattern = Pattern.compile("_");
            // A limit of 0 makes the split below unbounded.
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = pattern.matcher(campaign);
            List parts;
            // Splits on every "_" and keeps empty pieces; a campaign with no underscore gives a
            // one-element list.
            if(matcher.find()) {
                ArrayList partList = new ArrayList(10);
                int start = 0;
                do {
                    partList.add(campaign.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                }
                while(matcher.find());
                partList.add(campaign.subSequence(start, campaign.length()).toString());
                parts = partList;
            }
            else {
                parts = kotlin.collections.CollectionsKt.listOf(campaign.toString());
            }
            // Drops only trailing empty pieces, so "a_b_c_d_e_f_g_" gives seven parts; a result
            // with only empty pieces becomes an empty list.
            List trimmed = CollectionsKt.emptyList();
            if(!parts.isEmpty()) {
                ListIterator listIterator = parts.listIterator(parts.size());
                while(listIterator.hasPrevious()) {
                    if(((String)listIterator.previous()).length() != 0) {
                        trimmed = CollectionsKt.take((Iterable)parts, listIterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] segments = (String[])trimmed.toArray(new String[0]);
            // Only exactly seven parts are normalized; any other count keeps the campaign
            // unchanged, e.g. "spring_sale" stays "spring_sale".
            if(segments.length != 7) {
                formatCampaign = campaign;
            }
            else {
                // Example: the last part "Summer (v2)" has "(" at index 7, so "(v2)" is removed
                // and trimming gives "Summer".
                int bracketIndex = StringsKt.indexOf(segments[6], "(", 0, false);
                if(bracketIndex == -1) {
                    formatCampaign = segments[6];
                }
                else {
                    String lastSegment = segments[6];
                    String suffix = lastSegment.substring(bracketIndex);
                    formatCampaign = StringsKt.trim(StringsKt.replace(lastSegment, suffix, "", false)).toString();
                }
            }
        }
        Logger2.info("tagAdjust", "parseAdjust campaign: " + formatCampaign + ", originCampaign: " + campaign);
        // Network, ad group and creative are written only when non-null, so a null leaves the
        // previously stored value in place; both campaign keys are always written.
        if(network != null) {
            BaseApplication baseApplication = BaseApplication.Companion.getInstance();
            ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(baseApplication), "adNetwork", network);
        }
        BaseApplication.Companion companion = BaseApplication.Companion;
        BaseApplication baseApplication1 = companion.getInstance();
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(baseApplication1), "adCampaign", formatCampaign);
        BaseApplication baseApplication2 = companion.getInstance();
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(baseApplication2), "adOriginCampaign", campaign);
        if(adgroup != null) {
            BaseApplication baseApplication3 = companion.getInstance();
            ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(baseApplication3), "adGroup", adgroup);
        }
        if(creative != null) {
            BaseApplication baseApplication4 = companion.getInstance();
            ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(baseApplication4), "adCreative", creative);
        }
        // Whole seconds since initTime, e.g. 4500 ms gives 4.
        long time = (System.currentTimeMillis() - AdjustTracker.initTime) / 1000L;
        LinkedHashMap dataMap = new LinkedHashMap();
        dataMap.put("network", network);
        dataMap.put("formatCampaign", formatCampaign);
        dataMap.put("campaign", campaign);
        dataMap.put("adGroup", adgroup);
        dataMap.put("creative", creative);
        dataMap.put("trackerName", trackerName);
        dataMap.put("trackerToken", trackerToken);
        dataMap.put("adid", attribution.adid);
        dataMap.put("time", time);
        // The raw referrer is added only when it is non-empty.
        if(!TextUtils.isEmpty(attribution.fbInstallReferrer)) {
            dataMap.put("facebook", attribution.fbInstallReferrer);
        }
        AdjustTracker.attributionData = dataMap;
        // The first attribution sets adInitialized and posts a runnable on the main handler after
        // 2000 ms. Later attributions report at once until attributionReported is set; after that
        // they only update the stored values.
        if(!AdjustTracker.adInitialized) {
            AdjustTracker.adInitialized = true;
            BleTaskRunnable r = new BleTaskRunnable(9);
            Handler handler = LogGlobals.mainHandler;
            // MainHandler.handler must be set before the first attribution; otherwise Intrinsics.Y runs
            // and a NullPointerException is thrown.
            if(handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUIHandler");
                throw null;
            }
            handler.postDelayed(r, 2000L);
        }
        else if(!AdjustTracker.attributionReported) {
            AdjustTracker.onAttributionFinished();
        }
    }

    /**
     * Sets attributionReported, so later handleAttribution calls stop re-sending, then sends
     * attributionData as "adjust_data" through EventRouter, which may buffer it.
     */
    public static void onAttributionFinished() {
        Logger2.debug("tagAdjust", "finish parseAdjust " + AdjustTracker.attributionData + " ");
        AdjustTracker.attributionReported = true;
        EventRouter.instance.trackSimpleEvent("adjust_data", AdjustTracker.attributionData);
        Logger2.debug("tagAdjust", CommonUtilsKt.concatTwo("begin fetchProductList campaign:", BaseApplication.Companion.getInstance().getAdCompaign()));
    }

    /**
     * Sends eventName with an empty category and label straight to Adjust through onData, without
     * EventRouter's buffering.
     */
    public final void trackSimpleEvent(String eventName, Map map) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.onData(map, "", eventName, "");
    }
}
