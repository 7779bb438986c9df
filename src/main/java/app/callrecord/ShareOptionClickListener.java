/*
 * Handles taps on the three options of a share dialog shown from HomeFragment. Every branch first
 * asks the fragment's checkSubscription, and when that returns true the dialog is only dismissed.
 * Otherwise the branch launches sharing through the LivekitVideoShareActivity companion's launcher
 * with a target package string. It then dismisses the dialog and sends a
 * call_trans_list_item_click event whose type names the chosen option.
 */
package app.callrecord;

import ai.braw.aicall.ui.video.LivekitVideoShareActivity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventRouter;
import app.dialog.LoadingDialog;
import app.sharedialog.ShareDialog;
import app.videoshare.ShareLauncher;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOptionClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches; any other value falls to the last one, which uses the third
     * target package.
     */
    public final int index;
    public final HomeFragment fragment;
    public final ShareDialog dialog;

    public ShareOptionClickListener(HomeFragment homeFragment, ShareDialog shareDialog, int i) {
        this.index = i;
        this.fragment = homeFragment;
        this.dialog = shareDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // The ShareDialog field is used through its LoadingDialog type, and only its dismiss
        // method is called here.
        final LoadingDialog dialog = this.dialog;
        final HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // A true result ends the tap without sharing or tracking, so the click event is
                // logged only for shares that were actually launched.
                if (homeFragment.checkSubscription()) {
                    dialog.dismiss();
                    return;
                }
                ShareLauncher launcher = LivekitVideoShareActivity.Companion;
                FragmentActivity requireActivity = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Branch 0 passes an empty package string and reports type other; branches 1 and 2
                // pass a specific package and a matching type value.
                launcher.shareToApp(requireActivity, "");
                // Dismissal comes after shareToApp, so the launch is requested while the dialog is
                // still showing.
                dialog.dismiss();
                EventRouter eventRouter = EventRouter.instance;
                Pair pair = new Pair("type", "other");
                Pair[] pairs = new Pair[1];
                pairs[0] = pair;
                // mapOf with one pair yields a single-entry map, for example {type=other} in this
                // branch.
                eventRouter.trackSimpleEvent("call_trans_list_item_click", MapsKt.mapOf(pairs));
                return;
            case 1:
                int i3 = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                if (homeFragment.checkSubscription()) {
                    dialog.dismiss();
                    return;
                }
                ShareLauncher launcher2 = LivekitVideoShareActivity.Companion;
                FragmentActivity requireActivity2 = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                launcher2.shareToApp(requireActivity2, "com.tencent.mm");
                dialog.dismiss();
                EventRouter eventRouter2 = EventRouter.instance;
                Pair pair2 = new Pair("type", "wechat");
                Pair[] pairs2 = new Pair[1];
                pairs2[0] = pair2;
                eventRouter2.trackSimpleEvent("call_trans_list_item_click", MapsKt.mapOf(pairs2));
                return;
            default:
                int i4 = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                if (homeFragment.checkSubscription()) {
                    dialog.dismiss();
                    return;
                }
                ShareLauncher launcher3 = LivekitVideoShareActivity.Companion;
                FragmentActivity requireActivity3 = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                launcher3.shareToApp(requireActivity3, "com.whatsapp");
                dialog.dismiss();
                EventRouter eventRouter3 = EventRouter.instance;
                Pair pair3 = new Pair("type", "whatsapp");
                Pair[] pairs3 = new Pair[1];
                pairs3[0] = pair3;
                eventRouter3.trackSimpleEvent("call_trans_list_item_click", MapsKt.mapOf(pairs3));
                return;
        }
    }
}
