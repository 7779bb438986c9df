/*
 * Fans analytics events out to Amplitude clients and then to EventTracker. A static initializer
 * builds one Amplitude client per configured key, registers a flush on JVM shutdown for each,
 * gives each the device id, and sets the stored user id when it is non-empty. onMessage later
 * pushes a new user id to every client. onData sends each event to one client, chosen by the
 * weights in the Amplitude config's scales, with the last two characters of the user id as the
 * bucket. getToken reads back the first client's user id.
 */
package app.analytics;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.AmpConfig;

import com.amplitude.android.Amplitude;

import kotlin.collections.CollectionsKt;

import com.amplitude.android.Configuration;

import com.amplitude.core.events.BaseEvent;

import analytics2.EventTracker;

/* Import of the plug-in service below (a class the tree doesn't hold): kept out with it.
import info.DevPlugService;
*/

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import listeners.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

/* Imports of Amplitude SDK internals under short names, replaced by the SDK's own classes: kept out.
import app.session.init.SessionBootstrap;
import session.SessionConfig;
import session.SessionShutdownHook;
*/

import kotlin.text.StringsKt;

/* Imports of Amplitude SDK internals under short names, replaced by the SDK's own classes: kept out.
import tracker.SessionTracker;
import tracker.SetUserIdTask;
*/

import unnamed.CommonUtilsKt;

import app.util.DeviceUtils;
import app.logging2.Logger2;
public final class AmplitudeTracker implements ResultCallback
{
    /**
     * Single shared instance, created in the static block before any client is built.
     */
    public static final AmplitudeTracker INSTANCE;
    /**
     * Amplitude clients in the order of the config keys, so position i is the client used when the
     * weight lookup resolves to index i. The list is empty when no keys are configured, and onData
     * then only forwards to EventTracker.
     */
    public static final ArrayList trackers;
    /**
     * Campaign added to every event; it starts empty and is replaced by the application's value
     * once the clients are built.
     */
    public static String originCampaign;

    static 
    {
        AmplitudeTracker.originCampaign = "";
        INSTANCE = new AmplitudeTracker();
        final AmpConfig ampConfig = BaseApplication.Companion.getInstance().getAppConfig().getAmplitudeConfig();
        Logger2.debug(new Object[] { "AmplitudeTracker", "ampConfig: scales=" + ampConfig.getScales() + ", keys=" + ampConfig.getKeys().size() });
        trackers = new ArrayList();
        final Iterator<String> iterator = ampConfig.getKeys().iterator();
        while (iterator.hasNext()) {
            final Amplitude sessionTracker = new Amplitude(new Configuration(iterator.next(), BaseApplication.Companion.getInstance()));
            // Flushes this client's queued events when the JVM shuts down.
            Runtime.getRuntime().addShutdownHook(new Thread(sessionTracker::flush));
            sessionTracker.setDeviceId(DeviceUtils.getAppKey(BaseApplication.Companion.getInstance()));
            AmplitudeTracker.trackers.add(sessionTracker);
        }
        Logger2.debug(new Object[] { "AmplitudeTracker", CommonUtilsKt.concatInt("Amplitude instance size = ", AmplitudeTracker.trackers.size()) });
        AmplitudeTracker.originCampaign = BaseApplication.Companion.getInstance().getOriginCompaign();
        /* Loads plug-ins of a service interface the tree doesn't hold (and nothing implements): kept out.
        final ServiceLoader loader = ServiceLoader.load(DevPlugService.class);
        CommonUtilsKt.throwIfNotNull(CollectionsKt.toList(loader));
        */
        // The user id is pushed at startup only when it is already non-empty; otherwise it arrives
        // later through onMessage.
        if (BaseApplication.Companion.getInstance().getUserId_2().length() > 0) {
            final Iterator<Amplitude> iterator2 = AmplitudeTracker.trackers.iterator();
            while (iterator2.hasNext()) {
                final Amplitude tracker = iterator2.next();
                final String userId = BaseApplication.Companion.getInstance().getUserId_2();
                tracker.setUserId(userId);
            }
        }
    }

    /**
     * Replaces the user id on every client; with no clients nothing happens.
     */
    @Override
    public void onMessage(final String userId) {
        Intrinsics.checkNotNullParameter((Object)userId, "usrId");
        final Iterator<Amplitude> iterator = AmplitudeTracker.trackers.iterator();
        while (iterator.hasNext()) {
            final Amplitude tracker = iterator.next();
            tracker.setUserId(userId);
        }
    }

