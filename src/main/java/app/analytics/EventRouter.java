package app.analytics;

import ai.braw.common.base.app.BaseApplication;

import android.app.Activity;

import app.util.Logger2;

import gc.g0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jm.j_2;
import jm.n;

import km.d0_2;
import km.u_2;

import listeners.ResultCallback;

import drarevio.m0_2;

import app.livekit.h0_2;

import unnamed.AppFeatureBridge;

/**
 * Fans events out to every tracker in trackers, and holds them in pendingEvents while no tracker
 * has a token.
 */
public final class EventRouter implements ResultCallback {
    public static String currentPage;
    public static int fromSource;
    public static long lastFlushTime;
    public static final EventRouter instance = new EventRouter();
    /**
     * Iterators here work on a snapshot, so events added while a replay runs do not break the
     * replay loop.
     */
    public static final CopyOnWriteArrayList pendingEvents = new CopyOnWriteArrayList();
    public static String state = "start";
    public static ArrayList trackers;

    static {
        trackers = new ArrayList();
        // Counted from class load, so no flush task starts for events buffered in the first 3 s.
        EventRouter.lastFlushTime = System.currentTimeMillis();
    }

    /**
     * Flavor "pn0" gets no trackers; onData then neither buffers nor sends anything.
     */
    public static void initTrackers() {
        if(h0_2.b(((AppFeatureBridge)AdjustTracker.appModule).getFlavor(), "pn0")) {
            trackers = new ArrayList();
            return;
        }
        trackers = h0_2.c(new ResultCallback[]{AmplitudeTracker.instance});
    }
    @Override  // listeners.ResultCallback
    public void onMessage(String usrId) {
        h0_2.k(usrId, "usrId");
        Iterator iterator = EventRouter.trackers.iterator();
        while(iterator.hasNext()) {
            ((ResultCallback)iterator.next()).onMessage(usrId);
        }
        g0_2.E0(usrId);
    }
    @Override  // listeners.ResultCallback
    public void onData(Map map, String category, String eventName, String label) {
        h0_2.k(category, "category");
        h0_2.k(eventName, "eventName");
        h0_2.k(label, "label");
        // Only the first tracker's token counts; without one, the app's user id is pushed to all
        // trackers before the event.
        String token = this.getToken();
        if(token == null || token.length() == 0) {
            BaseApplication.Companion companion = BaseApplication.Companion;
            String userId = companion.getInstance().getUserId_2();
            EventRouter.instance.onMessage(userId);
            g0_2.E0(userId);
        }
        if(h0_2.b(eventName, "sub_n_buy_res")) {
            BaseApplication.Companion companion1 = BaseApplication.Companion;
            if(map != null) {
                // Overwrites any "source" the caller set with the top activity's class name; the
                // map must accept put.
                map.put("source", companion1.getInstance().getActivityStack().peek().getClass().getSimpleName());
            }
        }
        // Events are held back until a tracker with a token is ready, except for the "pn0" flavor
        String currentToken;
        if((EventRouter.trackers.isEmpty() || (currentToken = this.getToken()) == null || currentToken.length() == 0)
                && !h0_2.b(((AppFeatureBridge)AdjustTracker.appModule).getFlavor(), "pn0")) {
            EventRouter.pendingEvents.add(new EventInfo(map, category, eventName, label));
            Logger2.info(new Object[]{"eventName(eventTemp_save):" + eventName + ";mapValues:" + map + ";label:" + label});
            // Every buffered event resets lastFlushTime, so a flush task starts only after a gap
            // of more than 3 s. Events 1 s, 2 s and 6 s after load launch it only at 6 s.
            if(System.currentTimeMillis() - EventRouter.lastFlushTime > 3000L) {
                j_2.t0(g0_2.b(m0_2.c), null, null, new PendingEventsTask(2, null), 3);
            }
            EventRouter.lastFlushTime = System.currentTimeMillis();
            return;
        }
        // The buffer is replayed oldest first, ahead of the live event, and then cleared, so only
        // the first tracker in the list receives the replay.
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
    @Override  // listeners.ResultCallback
    public String getToken() {
        // Null when u_2.u0 yields no tracker; onData then treats the router as not ready.
        ResultCallback resultCallback = (ResultCallback)u_2.u0(EventRouter.trackers);
        return resultCallback == null ? null : resultCallback.getToken();
    }

    public final void trackSimpleEvent(String eventName, Map map) {
        h0_2.k(eventName, "eventName");
        // Category and label are sent as empty strings.
        this.onData(map, "", eventName, "");
    }

    public final void reportPageClick(boolean subscribed) {
        // A click is reported at most once per page show, because currentPage is cleared here and
        // only reportPageShow sets it.
        if(EventRouter.currentPage != null) {
            n[] pairs = {new n("type", (subscribed ? "sub" : "skip"))};
            this.trackSimpleEvent("sub_n_page_click", d0_2.X0(pairs));
            EventRouter.currentPage = null;
        }
    }

    public final void reportPageShow(int from, String resInfo, boolean res) {
        BaseApplication.Companion companion = BaseApplication.Companion;
        Activity activity = (Activity)u_2.C0(companion.getInstance().getActivityStack());
        // With no activity, currentPage stays null and the next click is not reported.
        EventRouter.currentPage = activity == null ? null : activity.getClass().getSimpleName();
        EventRouter.fromSource = from;
        n[] pairs = {new n("type", (companion.getInstance().isOpenMainActivity() ? "rear" : "pre")), new n("res", (res ? 1 : 0)), new n("from", from), new n("resInfo", resInfo)};
        this.trackSimpleEvent("sub_n_page_show", d0_2.X0(pairs));
    }

    public final void reportPageResult(String productId, String process, boolean success) {
        BaseApplication.Companion companion = BaseApplication.Companion;
        Activity activity = (Activity)u_2.C0(companion.getInstance().getActivityStack());
        // Without an activity, no result event is sent.
        if(activity == null) {
            return;
        }
        // success is sent as 1 or 2, never 0; "from" is the value saved by the last
        // reportPageShow.
        n[] pairs = {new n("success", (success ? 1 : 2)), new n("type", (companion.getInstance().isOpenMainActivity() ? "rear" : "pre")), new n("from", EventRouter.fromSource), new n("productId", productId), new n("process", process), new n("source", activity.getClass().getSimpleName())};
        this.trackSimpleEvent("sub_n_page_res", d0_2.X0(pairs));
    }
}
