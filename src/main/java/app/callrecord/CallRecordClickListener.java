/*
 * Handles a tap on a call-record row in one of three ways chosen by index: 0 opens the record's
 * person-info screen, 1 shows a short toast, and any other value places a call. For a trial-call
 * record (type 5), the default branch checks the stored trial count against the device maximum,
 * the AI call config and a user whitelist. It then either starts the trial language chooser or
 * falls back to person info, while other records are dialed through the loaded IAiCall service.
 * Each branch acts only when the adapter's listener is set, and reaches the screen through that
 * listener's fragment.
 */
package app.callrecord;

import ai.braw.aicall.record.CallRecordItem;
import ai.braw.aicall.ui.trycall.TryCallChooseLang;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.AiCallConfig;
import ai.braw.common.model.ApPls;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.ContactCommonInfo;

import aicall.calls.AiCallManager;
import app.analytics.EventRouter;
import app.info.IAiCall;
import app.util.ConfigStoreKt;
import app.util.DeviceUtils;
import app.logging2.Logger2;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CommonUtilsKt;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class CallRecordClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 and 1 have their own cases, and every other value,
     * negatives included, takes the calling branch.
     */
    public final int index;
    public final CallRecordAdapter holder;
    public final CallRecordItem item;

    /**
     * Arguments come as adapter, record, index, while the fields are assigned index first; callers
     * must pass them in this order.
     */
    public CallRecordClickListener(CallRecordAdapter callRecordAdapter, CallRecordItem callRecordItem, int i) {
        this.index = i;
        this.holder = callRecordAdapter;
        this.item = callRecordItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.index;
        CallRecordItem callRecordItem = this.item;
        CallRecordAdapter callRecordAdapter = this.holder;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(callRecordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(callRecordItem, "$recordModel");
                // A null listener makes the tap a no-op, here and in the other two branches,
                // because all work goes through its fragment.
                CallRecordFragmentListener recordListener = callRecordAdapter.listener;
                if (recordListener != null) {
                    CallRecordFragment.Companion.openPersonInfo(recordListener.fragment, callRecordItem);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callRecordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(callRecordItem, "$recordModel");
                CallRecordFragmentListener recordListener2 = callRecordAdapter.listener;
                if (recordListener2 != null) {
                    Fragment fragment = recordListener2.fragment;
                    Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.open_note), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(callRecordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(callRecordItem, "$recordModel");
                CallRecordFragmentListener recordListener3 = callRecordAdapter.listener;
                if (recordListener3 != null) {
                    CallRecordFragmentListener callRecordFragmentListener = recordListener3;
                    Object[] objArr = new Object[1];
                    String areaCode = callRecordItem.getAreaCode();
                    // The formatted number is computed once and serves both the log line and the
                    // CallInfo built for the non-trial call.
                    String formatNumber = PersonInfoActions.formatRecordNumber(callRecordItem.getNumber());
                    objArr[0] = "code = " + areaCode + " , reNumber=" + formatNumber;
                    Logger2.logValues(objArr);
                    int type = callRecordItem.getType();
                    CallRecordFragment callRecordFragment = callRecordFragmentListener.fragment;
                    if (type == 5) {
                        BaseApplication.Companion companion = BaseApplication.Companion;
                        AiCallConfig aiCallConfig;
                        // Enters the fallback block when any of three checks fails: the used trial
                        // count is at or above the device maximum, there is no AI call config, or
                        // canTryCall is false. Example: a stored count of 3 with a maximum of 3
                        // enters the block even if the config allows trials.
                        if (((Number) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "TRY_CALL_COUNT1", 0)).intValue() >= DeviceUtils.getTrailCallMaxCount(companion.getInstance())
                                || (aiCallConfig = companion.getInstance().getAppConfig().getAiCallConfig()) == null
                                || !aiCallConfig.canTryCall()) {
                            AiCallConfig aiCallConfig2 = companion.getInstance().getAppConfig().getAiCallConfig();
                            String str = null;
                            if (aiCallConfig2 != null) {
                                List<String> tryCallWhitelist = aiCallConfig2.getTryCallWhitelist();
                                if (tryCallWhitelist != null) {
                                    // Walks the whitelist from the end; the loop only needs to
                                    // know whether some entry equals the current user id, so the
                                    // direction does not change the outcome.
                                    ListIterator<String> listIterator = tryCallWhitelist.listIterator(tryCallWhitelist.size());
                                    while (true) {
                                        if (!listIterator.hasPrevious()) {
                                            break;
                                        }
                                        String previous = listIterator.previous();
                                        if (Intrinsics.areEqual(previous, BaseApplication.Companion.getInstance().getUserId_2())) {
                                            str = previous;
                                            break;
                                        }
                                    }
                                }
                            }
                            // No whitelist match refuses the trial, and the tap opens person info
                            // instead; a whitelisted user goes on to the trial launch despite the
                            // failed checks.
                            if (str == null) {
                                CallRecordFragment.Companion.openPersonInfo(callRecordFragment, callRecordItem);
                                return;
                            }
                        }
                        // Reached both when the trial checks pass and when a whitelisted user
                        // bypasses them. The event is sent before the language chooser opens and
                        // carries the user's ApPls list under the key info.
                        EventRouter eventRouter = EventRouter.instance;
                        Pair[] pairs = new Pair[1];
                        ArrayList<ApPls> apPls = BaseApplication.Companion.getInstance().getUser().getApPls();
                        pairs[0] = new Pair("info", apPls);
                        eventRouter.trackSimpleEvent("call_ai_trycall_callrec_button", MapsKt.mapOf(pairs));
                        FragmentActivity activity = callRecordFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        HomeRecordNamesKt.start(TryCallChooseLang.Companion, activity);
                    } else {
                        String remoteName = callRecordItem.getRemoteName();
                        // A null remote name falls back to the contact nickname, and stays null if
                        // the record has no contact info.
                        if (remoteName == null) {
                            ContactCommonInfo contactInfo = callRecordItem.getContactInfo();
                            remoteName = contactInfo != null ? contactInfo.getNick() : null;
                        }
                        String avatarPath = callRecordItem.getAvatarPath();
                        Long id = callRecordItem.getId();
                        CallInfo callInfo = PersonInfoActions.callInfoForRecord(formatNumber, areaCode, remoteName, avatarPath, id);
                        // The loaded service is cast to AiCallManager to reach
                        // startCallWithPermission, so the registered IAiCall implementation has to
                        // be that class.
                        IAiCall loadService = (IAiCall) CommonUtilsKt.loadService(IAiCall.class, "load(IAiCall::class.java)");
                        FragmentActivity requireActivity = callRecordFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        ((AiCallManager) loadService).startCallWithPermission(requireActivity, callInfo);
                    }
                }
                return;
        }
    }
}
