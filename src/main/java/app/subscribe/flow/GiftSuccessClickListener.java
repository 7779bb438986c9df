/*
 * Click handler for the gift-success screen, where the index fixed at construction picks the
 * action. Index 0 logs an event and looks up the first headphones right in the current user's
 * rights list. It then opens that right's URL in a viewer, or falls back to the IAiChat service,
 * and finishes the activity. Any other index shows a gift dialog whose button work goes to a
 * TaskDispatcher.
 */
package app.subscribe.flow;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.RightItem;
import ai.braw.common.model.SubscribeRightListRes;
import ai.braw.common.model.SubscribeRightListResKt;
import ai.braw.common.widget.DialogInfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.aiphone.secondphonenumber.R;

import subscribe.SubscribeWithGiftSuccessActivity;

import app.analytics.EventRouter;
import app.info.IAiChat;
import app.dialog.DialogHelper;
import app.util.ViewUtilsKt;
import app.ui.actions.TaskDispatcher;
import app.chat.ChatHelper;
import unnamed.CommonUtilsKt;

public final class GiftSuccessClickListener implements View.OnClickListener {
    /**
     * 0 selects the claim-and-close path. Every other value selects the dialog.
     */
    public final int index;
    public final SubscribeWithGiftSuccessActivity activity;

    public GiftSuccessClickListener(SubscribeWithGiftSuccessActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Object found = null;
        int index = this.index;
        SubscribeWithGiftSuccessActivity activity = this.activity;
        switch (index) {
            case 0:
                {
                    int defaultInt = SubscribeWithGiftSuccessActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    EventRouter.instance.trackSimpleEvent("earbuds_claim_show", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("source", "after_sub")));
                    SubscribeRightListRes subscribeRightListRes = BaseApplication.Companion.getInstance().getUser()
                            .getRightsListInfo();
                    // An empty string means no URL. It stays empty when there is no rights info,
                    // no headphones right, or a right without a URL.
                    String string = "";
                    if (subscribeRightListRes != null) {
                        // The first qualifying right wins. found stays null if none qualifies.
                        for (Object item : subscribeRightListRes.getRightsList()) {
                            if (SubscribeRightListResKt.isHeadphonesRightType((RightItem) item)) {
                                found = item;
                                break;
                            }
                        }
                        RightItem rightItem = (RightItem) found;
                        if (rightItem != null) {
                            String url = rightItem.getUrl();
                            if (url != null) {
                                string = url;
                            }
                        }
                    }
                    // Any non-empty URL goes to the system as an ACTION_VIEW intent. Otherwise the
                    // IAiChat provider's openLanveTor is used.
                    if (string.length() > 0) {
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
                        } catch (ActivityNotFoundException e) {
                            // No app can handle the URI. The failure is only logged, and the
                            // screen still closes below.
                            e.printStackTrace();
                        }
                    } else {
                        ((IAiChat) CommonUtilsKt.loadService(IAiChat.class, "load(IAiChat::class.java)"))
                                .openLanveTor(activity);
                    }
                    // Runs on both branches, including after a failed launch, so the screen closes
                    // on every index-0 click.
                    activity.finish();
                    return;
                }
            default:
                {
                    // The dialog gets the gift image, a description string and two button label
                    // strings. The booleans and nulls fill DialogInfo's positional parameters.
                    int defaultInt = SubscribeWithGiftSuccessActivity.DEFAULT_INT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // 257977 is the default-argument mask of the DialogInfo constructor
                    DialogHelper.showDialogWithView(activity,
                            new DialogInfo(null, Integer.valueOf(R.drawable.img_gift2),
                            ViewUtilsKt.getString(R.string.get_right_tip_dialog_desc), false, null, null,
                            ViewUtilsKt.getString(R.string.quick_collection), null, null, null, null, null,
                            ViewUtilsKt.getString(R.string.skip_continue), true, null, true, true, false), null,
                            new TaskDispatcher(activity, 15));
                    return;
                }
        }
    }
}
