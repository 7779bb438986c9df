/*
 * Turns analytics events into upload records. createEventData captures the caller's category,
 * action, label and value together with the current time and a property map that merges caller
 * properties with device details from TrackerConfig. wrapEvent copies such a bean into an
 * EventWrapperInnerData, serialises it to JSON with Gson and packs it with app and device
 * identifiers into a TrackerDataEntity. On first use wrapEvent fills TrackerConfig.appVersion and
 * TrackerConfig.packageName and caches them there, so AnalyticsCoordinator must have its context
 * set before the first call. scope offers a shared coroutine scope on the IO dispatcher.
 */
package analytics2;

import ai.braw.event.model.EventDataBean;
import ai.braw.event.model.EventWrapperInnerData;

import android.content.Context;
import android.os.Build;

import app.analytics2.AnalyticsCoordinator;
import app.info.AppInfoProvider;
import app.messaging.TrackerDataEntity;

import com.google.gson.Gson;

/* Imports of kotlinx.coroutines classes under short names, replaced by the real ones above: kept out.
import concurrency.Coroutines;

import dn.i0_2;
*/

import exceptions.AnalyticsException;

/* Imports of kotlinx.coroutines classes under short names, replaced by the real ones above: kept out.
import gc.g0_2;
*/

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.info.IEventModel;

/* Imports of kotlinx.coroutines classes under short names, replaced by the real ones above: kept out.
import drarevio.m0_2;
import drarevio.y1_2;
*/

import kotlin.jvm.internal.Intrinsics;

/* Imports of kotlinx.coroutines classes under short names, replaced by the real ones above: kept out.
import rp.e_2;
*/

import tracker.TrackerConfig;

import unnamed.CommonUtilsKt;

public abstract class AnalyticsEvents {
    /**
     * Runs on Dispatchers.IO under a SupervisorJob, so a failing child coroutine does not cancel
     * the scope or its other children.
     */
    public static final CoroutineScope scope;

    static {
        CoroutineContext coroutineContext = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        coroutineContext.getClass();
        scope = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(job));
    }

    /**
     * Null category, action or label become empty strings, j is stored as the event value, and the
     * creation time is read once on entry.
     */
    public static EventDataBean createEventData(String str, String str2, String str3, long j, Map map) {
        String str4;
        String str5;
        String str6;
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            str4 = "";
        } else {
            str4 = str;
        }
        if (str2 == null) {
            str5 = "";
        } else {
            str5 = str2;
        }
        if (str3 == null) {
            str6 = "";
        } else {
            str6 = str3;
        }
        // Caller properties go in first and the device keys are put after them, so a caller entry
        // with the same key, such as language, is replaced by the TrackerConfig value; the
        // caller's map itself is only read.
        Map linkedHashMap = new LinkedHashMap();
        if (map != null && !map.isEmpty()) {
            linkedHashMap.putAll(map);
        }
        linkedHashMap.put("profileName", TrackerConfig.profileName);
        linkedHashMap.put("timezone", TrackerConfig.timezone);
        linkedHashMap.put("deviceModel", TrackerConfig.deviceModel);
        linkedHashMap.put("dataNetwork", TrackerConfig.dataNetwork);
        linkedHashMap.put("pushToken", "");
        linkedHashMap.put("mac", TrackerConfig.mac);
        linkedHashMap.put("imei", TrackerConfig.imei);
        linkedHashMap.put("isSimulator", TrackerConfig.isSimulator);
        linkedHashMap.put("rooted", TrackerConfig.rooted);
        linkedHashMap.put("language", TrackerConfig.language);
        linkedHashMap.put("mobileNetworkCarrier", TrackerConfig.mobileNetworkCarrier);
        linkedHashMap.put("simCC", TrackerConfig.simCC);
        linkedHashMap.put("connectedVPN", TrackerConfig.connectedVPN);
        return new EventDataBean(str4, str5, str6, j, currentTimeMillis, linkedHashMap);
    }

    /**
     * Throws AnalyticsException when packageName is not yet cached and the shared coordinator has
     * no context.
     */
    public static TrackerDataEntity wrapEvent(EventDataBean eventDataBean) throws AnalyticsException {
        // Identifier from the configured prefix and the current millisecond, e.g. prefix evt at
        // 12345 ms gives evt_12345; two calls in the same millisecond get the same identifier.
        String str = TrackerConfig.eventIdPrefix + "_" + System.currentTimeMillis();
        EventWrapperInnerData eventWrapperInnerData = new EventWrapperInnerData();
        eventWrapperInnerData.setCategory(eventDataBean.getEventCategory());
        eventWrapperInnerData.setEvent(eventDataBean.getEventAction());
        eventWrapperInnerData.setLabel(eventDataBean.getEventLabel());
        // The numeric value travels as text, so 42 becomes "42".
        eventWrapperInnerData.setValue(String.valueOf(eventDataBean.getEventValue()));
        eventWrapperInnerData.setTime(eventDataBean.getTimestamp());
        Map<String, Object> customProperties = eventDataBean.getCustomProperties();
        // Without properties setProperties is never called; otherwise the keys are copied in
        // iteration order into a new map.
        if (customProperties != null) {
            Map linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : customProperties.entrySet()) {
                linkedHashMap.put((String) entry.getKey(), entry.getValue());
            }
            eventWrapperInnerData.setProperties(linkedHashMap);
        }
        long j = TrackerConfig.recordId;
        // Built once from the IEventModel service as versionName-versionCode, e.g. 2.1 and 35 give
        // 2.1-35, and stored back so later calls skip the lookup; the service must be an
        // AppInfoProvider or the cast throws.
        if (TrackerConfig.appVersion.length() == 0) {
            AppInfoProvider appInfoProvider = (AppInfoProvider) ((IEventModel) CommonUtilsKt.loadService(IEventModel.class, "load(IEventModel::class.java)"));
            TrackerConfig.appVersion = appInfoProvider.getVersionName() + "-" + appInfoProvider.getVersionCode();
        }
        String str2 = TrackerConfig.appVersion;
        String str3 = TrackerConfig.deviceId;
        if (TrackerConfig.packageName.length() == 0) {
            // Lazily created shared coordinator (double-checked locking).
            AnalyticsCoordinator coordinator = AnalyticsCoordinator.instance;
            if (coordinator == null) {
                synchronized (AnalyticsCoordinator.class) {
                    coordinator = AnalyticsCoordinator.instance;
                    if (coordinator == null) {
                        coordinator = new AnalyticsCoordinator();
                        AnalyticsCoordinator.instance = coordinator;
                    }
                }
            }
            Context context = coordinator.context;
            // The package name comes from the coordinator's context; without one the call stops
            // with AnalyticsException and nothing is cached.
            if (context != null) {
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "AnalyticsCoordinator.get\u2026nce().context.packageName");
                TrackerConfig.packageName = packageName;
            } else {
                throw new AnalyticsException("Please initialize AnalyticsCoordinator in application first", 0);
            }
        }
        String str4 = TrackerConfig.packageName;
        String str5 = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(str5, "RELEASE");
        // The payload field holds the Gson JSON of the wrapper data; the creation time here is
        // read again and so can differ from both the event timestamp and the identifier's
        // millisecond.
        TrackerDataEntity trackerDataEntity = new TrackerDataEntity(j, str2, str3, str4, "Unavailable", str5, 2, TrackerConfig.applicationName, TrackerConfig.uniqueDeviceIdentifier, str, new Gson().toJson(eventWrapperInnerData), Long.valueOf(System.currentTimeMillis()), 1032193);
        return trackerDataEntity;
    }
}
