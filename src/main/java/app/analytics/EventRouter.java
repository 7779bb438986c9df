/*
 * Routes analytics events to the tracker list and buffers them while no tracker is ready.
 * initTrackers builds trackers, which is empty for the "pn0" flavor and otherwise holds
 * AmplitudeTracker.INSTANCE; the first tracker's token decides readiness. While no tracker is
 * ready, onData queues events in pendingEvents and, after a pause in events, launches
 * FlushEventsContinuation to rebuild trackers. Once a tracker is ready, the queue is replayed
 * before the new event. The report methods share currentPage and fromSource, so a page show can be
 * followed by a click event and a result event.
 */
package app.analytics;

import ai.braw.common.base.app.BaseApplication;

import android.app.Activity;

import app.logging2.Logger2;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;



import listeners.ResultCallback;



import unnamed.AppFeatureBridge;

public final class EventRouter implements ResultCallback {
    /**
     * Set by reportPageShow and cleared by reportPageClick, which limits clicks to one event per
     * show.
     */
    public static String currentPage;
    /**
     * The from value of the last reportPageShow, repeated in reportPageResult.
     */
    public static int fromSource;

    /** Where the screen being opened was opened from, as the settings list sets it ("system setting"). */
    public static String source = "";
    /**
     * Time of the last buffered event, initially the class-load time; a flush launches only after
     * a gap of more than 3000 ms.
     */
    public static long lastFlushTime;
    public static final EventRouter instance = new EventRouter();
    /**
     * Events queued while no tracker is ready; they are replayed in order and then cleared.
     */
    public static final CopyOnWriteArrayList pendingEvents = new CopyOnWriteArrayList();
    public static String state = "start";
    /**
     * Replaced whole by initTrackers rather than changed in place.
     */
    public static ArrayList trackers;

    static {
        trackers = new ArrayList();
        EventRouter.lastFlushTime = System.currentTimeMillis();
    }

