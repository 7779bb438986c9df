/*
 * Handles taps on the rows of ShareAndFollowActivity, and the index fixed at construction picks
 * one of five actions. Row 0 shares a fixed tracking link as text. Row 1 opens the user's
 * invitation page through ISetting's web page opener, titled with the my_invitation string. Rows
 * 2, 3 and any other index open fixed social profile pages through AppUtils.openUri. Every branch
 * records an analytics event after its action, either directly through EventRouter or through
 * ShareAndFollowActivity.trackShareFollowClick.
 */
package app.ble.callbacks;

import ai.braw.aichat.ui.view.ShareAndFollowActivity;
import ai.braw.common.base.app.BaseApplication;

import android.net.Uri;
import android.view.View;

import app.analytics.EventRouter;
import app.info.IAppModule;
import app.info.ISetting;
import app.reply.task.SettingNavigator;
import app.util.AppUtils;
import app.util.LanguageHelper;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.Locale;
import java.util.ServiceLoader;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppFeatureBridge;
import unnamed.CommonUtilsKt;

public final class ShareClickListener implements View.OnClickListener {

    /**
     * 0 shares, 1 opens the invitation, 2 and 3 open fixed profiles; 4 and every other value reach
     * the default profile branch.
     */
    public final int index;
    public final ShareAndFollowActivity activity;

    public ShareClickListener(ShareAndFollowActivity shareAndFollowActivity, int index) {
        this.index = index;
        this.activity = shareAndFollowActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                ShareAndFollowActivity.Companion companion = ShareAndFollowActivity.Companion;
                ShareAndFollowActivity shareActivity = this.activity;
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                AppUtils.shareText(shareActivity, "https://app.adjust.com/YOUR_TRACKER_TOKEN");
                EventRouter.instance.trackSimpleEvent("love_app_share", null);
                return;
            }
            case 1: {
                ShareAndFollowActivity.Companion companion = ShareAndFollowActivity.Companion;
                ShareAndFollowActivity shareActivity = this.activity;
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                ServiceLoader loader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                // The casts below require the loaded ISetting to be a SettingNavigator and the
                // IAppModule to be an AppFeatureBridge; any other implementation throws
                // ClassCastException.
                ISetting settingService = (ISetting) CollectionsKt.first(loader);
                IAppModule appModule = (IAppModule) CommonUtilsKt.loadService(IAppModule.class, "load(IAppModule::class.java)");
                Locale locale = LanguageHelper.getUserLocale();
                // Locale strings containing zh or cn in any case map to zh, so zh_TW and ZH_CN
                // both give zh; anything else is sent whole, such as en_US.
                String string = StringsKt.contains(locale.toString(), "zh", true) ? "zh" : StringsKt.contains(locale.toString(), "cn", true) ? "zh" : locale.toString();
                char[] chars = LogTags.chars;
                Logger2.log("currentLocale", "Current Locale: ".concat(string));
                String empty = "";
                // Only the flavor "pn" selects the https host, and every other flavor, including
                // null, uses the plain http host; a null token becomes an empty value after t=.
                boolean isPn = Intrinsics.areEqual(((AppFeatureBridge) appModule).getFlavor(), "pn");
                String str;
                if (isPn) {
                    String aiToken = BaseApplication.Companion.getInstance().getUser().getAiToken();
                    str = "https://www.appone.example/kolinvite?l=" + string + "&t=" + (aiToken == null ? empty : aiToken);
                } else {
                    String aiToken = BaseApplication.Companion.getInstance().getUser().getAiToken();
                    str = "http://pre.appone.example/kolinvite?l=" + string + "&t=" + (aiToken == null ? empty : aiToken);
                }
                // The token is masked so it does not end up in the logs
                int tokenStart = str.indexOf("&t=");
                // For a URL ending in &t=abc123 the logged form ends in &t=***, and anything after
                // the token is dropped too; a URL without &t= is logged unchanged.
                String loggedUrl = tokenStart >= 0 ? str.substring(0, tokenStart + 3) + "***" : str;
                Logger2.log("ShareAndFollowActivity", CommonUtilsKt.concatTwo("My Invitation URL: ", loggedUrl));
                String stringRes = ViewUtilsKt.getStringRes(R.string.my_invitation);
                ((SettingNavigator) settingService).openWebPage(shareActivity, str, stringRes);
                ShareAndFollowActivity.trackShareFollowClick("inviat");
                return;
            }
            case 2: {
                ShareAndFollowActivity.Companion companion = ShareAndFollowActivity.Companion;
                ShareAndFollowActivity shareActivity = this.activity;
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                // Rows 2 onward share one shape: open a fixed URI, then report the row's name
                // through trackShareFollowClick.
                AppUtils.openUri(shareActivity, Uri.parse("https://www.xiaohongshu.com/user/profile/YOUR_PROFILE_ID?xsec_token=YOUR_XSEC_TOKEN&xsec_source=pc_search"));
                ShareAndFollowActivity.trackShareFollowClick("followredbook");
                return;
            }
            case 3: {
                ShareAndFollowActivity.Companion companion = ShareAndFollowActivity.Companion;
                ShareAndFollowActivity shareActivity = this.activity;
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                AppUtils.openUri(shareActivity, Uri.parse("https://x.com/ExampleAppTeam"));
                ShareAndFollowActivity.trackShareFollowClick("followx");
                return;
            }
            default: {
                ShareAndFollowActivity.Companion companion = ShareAndFollowActivity.Companion;
                ShareAndFollowActivity shareActivity = this.activity;
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                AppUtils.openUri(shareActivity, Uri.parse("https://www.facebook.com/ExampleAppOfficial/"));
                ShareAndFollowActivity.trackShareFollowClick("followfb");
                return;
            }
        }
    }
}
