package app.setting.handlers;

import ai.braw.setting.ui.set.EnjoyActivity;

import android.net.Uri;
import android.view.View;

import com.aiphone.secondphonenumber.R;

import app.analytics.EventRouter;
import app.util.AppUtils;

public final class EnjoyClickListener implements View.OnClickListener {

    public final int index;
    public final EnjoyActivity activity;

    public EnjoyClickListener(EnjoyActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0: {
                // The market: scheme is resolved by whichever installed app handles it.
                // AppUtils.openUri decides what happens when none does.
                Uri parse = Uri.parse("market://details?id=" + "com.example.app");
                AppUtils.openUri(activity, parse);
                EventRouter.instance.trackSimpleEvent("love_app_rate", null);
                return;
            }
            default: {
                String shareText = activity.getString(R.string.setting_share_text);
                AppUtils.shareText(activity, shareText);
                // The event is logged after shareText returns, whether or not the user completes
                // the share.
                EventRouter.instance.trackSimpleEvent("love_app_share", null);
                return;
            }
        }
    }

}
