/*
 * Handles any result of the TikTok invite dialog the same way, ignoring the result code. It first
 * logs the click, then reads the TikTok dialog config from the app config; without a config
 * nothing else happens. It derives a language key from the app locale, picks a profile id for that
 * key from the config's map, and opens that profile in the TikTok app. Only when the activity
 * actually starts does it mark the dialog as shown, stop the loading state and store two
 * preferences. Any exception on that path is logged rather than thrown.
 */
package app.dialog;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.TTDialogConfig;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import app.analytics.EventRouter;
import app.dialog.DialogCallback;
import app.dialog.DialogHelper;
import androidx.datastore.core.DataStore;
import app.util.ConfigStoreKt;
import app.util.LanguageHelper;
import app.util.LogTags;
import app.logging2.Logger2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * TikTok invite dialog: a result opens the app's TikTok profile for the app language and records it
 * (kind 6 of the shrinker-merged app.aicall.ui.ActionDialogListener, moved here).
 */
public final class TikTokDialogCallback extends DialogCallback {

    public final Activity activity;

    public TikTokDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int i4) {
                EventRouter.instance.trackSimpleEvent("TT_page_click", kotlin.collections.MapsKt.mapOf(new Pair("type", "enter")));
                androidx.lifecycle.LiveData ttOpenedData = DialogHelper.ttOpenedData;
                TTDialogConfig tTDialogConfig = BaseApplication.Companion.getInstance().getAppConfig().getTTDialogConfig();
                if (tTDialogConfig != null) {
                    // The key keeps "zh_CN" whole, while a locale such as "en_US" is cut to "en";
                    // "fr" has no underscore and stays as it is.
                    String str = LanguageHelper.getAppLocale(this.activity).toString();
                    Intrinsics.checkNotNullExpressionValue(str, "LanguageChangeUtil.getAppLocal(act).toString()");
                    // Other locales are reduced to their language part
                    if (!Intrinsics.areEqual(str, "zh_CN") && kotlin.text.StringsKt.contains(str, "_", false)) {
                        str = kotlin.text.StringsKt.split(str, new String[]{"_"}, false, 0).get(0);
                    }
                    Map<String, String> langProfileId = tTDialogConfig.getLangProfileId();
                    String str2 = langProfileId != null ? langProfileId.get(str) : null;
                    // A language with no entry falls back to the entry under the empty key; with
                    // neither, nothing opens.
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
                            // Restricting the intent to the TikTok package means startActivity
                            // throws if that app is missing, and the catch below then skips the
                            // state updates.
                            intent.setPackage("com.zhiliaoapp.musically");
                            this.activity.startActivity(intent);
                            // These updates follow startActivity so that they are recorded only
                            // after the profile page opened.
                            DialogHelper.ttShown = true;
                            DialogHelper.ttLoadingData.setValue(Boolean.FALSE);
                            DataStore dataStore2 = ConfigStoreKt.getDataStore2(this.activity);
                            // The two preferences are written to the second data store and persist
                            // beyond this screen.
                            ConfigStoreKt.putPreference(dataStore2, "showMiniTTDialog", Boolean.FALSE);
                            DataStore dataStore22 = ConfigStoreKt.getDataStore2(this.activity);
                            ConfigStoreKt.putPreference(dataStore22, "openTTend", Boolean.TRUE);
                        } catch (Exception e4) {
                            Object[] objArr2 = {e4};
                            char[] chars = LogTags.CHARS;
                            // The failure is only logged, so the user sees no error and the
                            // dialog's state stays unchanged.
                            Logger2.error(objArr2);
                        }
                    }
                }
                return;
    }
}
