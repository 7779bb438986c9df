/*
 * Handles the buttons of the pre-call info screen. Kind 0 looks at the screen's CallInfo and picks
 * one of three routes. It opens the category page when business categories are present, otherwise
 * the info form when validation formats are present, otherwise the call itself. Each route logs
 * the same analytics event, and the "call" property is "1" only for the direct-call route. Any
 * other kind closes the screen.
 */
package app.ui.actions;

import ai.braw.aicall.ui.CallingActivity;
import ai.braw.aicall.ui.pre_info.AICallIntentCategoryActivity;
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;
import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantActivity;
import ai.braw.common.model.BizCategory;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.CallPreIntentData;
import ai.braw.common.model.InstInfoValidationFormat;

import android.content.Intent;
import android.view.View;

import app.analytics.EventRouter;

import java.util.List;

import java.util.Collections;

public final class PreInfoClickListener implements View.OnClickListener {
    public final int type;
    public final AICallPreInfoImportantActivity activity;

    public PreInfoClickListener(AICallPreInfoImportantActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // type is fixed at construction, so one instance always takes the same branch.
        int i = this.type;
        AICallPreInfoImportantActivity activity = this.activity;
        switch (i) {
            case 0:
                /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
                int i2 = AICallPreInfoImportantActivity.defaultFlags;
                */
                // Prefer the category page, then the info form, otherwise start the call directly
                CallInfo callInfo = activity.callInfo;
                // A null CallInfo, null intent data or a null or empty list all fall through to
                // the next check.
                if (callInfo != null) {
                    CallPreIntentData callPreIntentData = callInfo.getCallPreIntentData();
                    if (callPreIntentData != null) {
                        List<BizCategory> bizCategorys = callPreIntentData.getBizCategorys();
                        // Categories are checked first, so when both lists are non-empty the
                        // category page wins over the info form.
                        if (bizCategorys != null && !bizCategorys.isEmpty()) {
                            // The whole CallInfo goes along under the "CALL_INFO" extra.
                            activity.startActivity(new Intent(activity, AICallIntentCategoryActivity.class).putExtra("CALL_INFO", activity.callInfo));
                            EventRouter.instance.trackSimpleEvent("call_trans_pre_page_info_click", Collections.singletonMap("call", "0"));
                            return;
                        }
                    }
                }
                CallInfo callInfo2 = activity.callInfo;
                if (callInfo2 != null) {
                    CallPreIntentData callPreIntentData2 = callInfo2.getCallPreIntentData();
                    if (callPreIntentData2 != null) {
                        List<InstInfoValidationFormat> instInfoValidationFormats = callPreIntentData2.getInstInfoValidationFormats();
                        // Reached only when the category route was not taken.
                        if (instInfoValidationFormats != null && !instInfoValidationFormats.isEmpty()) {
                            /* Reads a field the screen doesn't have (a class-load leftover of the shrunk build): kept out.
                            int i3 = AICallPreFillInfoActivity.defaultFlags;
                            */
                            CallInfo callInfo3 = activity.callInfo;
                            Intent intent = new Intent(activity, AICallPreFillInfoActivity.class);
                            // Uses the same "CALL_INFO" key as the category route.
                            intent.putExtra("CALL_INFO", callInfo3);
                            activity.startActivity(intent);
                            EventRouter.instance.trackSimpleEvent("call_trans_pre_page_info_click", Collections.singletonMap("call", "0"));
                            return;
                        }
                    }
                }
                // With a null CallInfo no call is started, but the event below is still logged
                // with "call" set to "1".
                CallInfo callInfo4 = activity.callInfo;
                if (callInfo4 != null) {
                    CallingActivity.start(activity, callInfo4);
                }
                EventRouter.instance.trackSimpleEvent("call_trans_pre_page_info_click", Collections.singletonMap("call", "1"));
                return;
            // Any type other than 0 just closes the screen.
            default:
                /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
                int i4 = AICallPreInfoImportantActivity.defaultFlags;
                */
                activity.finish();
                return;
        }
    }
}