    /**
     * For "pn0" the list is empty, and onData skips buffering for that flavor, so its events reach
     * no tracker; any other flavor registers only Amplitude.
     */
    public static void initTrackers() {
        if(Intrinsics.areEqual(((AppFeatureBridge)AdjustTracker.appModule).getFlavor(), "pn0")) {
            trackers = new ArrayList();
            return;
        }
        trackers = CollectionsKt.arrayListOf(new ResultCallback[]{AmplitudeTracker.INSTANCE});
    }
    /**
     * Passes the user id to each tracker in the list.
     */
    @Override  // listeners.ResultCallback
    public void onMessage(String usrId) {
        Intrinsics.checkNotNullParameter(usrId, "usrId");
        Iterator iterator = EventRouter.trackers.iterator();
        while(iterator.hasNext()) {
            ((ResultCallback)iterator.next()).onMessage(usrId);
        }
    }
    @Override  // listeners.ResultCallback
    public void onData(Map map, String category, String eventName, String label) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(label, "label");
        // When there is no token, the app's user id is passed to the trackers first; the readiness
        // check below reads the token again.
        String token = this.getToken();
        if(token == null || token.length() == 0) {
            BaseApplication.Companion companion = BaseApplication.Companion;
            String userId = companion.getInstance().getUserId_2();
            EventRouter.instance.onMessage(userId);
        }
        // For "sub_n_buy_res" the caller's map gets a "source" key holding the top activity's
        // class name; a null map gets nothing.
        if(Intrinsics.areEqual(eventName, "sub_n_buy_res")) {
            BaseApplication.Companion companion1 = BaseApplication.Companion;
            if(map != null) {
                map.put("source", companion1.getInstance().getActivityStack().peek().getClass().getSimpleName());
            }
        }
        // Events are held back until a tracker with a token is ready, except for the "pn0" flavor
        String currentToken;
        if((EventRouter.trackers.isEmpty() || (currentToken = this.getToken()) == null || currentToken.length() == 0)
                && !Intrinsics.areEqual(((AppFeatureBridge)AdjustTracker.appModule).getFlavor(), "pn0")) {
            EventRouter.pendingEvents.add(new EventInfo(map, category, eventName, label));
            Logger2.info(new Object[]{"eventName(eventTemp_save):" + eventName + ";mapValues:" + map + ";label:" + label});
            // Example: with the class loaded at T, an event at T+1 s launches nothing and one at
            // T+5 s launches a flush (a 4 s gap). The stamp is reset on every buffered event, so
            // events arriving less than 3 s apart launch nothing.
            if(System.currentTimeMillis() - EventRouter.lastFlushTime > 3000L) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlushEventsContinuation(2, null));
            }
            EventRouter.lastFlushTime = System.currentTimeMillis();
            return;
        }
        // Each tracker gets the backlog and then the current event. The queue is cleared after the
        // first tracker, so any later tracker in the list gets only the current event.
        for(Object tracker: EventRouter.trackers) {
            if(!EventRouter.pendingEvents.isEmpty()) {
                Iterator pendingIterator = EventRouter.pendingEvents.iterator();
                while(pendingIterator.hasNext()) {
                    Object pending = pendingIterator.next();
                    Logger2.info(new Object[]{"eventName(eventTemp_send):" + ((EventInfo)pending).eventName + ";mapValues:" + ((EventInfo)pending).mapValues + ";label:" + ((EventInfo)pending).label});
                    ((ResultCallback)tracker).onData(((EventInfo)pending).mapValues, ((EventInfo)pending).category, ((EventInfo)pending).eventName, ((EventInfo)pending).label);
                }
            }
            EventRouter.pendingEvents.clear();
            Logger2.info(new Object[]{("eventName:" + eventName + ";mapValues:" + map + ";label:" + label)});
            ((ResultCallback)tracker).onData(map, category, eventName, label);
        }
    }
    /**
     * Token of the first tracker, or null when the list is empty.
     */
    @Override  // listeners.ResultCallback
    public String getToken() {
        ResultCallback resultCallback = (ResultCallback)CollectionsKt.firstOrNull(EventRouter.trackers);
        return resultCallback == null ? null : resultCallback.getToken();
    }

    /** trackSimpleEvent on the shared instance, in the static form some dialogs call. */
    public static void trackEvent(String eventName, Map map) {
        instance.trackSimpleEvent(eventName, map);
    }

    public final void trackSimpleEvent(String eventName, Map map) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.onData(map, "", eventName, "");
    }

    /**
     * Does nothing unless a page show is pending; type is "sub" or "skip".
     */
    public final void reportPageClick(boolean subscribed) {
        if(EventRouter.currentPage != null) {
            Pair[] pairs = {new Pair("type", (subscribed ? "sub" : "skip"))};
            this.trackSimpleEvent("sub_n_page_click", MapsKt.mapOf(pairs));
            EventRouter.currentPage = null;
        }
    }

    /**
     * Records the top activity and the from value for the later click and result events. res is
     * sent as 1 or 0, and type is "rear" or "pre" according to isOpenMainActivity.
     */
    public final void reportPageShow(int from, String resInfo, boolean res) {
        BaseApplication.Companion companion = BaseApplication.Companion;
        Activity activity = CollectionsKt.lastOrNull(companion.getInstance().getActivityStack());
        EventRouter.currentPage = activity == null ? null : activity.getClass().getSimpleName();
        EventRouter.fromSource = from;
        Pair[] pairs = {new Pair("type", (companion.getInstance().isOpenMainActivity() ? "rear" : "pre")), new Pair("res", (res ? 1 : 0)), new Pair("from", from), new Pair("resInfo", resInfo)};
        this.trackSimpleEvent("sub_n_page_show", MapsKt.mapOf(pairs));
    }

    /**
     * Skipped when the activity stack is empty; success is sent as 1 or 2, never 0.
     */
    public final void reportPageResult(String productId, String process, boolean success) {
        BaseApplication.Companion companion = BaseApplication.Companion;
        Activity activity = CollectionsKt.lastOrNull(companion.getInstance().getActivityStack());
        if(activity == null) {
            return;
        }
        Pair[] pairs = {new Pair("success", (success ? 1 : 2)), new Pair("type", (companion.getInstance().isOpenMainActivity() ? "rear" : "pre")), new Pair("from", EventRouter.fromSource), new Pair("productId", productId), new Pair("process", process), new Pair("source", activity.getClass().getSimpleName())};
        this.trackSimpleEvent("sub_n_page_res", MapsKt.mapOf(pairs));
    }
}