    /**
     * Writes category, label, deviceId and campaign into the given map, so a caller's map is
     * changed in place; a null map is replaced by a new local one. The event is tracked on one
     * chosen client unless that client is opted out, and it is then always forwarded to
     * EventTracker.
     */
    @Override
    public void onData(final Map hashMap, final String category, final String eventName, final String label) {
        Intrinsics.checkNotNullParameter((Object)category, "category");
        Intrinsics.checkNotNullParameter((Object)eventName, "eventName");
        Intrinsics.checkNotNullParameter((Object)label, "label");
        final Map params;
        if (hashMap == null) {
            params = new LinkedHashMap();
        }
        else {
            params = hashMap;
        }
        params.put("category", category);
        params.put("label", label);
        params.put("deviceId", DeviceUtils.getAppKey(BaseApplication.Companion.getInstance()));
        params.put("campaign", AmplitudeTracker.originCampaign);
        if (!AmplitudeTracker.trackers.isEmpty()) {
            final List<Integer> scales = BaseApplication.Companion.getInstance().getAppConfig().getAmplitudeConfig().getScales();
            final String userId2 = BaseApplication.Companion.getInstance().getUserId_2();
            Intrinsics.checkNotNullParameter((Object)scales, "weights");
            Intrinsics.checkNotNullParameter((Object)userId2, "userId");
            // Bucket the user by the last two characters of the id and pick a tracker by cumulative weight
            final Integer parsedBucket = StringsKt.toIntOrNull(StringsKt.takeLast(userId2, 0x2));
            // An id whose last two characters do not parse as a number, such as one ending in "x7"
            // or an empty id, falls into bucket 0; an id of "7" gives bucket 7.
            int bucket = 0;
            if (parsedBucket != null) {
                bucket = parsedBucket;
            }
            // Running totals of the scales, so weights [30, 70] become [30, 100].
            final ArrayList<Integer> list = new ArrayList<Integer>();
            int cumulative = 0;
            for (final Integer scale : scales) {
                cumulative += scale.intValue();
                list.add(cumulative);
            }
            final int size = list.size();
            int index = 0;
            // Picks the first running total above the bucket: with [30, 100], bucket 42 gives
            // index 1 and bucket 12 gives index 0. A bucket at or above the last total falls back
            // to the last scale index, and empty scales give -1.
            while (true) {
                if (index >= size) {
                    index = scales.size() - 1;
                    break;
                }
                if (bucket < list.get(index)) {
                    break;
                }
                ++index;
            }
            // Clamps the index into the client list, so -1 becomes 0 and an index past the last
            // client maps to the last client.
            final int coerceIn = RangesKt.coerceIn(index, 0, AmplitudeTracker.trackers.size() - 1);
            Logger2.debug("StartReportEvent", "AmplitudeTracker", "Tracking event: " + eventName + " Params: " + params);
            final Amplitude sessionTracker = (Amplitude) AmplitudeTracker.trackers.get(coerceIn);
            final BaseEvent event = new BaseEvent();
            event.setEventType(eventName);
            // The properties are a copy, so the null-value removal below does not change the
            // tracked event.
            event.setEventProperties(kotlin.collections.MapsKt.toMutableMap(params));
            // An opted-out client drops the event, but EventTracker below still receives it.
            final boolean disabled = sessionTracker.getConfiguration().getOptOut();
            if (disabled) {
                Logger2.debug("AmplitudeTracker", "Skip event for opt out config.");
            }
            else {
                if (event.getTimestamp() == null) {
                    event.setTimestamp(System.currentTimeMillis());
                }
                Logger2.debug("AmplitudeTracker", "Logged event with type: " + event.getEventType());
                sessionTracker.track(event);
            }
        }
        else {
            Logger2.warn("AmplitudeTracker", "No Amplitude instances available to track event");
        }
        // With no caller map, EventTracker gets null rather than the fields added above.
        if (hashMap == null) {
            EventTracker.trackEvent(category, eventName, label, null);
            return;
        }
        // Null values are removed from the caller's map only here, after the Amplitude copy was
        // made; EventTracker receives a fresh copy without them.
        final Iterator iterator2 = hashMap.entrySet().iterator();
        while (iterator2.hasNext()) {
            if (((Map.Entry) iterator2.next()).getValue() == null) {
                iterator2.remove();
            }
        }
        final Map copyMap = new LinkedHashMap(hashMap);
        EventTracker.trackEvent(category, eventName, label, copyMap);
    }

    /**
     * Returns the first client's user id, or null when no client exists.
     */
    @Override
    public String getToken() {
        final Amplitude sessionTracker = (Amplitude) CollectionsKt.firstOrNull(AmplitudeTracker.trackers);
        String token;
        if (sessionTracker != null) {
            token = sessionTracker.getUserId();
        }
        else {
            token = null;
        }
        return token;
    }
}
