/*
 * Handles clicks on the intent-category screen. Action 0 takes the category selected in the
 * activity's adapter and records it on the call info. It then either starts the call directly or
 * opens the pre-fill form, and logs a click event for the path taken. Any other action closes the
 * screen. The activity's callInfo is the shared state that later screens read.
 */
package app.ui.actions;

import ai.braw.aicall.ui.CallingActivity;
import ai.braw.aicall.ui.pre_info.AICallIntentCategoryActivity;
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;
import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.BizCategory;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.CallPreIntentData;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ai.braw.businesshours.IntentSelectionAdapter;
import app.analytics.EventRouter;
import kotlin.collections.CollectionsKt;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CallIntentCategoryClickListener implements View.OnClickListener {

    /**
     * 0 submits the selected category, and any other value only finishes the activity.
     */
    public final int action;
    public final AICallIntentCategoryActivity activity;

    public CallIntentCategoryClickListener(AICallIntentCategoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (action != 0) {
            // Any other action just closes the screen
            activity.finish();
            return;
        }
        IntentSelectionAdapter intentAdapter = activity.intentAdapter;
        List selectedIdxs = intentAdapter.selectedIndexes;
        // Only the first selected index counts, so indexes [2, 5] pick item 2. An empty selection
        // gives -1.
        int selIdx = selectedIdxs.size() > 0 ? ((Number) selectedIdxs.get(0)).intValue() : -1;
        List items = intentAdapter.getItems();
        // getOrNull returns null for -1 or any out-of-range index, so those cases reach the toast
        // branch.
        BizCategory category = (BizCategory) CollectionsKt.getOrNull(items, selIdx);
        String str = "";
        if (category == null) {
            Context context = activity;
            String toastMsg = context.getString(R.string.no_select_toast);
            ViewUtilsKt.showToast(context, toastMsg, 0, false);
            return;
        }
        CallInfo callInfo = activity.callInfo;
        // The category stored on the pre-intent data is where PreFillInfoClickListener later reads
        // the category code and reason from.
        CallPreIntentData callPreIntentData = callInfo != null ? callInfo.getCallPreIntentData() : null;
        if (callPreIntentData != null) {
            callPreIntentData.setSelectCategory(category);
        }
        // LinkedHashMap keeps the event parameters in insertion order: option, other_content,
        // call.
        Map params = new LinkedHashMap();
        String title = category.getTitle();
        params.put("option", title == null ? str : title);
        String userInputInfo = category.getUserInputInfo();
        if (userInputInfo == null) {
            userInputInfo = str;
        }
        params.put("other_content", userInputInfo);
        String str2;
        // When getNoInfoFormats() is true the form is skipped. The code and reason go onto
        // callInfo here, the call starts, and both this screen and AICallPreInfoImportantActivity
        // are closed. Otherwise the form opens with callInfo under "CALL_INFO", and this screen
        // stays open.
        if (activity.getNoInfoFormats()) {
            CallInfo callInfo2 = activity.callInfo;
            if (callInfo2 != null) {
                callInfo2.setPreSettingBizCategoryCode(category.getCode());
            }
            CallInfo callInfo3 = activity.callInfo;
            if (callInfo3 != null) {
                callInfo3.setPreSettingBizCategoryReason(category.getUserInputInfo());
            }
            CallInfo ci = activity.callInfo;
            if (ci != null) {
                CallingActivity.start(activity, ci);
            }
            activity.finish();
            BaseApplication.Companion.getInstance().finishActivity(AICallPreInfoImportantActivity.class);
            str2 = "1";
        } else {
            str2 = "0";
            CallInfo ci = activity.callInfo;
            AICallIntentCategoryActivity context3 = activity;
            Intent intent = new Intent(context3, AICallPreFillInfoActivity.class);
            intent.putExtra("CALL_INFO", ci);
            activity.startActivity(intent);
        }
        // "1" marks the direct-call path and "0" marks the path through the pre-fill form.
        params.put("call", str2);
        EventRouter eventRouter = EventRouter.instance;
        eventRouter.trackSimpleEvent("call_trans_pre_page_option_click", params);
    }
}
