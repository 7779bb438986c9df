/*
 * Receives activity lifecycle callbacks and, by the classId fixed at construction, runs one of
 * five handlings on the target. Id 0 keeps the App's activity stacks, background and calling-page
 * flags and language in step, and forwards pause and resume to Adjust. Id 1 counts started
 * activities for SessionTracker and decides on return to foreground whether to upload analytics.
 * Id 2 hands each event to the target as a runnable, and id 3 updates the target's screen and
 * session state and reads referral data. Any other id, as set by the no-argument constructor,
 * reports each notification-opened intent once.
 */
package app.di;

import ai.braw.aicall.ui.CallingActivity;
import ai.braw.aiphone.App;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.ui.MainViewModel;
import ai.braw.common.base.app.BaseApplication;

import app.analytics.AdjustTracker;
import app.analytics.EventRouter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import aicall.callbacks.DispatchRunnable;

import com.adjust.sdk.Adjust;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.r0_2;

import dn.i0_2;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import km.d0_2;

import app.util.LanguageHelper;

import logging.ViewModelScopes;

import tracking.SessionTracker;

import uf.b5_2;
import uf.h6_2;
import uf.i6_2;
import uf.j6_2;
import uf.n7_2;
import uf.p0_2;
import uf.q5_2;
import uf.s_2;
import uf.u5_2;
import uf.w6_2;
import uf.x6_2;

import analytics.upload.AnalyticsReporter;

