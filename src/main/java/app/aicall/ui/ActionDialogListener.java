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
import app.navigation.SubModuleLauncher;
import app.page.PageSource;
import app.prefs.SharedPrefs;
import app.reply.task.SettingNavigator;
import app.util.ConfigStoreKt;
import app.util.LanguageChangeUtil;
import app.util.LogTags;
import app.logging2.Logger2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Callback shared by several dialogs. action2 decides what onConfirm, onResult and onProgress each
 * do, and an action with no case in a method does nothing there.
 */
public final class ActionDialogListener extends DialogCallback {

    // Selects which dialog this callback serves.
    public final int action2;

    public final Activity activity;

    public ActionDialogListener(Activity activity, int action) {
        this.action2 = action;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        switch (this.action2) {
            case 0:
                ISetting settingService = (ISetting) CommonUtilsKt.loadService(ISetting.class, "load(ISetting::class.java)");
                ((SettingNavigator) settingService).openFeedback(this.activity, PageFrom.FAIL_CALL);
                return;
            case 1:
                this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 3:
                // For action 3, confirm only records the skip. The add-credits path runs in
                // onResult.
                EventRouter.instance.trackSimpleEvent("balance_credit_alert_text_skip", null);
                return;
            default:
                break;
        }
    }

    @Override
    public final void onResult(int i4) {
        switch (this.action2) {
            case 3:
                Object loadService = CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
                ((SubscribeNavigator) ((ISubModule) loadService)).toGetCreditsPage(this.activity, "lowBalance");
                EventRouter.instance.trackSimpleEvent("balance_credit_alert_text_add", null);
                return;
            case 4:
                Object loadService2 = CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)");
                ((NumberNavigator) ((INumberModule) loadService2)).openNumberChooserIfAllowed(this.activity);
                return;
            case 5:
                Object loadService3 = CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)");
                ((NumberNavigator) ((INumberModule) loadService3)).openAreaCodeChooser(this.activity);
                EventRouter.instance.trackSimpleEvent("guide_n_number_alert_get", null);
                return;
            case 6:
                // Tracked before any config check, so the click is counted even when nothing
                // opens.
                EventRouter.instance.trackSimpleEvent("TT_page_click", km.d0_2.X0(new Pair("type", "enter")));
                androidx.lifecycle.LiveData ttOpenedData = DialogHelper.ttOpenedData;
                TTDialogConfig tTDialogConfig = BaseApplication.Companion.getInstance().getAppConfig().getTTDialogConfig();
                // Without a dialog config from the app config, nothing happens beyond the event.
                if (tTDialogConfig != null) {
                    // For example, "pt_BR" looks up "pt", while "zh_CN" keeps its region.
                    String str = LanguageChangeUtil.getAppLocal(this.activity).toString();
                    Intrinsics.checkNotNullExpressionValue(str, "LanguageChangeUtil.getAppLocal(act).toString()");
                    // Other locales are reduced to their language part
                    if (!Intrinsics.areEqual(str, "zh_CN") && jp.o_2.W0(str, "_", false)) {
                        str = (String) jp.o_2.y1(str, new String[]{"_"}).get(0);
                    }
                    Map<String, String> langProfileId = tTDialogConfig.getLangProfileId();
                    String str2 = langProfileId != null ? langProfileId.get(str) : null;
                    // A locale with no entry falls back to the entry under the empty key. If
                    // neither exists, no profile is opened.
                    if (str2 == null) {
                        Map<String, String> langProfileId2 = tTDialogConfig.getLangProfileId();
                        str2 = langProfileId2 != null ? langProfileId2.get("") : null;
                    }
                    if (str2 != null) {
                        try {
                            String str3 = "https://www.tiktok.com/@" + str2;
                            Uri parse = Uri.parse(str3);
                            Intrinsics.checkNotNullExpressionValue(parse, "parse(\"https://www.tiktok.com/@${tikTokProfile}\")");
                            Intent intent = new Intent("android.intent.action.VIEW", parse);
                            // The view intent is limited to this one package. startActivity throws
                            // when no activity in it can handle the link, and the catch below only
                            // logs.
                            intent.setPackage("com.zhiliaoapp.musically");
                            this.activity.startActivity(intent);
                            // These flags and preferences are written only after startActivity
                            // returned, so a failed launch leaves them unchanged.
                            DialogHelper.ttShown = true;
                            DialogHelper.ttLoadingData.i(Boolean.FALSE);
                            SharedPrefs dataStore2 = ConfigStoreKt.getDataStore2(this.activity);
                            ConfigStoreKt.putPreference(dataStore2, "showMiniTTDialog", Boolean.FALSE);
                            SharedPrefs dataStore22 = ConfigStoreKt.getDataStore2(this.activity);
                            ConfigStoreKt.putPreference(dataStore22, "openTTend", Boolean.TRUE);
                        } catch (Exception e4) {
                            Object[] objArr2 = {e4};
                            char[] chars = LogTags.CHARS;
                            Logger2.error(objArr2);
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProgress(int i4) {
        switch (this.action2) {
            case 2:
                // Action 2 closes the screen when the dialog reports progress.
                this.activity.finish();
                return;
            case 5:
                Object loadServiceWithChecks = CommonUtilsKt.loadServiceWithChecks(ISubModule.class, "load(ai.braw.common.api.ISubModule::class.java)", "load(ai.braw.common.api.\u2026dule::class.java).first()");
                // Action 5 launches the sub-module and then finishes this activity. Its onResult
                // path opens the area-code chooser and leaves the activity open.
                SubModuleLauncher.launchFromPage((ISubModule) loadServiceWithChecks, this.activity, PageSource.RegisterSuccessPage.getValue());
                this.activity.finish();
                EventRouter.instance.trackSimpleEvent("guide_n_number_alert_later", null);
                return;
            default:
                return;
        }
    }
}
