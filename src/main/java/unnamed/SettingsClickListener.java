/*
 * A click listener that finds the first registered ISetting service through ServiceLoader and
 * then, for case 0, calls its open on the held activity, or calls show for any other case index.
 */
package unnamed;

import ai.braw.common.base.activity.BaseActivity;

import android.view.View;

import java.util.ServiceLoader;

import app.info.ISetting;

import kotlin.jvm.internal.Intrinsics;

import app.reply.task.SettingNavigator;

public final class SettingsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final BaseActivity activity;
    
    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        BaseActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    // A new loader is built on each click. first throws NoSuchElementException if
                    // no implementation is registered, and the cast throws ClassCastException if
                    // the first one is not a SettingNavigator.
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                    ((SettingNavigator) kotlin.collections.CollectionsKt.first(loader)).open(activity);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                    ((SettingNavigator) kotlin.collections.CollectionsKt.first(loader)).show(activity);
                    return;
                }
        }
    }
    
    /**
     * The activity is fixed here and reused by every click.
     */
    public SettingsClickListener(BaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