/**
 * Lifecycle callbacks shared by several owners: {@link #classId} selects whose handling runs,
 * {@link #target} holds that owner.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once by a constructor and never changed. It picks the switch branch in every callback,
     * and with it the type that target is cast to.
     */
    public final int classId;
    /**
     * An App for 0, a SessionTracker for 1, an e1_2 for 2, a q5_2 for 3, or a Set of intents
     * otherwise. If this type does not match classId, the first callback fails with
     * ClassCastException.
     */
    public final Object target;

    /**
     * The caller must pair classId with a target of the matching type; nothing is checked here.
     */
    public ActivityLifecycleHandler(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Bundle analyticsData;
        int id = this.classId;
        Object obj = this.target;
        // Starts true and is cleared in branch 3 when a saved-state bundle shows the activity is
        // being recreated.
        boolean newLaunch = true;
        switch (id) {
            case 0:
                App app = (App) obj;
                // Every created activity is pushed here and removed in onActivityDestroyed, where
                // an empty stack marks the app as in background.
                app.getActivityStack().push(activity);
                if (activity instanceof CallingActivity) {
                    app.setOpenCallingPage(true);
                }
                LanguageHelper.updateLanguage(activity, "app activity create");
                return;
            case 1:
                return;
            case 2:
                ((e1_2) obj).b(new o1_2(this, bundle, activity));
                return;
            case 3:
                // The finally block calls G on the target's y() on every path below, including the
                // early returns and a caught RuntimeException.
                try {
                    ((q5_2) obj).e().n.b("onActivityCreated");
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        return;
                    }
                    Uri data = intent.getData();
                    // The Play Store referral URL extra is used only when the intent has no
                    // hierarchical data URI. For example, an opaque URI such as mailto:x gives
                    // isHierarchical false.
                    if (data == null || !data.isHierarchical()) {
                        Bundle extras = intent.getExtras();
                        Uri uri = null;
                        if (extras != null) {
                            String referralUrl = extras.getString("com.android.vending.referral_url");
                            if (!TextUtils.isEmpty(referralUrl)) {
                                uri = Uri.parse(referralUrl);
                            }
                        }
                        data = uri;
                    }
                    // Only hierarchical URIs have query parameters to read, so anything else,
                    // including no URI at all, ends the branch here.
                    if (data == null || !data.isHierarchical()) {
                        return;
                    }
                    ((q5_2) obj).t();
                    // The source is "gs" when n7_2.d0 accepts the intent and "auto" otherwise. The
                    // referrer query parameter may be null.
                    boolean fromSearch = n7_2.d0(intent);
                    String source = fromSearch ? "gs" : "auto";
                    String queryParameter = data.getQueryParameter("referrer");
                    // A non-null saved-state bundle means the activity is being recreated rather
                    // than freshly launched.
                    if (bundle != null) {
                        newLaunch = false;
                    }
                    ((q5_2) obj).c().D(new ye.i_2(this, newLaunch, data, source, queryParameter));
                    return;
                } catch (RuntimeException e) {
                    ((q5_2) obj).e().f.a(e, "Throwable caught in onActivityCreated");
                    return;
                } finally {
                    ((q5_2) obj).y().G(activity, bundle);
                }
            default:
                // Activities without an intent are skipped, since the intent is what gets tracked.
                Intent intent = activity.getIntent();
                if (intent != null) {
                    // This is the weak-key set from the no-argument constructor, so an intent held
                    // only here can still be garbage collected.
                    Set set = (Set) obj;
                    // each intent is reported only once
                    if (set.add(intent)) {
                        // Reading extras can throw while unparcelling. The failure is logged and
                        // treated as having no analytics data.
                        try {
                            Bundle extras = intent.getExtras();
                            analyticsData = extras != null ? extras.getBundle("gcm.n.analytics_data") : null;
                        } catch (RuntimeException e) {
                            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
                            analyticsData = null;
                        }
                        if (analyticsData != null && "1".equals(analyticsData.getString("google.c.a.e"))) {
                            if ("1".equals(analyticsData.getString("google.c.a.tc"))) {
                                // The connector lookup can yield null, which the else branch below
                                // only logs.
                                sh.a_2 connector = (sh.a_2) qh.g.c().b(sh.a_2.class);
                                if (Log.isLoggable("FirebaseMessaging", 3)) {
                                    Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                                }
                                if (connector != null) {
                                    String campaignId = analyticsData.getString("google.c.a.c_id");
                                    sh.b connectorImpl = (sh.b) connector;
                                    // The campaign id goes to l1_2 only when th.a_2.c lacks "fcm".
                                    // The "_cmp" event with source, medium and campaign is logged
                                    // either way, as long as a connector exists.
                                    if (!th.a_2.c.contains("fcm")) {
                                        e1_2 measurement = (e1_2) connectorImpl.a.b_2;
                                        measurement.b(new l1_2(measurement, campaignId));
                                    }
                                    Bundle params = new Bundle();
                                    params.putString("source", "Firebase");
                                    params.putString("medium", "notification");
                                    params.putString("campaign", campaignId);
                                    connectorImpl.a(params, "fcm", "_cmp");
                                } else {
                                    Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                                }
                            } else if (Log.isLoggable("FirebaseMessaging", 3)) {
                                Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                            }
                            // Runs whether or not conversion tracking was requested, as long as
                            // "google.c.a.e" was "1".
                            i0_2.t0(analyticsData, "_no");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.classId) {
            case 0: {
                BaseApplication application = (App) this.target;
                // Mirrors the push in onActivityCreated. When the last created activity is
                // destroyed, the app is flagged as in background.
                application.getActivityStack().remove(activity);
                if (application.getActivityStack().isEmpty()) {
                    application.setAppInBackground(true);
                }
                if (activity instanceof CallingActivity) {
                    // Cleared on destroy of any CallingActivity, even if another CallingActivity
                    // is still on the stack.
                    application.setOpenCallingPage(false);
                }
                String simpleName = activity.getClass().getSimpleName();
                EventRouter eventRouter = EventRouter.instance;
                // Page tracking is switched off when the destroyed activity's simple class name
                // equals the tracked page name. Objects.equals tolerates a null trackedPageName.
                if (Objects.equals(simpleName, EventRouter.trackedPageName)) {
                    eventRouter.setPageTracking(false);
                }
                return;
            }
            case 1:
                return;
            case 2:
                ((e1_2) this.target).b(new com.google.android.gms.internal.measurement.q1_2(this, activity, 4));
                return;
            case 3: {
                h6_2 screenService = ((q5_2) this.target).y();
                // Under lock l, g is cleared only if it still points at this activity, so a newer
                // resumed activity recorded there is kept.
                synchronized (screenService.l) {
                    if (activity == screenService.g) {
                        screenService.g = null;
                    }
                }
                // Entries in f are dropped only when q().I() holds; otherwise the map is left
                // untouched.
                if (screenService.q().I()) {
                    screenService.f.remove(activity);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.classId) {
            case 0: {
                AdjustTracker adjustTracker = AdjustTracker.instance;
                // Paired with Adjust.onResume in onActivityResumed, so Adjust sees when activities
                // leave the foreground.
                Adjust.onPause();
                return;
            }
            case 1:
                return;
            case 2:
                ((e1_2) this.target).b(new com.google.android.gms.internal.measurement.q1_2(this, activity, 3));
                return;
            case 3: {
                h6_2 screenService = ((q5_2) this.target).y();
                synchronized (screenService.l) {
                    // k and h are set together under lock l. onActivityResumed sets k back to
                    // true, and for a different activity it also sets h to false.
                    screenService.k = false;
                    screenService.h = true;
                }
                // The time is captured before the branch, so the posted runnable gets the pause
                // time rather than the time it later runs.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!screenService.q().I()) {
                    screenService.c = null;
                    screenService.c().D(new p0_2(screenService, elapsedRealtime, 1));
                } else {
                    i6_2 screenInfo = screenService.K(activity);
                    // The current c is kept in d before being cleared, which the other branch does
                    // not do.
                    screenService.d = screenService.c;
                    screenService.c = null;
                    screenService.c().D(new u5_2(screenService, screenInfo, elapsedRealtime));
                }
                x6_2 sessionService = ((q5_2) this.target).A();
                long pausedAt = SystemClock.elapsedRealtime();
                // Pause posts w6_2 with 1, while onActivityResumed posts the same type with 0.
                sessionService.c().D(new w6_2(sessionService, pausedAt, 1));
                return;
            }
            default:
                // Only a finishing activity frees its intent from the set. Otherwise the entry
                // stays, so a later onActivityCreated with the same Intent object is not reported
                // again.
                if (activity.isFinishing()) {
                    ((Set) this.target).remove(activity.getIntent());
                }
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.classId) {
            case 0: {
                AdjustTracker adjustTracker = AdjustTracker.instance;
                Adjust.onResume();
                // The language is applied here on every resume as well as in onActivityCreated.
                LanguageHelper.updateLanguage(activity, "app activity resume");
                return;
            }
            case 1:
                return;
            case 2:
                ((e1_2) this.target).b(new com.google.android.gms.internal.measurement.q1_2(this, activity, 0));
                return;
            case 3: {
                x6_2 sessionService = ((q5_2) this.target).A();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                sessionService.c().D(new w6_2(sessionService, elapsedRealtime, 0));
                h6_2 screenService = ((q5_2) this.target).y();
                synchronized (screenService.l) {
                    screenService.k = true;
                    // Only a change of activity resets g and h; resuming the same activity keeps
                    // them. The nested lock on l is harmless because Java monitors are reentrant.
                    if (activity != screenService.g) {
                        synchronized (screenService.l) {
                            screenService.g = activity;
                            screenService.h = false;
                        }
                        if (screenService.q().I()) {
                            screenService.i = null;
                            screenService.c().D(new j6_2(screenService, 1));
                        }
                    }
                }
                // Without I(), c is restored from i. With it, K recomputes this activity's screen
                // info for H, and n() gets the resume time.
                if (!screenService.q().I()) {
                    screenService.c = screenService.i;
                    screenService.c().D(new j6_2(screenService, 0));
                } else {
                    screenService.H(activity, screenService.K(activity), false);
                    s_2 engagement = ((b5_2) screenService.a).n();
                    long resumedAt = SystemClock.elapsedRealtime();
                    engagement.c().D(new p0_2(engagement, resumedAt, 0));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int id = this.classId;
        boolean hasState = false;
        Object obj = this.target;
        switch (id) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // r0_2 is passed into the posted o1_2 and then waited on, so this callback blocks
                // its thread for up to 50 ms.
                r0_2 bundleReceiver = new r0_2();
                ((e1_2) obj).b(new o1_2(this, activity, bundleReceiver));
                // waits up to 50 ms for the saved state
                Bundle e = bundleReceiver.e(50L);
                // A null result leaves the outgoing bundle unchanged; otherwise all its keys are
                // merged in.
                if (e != null) {
                    bundle.putAll(e);
                    return;
                }
                return;
            case 3:
                h6_2 screenService = ((q5_2) obj).y();
                // Screen state is written only when q().I() holds and a bundle was supplied; the
                // null check keeps putBundle off a null bundle.
                if (screenService.q().I() && bundle != null) {
                    hasState = true;
                }
                if (hasState) {
                    i6_2 screenInfo = (i6_2) screenService.f.get(activity);
                    if (screenInfo != null) {
                        Bundle screenState = new Bundle();
                        screenState.putLong("id", screenInfo.c);
                        screenState.putString("name", screenInfo.a);
                        screenState.putString("referrer_name", screenInfo.b);
                        // id, name and referrer_name are nested under one key, so they travel with
                        // the saved state as a single bundle.
                        bundle.putBundle("com.google.app_measurement.screen_service", screenState);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.classId) {
            case 0: {
                ((App) this.target).getActivityShowStack().push(activity);
                return;
            }
            case 1: {
                String message = "Activity started, active count: " + ((SessionTracker) this.target).activeCount.incrementAndGet();
                if (ViewModelScopes.debugEnabled) {
                    Log.d("AnalyticsTracker-->", message);
                }
                SessionTracker tracker = (SessionTracker) this.target;
                Runnable backgroundCheck = tracker.backgroundCheck;
                // A start within 500 ms of the count reaching zero cancels the background check
                // that onActivityStopped scheduled, so a quick switch between activities is not
                // treated as going to background.
                if (backgroundCheck != null) {
                    tracker.handler.removeCallbacks(backgroundCheck);
                    tracker.backgroundCheck = null;
                    if (ViewModelScopes.debugEnabled) {
                        Log.d("AnalyticsTracker-->", "Cancelled background check due to new activity start");
                    }
                }
                if (((SessionTracker) this.target).inBackground) {
                    SessionTracker foregroundTracker = (SessionTracker) this.target;
                    if (foregroundTracker.inBackground) {
                        foregroundTracker.inBackground = false;
                        if (ViewModelScopes.debugEnabled) {
                            Log.d("AnalyticsTracker-->", "Application returned to foreground");
                        }
                        int failureCount = foregroundTracker.failureCount;
                        // On return to foreground, a failureCount of 1 or 2 retries the upload at
                        // once. With failureCount 0 or 3 and the last upload 12 minutes ago
                        // (720000 ms > 600000), it uploads. With the last upload 5 minutes ago
                        // (300000 ms), it only schedules a report.
                        if (1 <= failureCount && failureCount < 3) {
                            if (ViewModelScopes.debugEnabled) {
                                Log.d("AnalyticsTracker-->", "Retrying upload due to previous failure");
                            }
                            AnalyticsReporter.Companion.getInstance().triggerUpload();
                        } else if (System.currentTimeMillis() - foregroundTracker.lastUploadTime > 600000) {
                            // more than ten minutes since the last upload
                            if (ViewModelScopes.debugEnabled) {
                                Log.d("AnalyticsTracker-->", "Executing scheduled upload");
                            }
                            AnalyticsReporter.Companion.getInstance().triggerUpload();
                        } else {
                            AnalyticsReporter.Companion.getInstance().scheduleReport();
                        }
                    }
                }
                return;
            }
            case 2:
                ((e1_2) this.target).b(new com.google.android.gms.internal.measurement.q1_2(this, activity, 1));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.classId) {
            case 0: {
                BaseApplication application = (App) this.target;
                application.getActivityShowStack().remove(activity);
                // switch_background is posted only when the last started activity stops, that is,
                // when no activity of the app is left started.
                if (application.getActivityShowStack().isEmpty()) {
                    try {
                        // The tab is read only from MainActivity's view model; any other activity
                        // reports a null tab.
                        Integer tab = activity instanceof MainActivity
                                ? Integer.valueOf(((MainViewModel) ((MainActivity) activity).getMViewModel()).currentTab)
                                : null;
                        EventRouter eventRouter = EventRouter.instance;
                        jm.n[] params = new jm.n[2];
                        String simpleName = activity.getClass().getSimpleName();
                        params[0] = new jm.n("from", simpleName);
                        params[1] = new jm.n("tab", tab);
                        eventRouter.postEvent("switch_background", d0_2.X0(params));
                    } catch (Exception e) {
                        // reporting is best effort
                    }
                }
                return;
            }
            case 1: {
                // Android starts the next activity before stopping the previous one, so going from
                // A to B moves the count 1 to 2 to 1 and never schedules the check.
                int activeCount = ((SessionTracker) this.target).activeCount.decrementAndGet();
                String message = "Activity stopped, active count: " + activeCount;
                if (ViewModelScopes.debugEnabled) {
                    Log.d("AnalyticsTracker-->", message);
                }
                if (activeCount == 0) {
                    SessionTracker tracker = (SessionTracker) this.target;
                    Runnable pending = tracker.backgroundCheck;
                    if (pending != null) {
                        tracker.handler.removeCallbacks(pending);
                    }
                    // The runnable is stored in backgroundCheck before posting, so
                    // onActivityStarted can find and cancel it.
                    DispatchRunnable backgroundCheck = (DispatchRunnable) (tracker.backgroundCheck = new DispatchRunnable(tracker, 7));
                    tracker.handler.postDelayed(backgroundCheck, 500L);
                    if (ViewModelScopes.debugEnabled) {
                        Log.d("AnalyticsTracker-->", "Scheduled background check in 500ms");
                    }
                } else if (activeCount < 0) {
                    ((SessionTracker) this.target).activeCount.set(0);
                    if (ViewModelScopes.debugEnabled) {
                        Log.d("AnalyticsTracker-->", "Reset active activity count to 0 due to negative value");
                    }
                }
                return;
            }
            case 2:
                ((e1_2) this.target).b(new com.google.android.gms.internal.measurement.q1_2(this, activity, 2));
                return;
            default:
                return;
        }
    }

    /**
     * Sets up the default branch: classId 4 matches no case, and target is a WeakHashMap-backed
     * set. Intent does not override equals, so each Intent object counts as a distinct entry.
     */
    public ActivityLifecycleHandler() {
        this.classId = 4;
        this.target = Collections.newSetFromMap(new WeakHashMap<>());
    }
}
