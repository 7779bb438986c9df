/*
 * Click handler for the calling screen's controls, choosing behaviour by the action code given at
 * construction. Code 0 toggles the transcript, code 1 requests microphone access, code 2 passes an
 * empty opt info, and every other code flips live transcription. All state changes go through the
 * activity's call view model, whose callInfo is read and written in place.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.OptInfo;
import ai.braw.common.utils.permission.PermissionInfo;
import ai.braw.common.widget.DialogInfo;

import android.view.View;

import com.aiphone.secondphonenumber.R;

import app.analytics.EventRouter;
import app.calling.CallingCompanion;
import unnamed.CommonUtilsKt;
import app.permission.PermissionRequester;
import app.util.TransLanRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class CallingClickListener implements View.OnClickListener {

    // Selects which of the calling screen's buttons this listener serves.
    public final int action;
    public final CallingActivity activity;

    public CallingClickListener(CallingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CallingCompanion callingCompanion = CallingActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EventRouter.instance.trackSimpleEvent("call_transcript_btn", null);
                // Past the analytics event, nothing happens unless userInfo.canCallTrans returns
                // true.
                if (activity.getCallAiViewModel().userInfo.canCallTrans(activity, Boolean.TRUE)) {
                    BaseApplication.Companion companion = BaseApplication.Companion;
                    // When no remote language has been saved, the remote side defaults to en-US;
                    // likewise an empty local preference falls back to the default model's name.
                    if (((String) CommonUtilsKt.getPrefValue(companion, "TRANS_LAN_NAME_2", "")).length() == 0) {
                        activity.getCallAiViewModel().callInfo.setRemoteLastLang("en-US");
                    }
                    if (((String) CommonUtilsKt.getPrefValue(companion, "TRANS_LOCAL_LAN_NAME_2", "")).length() == 0) {
                        activity.getCallAiViewModel().callInfo.setLocalLastLang(TransLanRegistry.getDefaultModel().getName());
                    }
                    // In a voice call the voice mode is toggled and the transcript panel is shown
                    // with the current transcriptShown value, read as false when it is null;
                    // otherwise live transcription is switched on before toggling.
                    if (activity.getCallAiViewModel().isVoiceCall()) {
                        activity.getCallAiViewModel().toggleVoice();
                        activity.setupLayoutTransition();
                        Boolean bool = (Boolean) activity.getCallAiViewModel().transcriptShown.d();
                        if (bool == null) {
                            bool = Boolean.FALSE;
                        }
                        activity.showTranscriptPanel(bool);
                        return;
                    }
                    activity.getCallAiViewModel().callInfo.setLiveTranscribe(true);
                    activity.getCallAiViewModel().toggleVoice();
                    return;
                }
                return;
            case 1:
                CallingCompanion callingCompanion2 = CallingActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PermissionRequester permissionRequester = PermissionRequester.INSTANCE;
                CallingActivity callingActivity = activity;
                String[] strArr = {"android.permission.RECORD_AUDIO"};
                String string = callingActivity.getString(R.string.microphone_permission_required);
                Integer valueOf = Integer.valueOf(R.drawable.img_permission_microphone);
                String string2 = callingActivity.getString(R.string.to_make_a_phone_call_we_need_to_access_to_your_microphone);
                // Only the title, image and message are filled in; the other DialogInfo arguments
                // are null or false.
                PermissionInfo permissionInfo = new PermissionInfo(strArr, new DialogInfo(string, valueOf, string2, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, 262136, null));
                // The outcome arrives through CallingActionCallback with code 1.
                permissionRequester.requestPermission(callingActivity, permissionInfo, new CallingActionCallback(activity, 1));
                return;
            case 2:
                CallingCompanion callingCompanion3 = CallingActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Passes a new OptInfo with three empty strings to optInfo's i.
                activity.getCallAiViewModel().optInfo.i(new OptInfo("", "", "", null, null, 24, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Flips the stored flag, then redraws from the same callInfo so the view and the
                // model agree.
                activity.getCallAiViewModel().callInfo.setLiveTranscribe(!activity.getCallAiViewModel().callInfo.getLiveTranscribe());
                activity.updateLiveTranscribe(activity.getCallAiViewModel().callInfo);
                return;
        }
    }
}
