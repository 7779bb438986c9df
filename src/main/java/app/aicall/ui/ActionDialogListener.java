/*
 * Handles the button callbacks of several dialogs opened from the calling screen, choosing what to
 * do by the action code fixed at construction. Each callback switches on action2 and does nothing
 * for codes it does not handle: confirm serves codes 0 and 1, while the result and progress
 * callbacks serve only code 5. Services are looked up through CommonUtilsKt on each click rather
 * than held in fields.
 */
package app.aicall.ui;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.PageFrom;
import ai.braw.common.model.TTDialogConfig;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.analytics.EventRouter;
import unnamed.CommonUtilsKt;
import unnamed.NumberNavigator;
import unnamed.SubscribeNavigator;
import app.dialog.DialogCallback;
import app.dialog.DialogHelper;
import app.info.INumberModule;
import app.info.ISetting;
import app.info.ISubModule;
import subscribe.SubscribePageType;
import app.reply.task.SettingNavigator;
import app.util.ConfigStoreKt;
import app.util.LogTags;
import app.logging2.Logger2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ActionDialogListener extends DialogCallback {

    // Selects which dialog this callback serves.
    public final int action2;

    /**
     * Activity used to start the next screen; onProgress also finishes it.
     */
    public final Activity activity;

    public ActionDialogListener(Activity activity, int action) {
        this.action2 = action;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Code 0 opens the feedback page tagged as coming from a failed call, and code 1 sends the
        // user to the system Wi-Fi settings.
        switch (this.action2) {
            case 0:
                ISetting settingService = (ISetting) CommonUtilsKt.loadService(ISetting.class, "load(ISetting::class.java)");
                ((SettingNavigator) settingService).openFeedback(this.activity, PageFrom.FAIL_CALL);
                return;
            case 1:
                this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            default:
                break;
        }
    }

    @Override
    public final void onResult(int i4) {
        // The int argument is ignored; only code 5 reacts, opening the area code chooser and then
        // logging the get event.
        switch (this.action2) {
            case 5:
                Object loadService3 = CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)");
                ((NumberNavigator) ((INumberModule) loadService3)).openAreaCodeChooser(this.activity);
                EventRouter.instance.trackSimpleEvent("guide_n_number_alert_get", null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProgress(int i4) {
        // For code 5 the subscribe page is opened before the activity finishes, so it is started
        // from a live activity; the later event is logged last.
        switch (this.action2) {
            case 5:
                Object loadServiceWithChecks = CommonUtilsKt.loadServiceChecked(ISubModule.class, "load(ai.braw.common.api.ISubModule::class.java)", "load(ai.braw.common.api.\u2026dule::class.java).first()");
                ((ISubModule) loadServiceWithChecks).toOpenSubscribePage(this.activity, SubscribePageType.RegisterSuccessPage.getValue(), false);
                this.activity.finish();
                EventRouter.instance.trackSimpleEvent("guide_n_number_alert_later", null);
                return;
            default:
                return;
        }
    }
}
