package app.di;

import ai.braw.aicall.ui.CallingActivity;
import ai.braw.aiphone.App;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.common.base.app.BaseApplication;

import app.analytics.AdjustTracker;
import app.analytics.EventRouter;
import app.util.LanguageHelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The app's own activity lifecycle callbacks (kind 0 of the shrinker-merged
 * {@link ActivityLifecycleHandler}, whose other kinds are analytics libraries' callbacks): keeps
 * the App's activity stacks, the calling-page flag, the app language, Adjust's session and the
 * background event.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public AppLifecycleCallbacks(App app) {
        this.app = app;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Pushed here and removed in onActivityDestroyed, so the stack holds activities
        // that were created and not yet destroyed.
        app.getActivityStack().push(activity);
        if (activity instanceof CallingActivity) {
            // Cleared again when a CallingActivity is destroyed.
            app.setOpenCallingPage(true);
        }
        LanguageHelper.updateLanguage(activity, "app activity create");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        BaseApplication application = app;
        application.getActivityStack().remove(activity);
        if (application.getActivityStack().isEmpty()) {
            application.setAppInBackground(true);
        }
        if (activity instanceof CallingActivity) {
            application.setOpenCallingPage(false);
        }
        String simpleName = activity.getClass().getSimpleName();
        // Page tracking (the click report of the shown page) stops only when the destroyed
        // activity's simple name equals the tracked one. Objects.equals tolerates a null name.
        if (Objects.equals(simpleName, EventRouter.currentPage)) {
            EventRouter.currentPage = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AdjustTracker adjustTracker = AdjustTracker.instance;
        // Paired with Adjust.onResume in onActivityResumed.
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AdjustTracker adjustTracker = AdjustTracker.instance;
        // Paired with Adjust.onPause in onActivityPaused.
        Adjust.onResume();
        LanguageHelper.updateLanguage(activity, "app activity resume");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        app.getActivityShowStack().push(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        BaseApplication application = app;
        application.getActivityShowStack().remove(activity);
        // Reached when the last started activity stops, the show stack going from one
        // entry to none. "switch_background" is therefore posted once per trip to the
        // background.
        if (application.getActivityShowStack().isEmpty()) {
            try {
                // "tab" holds the main view model's current tab only for MainActivity,
                // otherwise null.
                Integer tab = activity instanceof MainActivity
                        ? Integer.valueOf(((MainActivity) activity).getMViewModel().getCurrentItem())
                        : null;
                EventRouter eventRouter = EventRouter.instance;
                String simpleName = activity.getClass().getSimpleName();
                eventRouter.trackSimpleEvent("switch_background",
                        MapsKt.mapOf(new Pair<>("from", simpleName), new Pair<>("tab", tab)));
            } catch (Exception e) {
                // reporting is best effort
            }
        }
    }
}
