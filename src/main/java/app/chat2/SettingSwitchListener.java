/*
 * Routes a switch toggle from one of several settings screens to that screen's own handling. The
 * action code given at construction picks both the branch and the activity type that target is
 * cast to, so a mismatched pair throws ClassCastException. Most branches start a coroutine
 * carrying the new state z, some also update views or fields on the activity at once, and a few
 * send an analytics event whose turn value is on or off.
 */
package app.chat2;

import ai.braw.aichat.ui.UIDemoActivity;
import ai.braw.aichat.ui.chatsetting.ChatSettingActivity;
import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel;
import ai.braw.number.autoreply.AutoReplyActivity;
import ai.braw.number.autoreply.vm.AutoReplayViewModel;
import ai.braw.number.model.BusinessHoursInfo;
import ai.braw.number.setting.BusinessHoursSettingActivity;
import ai.braw.number.setting.NumSettingCallForwardingActivity;
import ai.braw.number.setting.NumSettingVoicemailActivity;
import ai.braw.number.setting.NumberSettingsActivity;
import ai.braw.setting.ui.notification.NotificationSetActivity;
import ai.braw.setting.ui.notification.NotificationVm;

import android.view.View;
import android.widget.Toast;

import app.analytics.EventRouter;
import app.autoreply.coroutine.SwitchReplyCoroutine;
import app.chatsetting.broadcast.PinConversationLambda;
import app.databinding.SwitchListBaseBinding;
import app.dialog.BooleanCallback;
import app.number.settings.NumberSettingsToggleJob;
import app.number.settings.VoicemailSwitchCoroutine;
import app.logging2.Logger2;
import androidx.appcompat.app.AppCompatActivity;

import ble.BleCallbackHandler;

import java.util.Objects;

import kotlin.Pair;

import notification.NotificationToggleCoroutine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for toggling settings switches
 */
public final class SettingSwitchListener implements BooleanCallback {

    /**
     * 0 demo, 1 chat setting, 2 auto reply, 3 business hours, 4 call forwarding, 5 voicemail, 6
     * number settings; any other value is treated as the notification screen.
     */
    public final int action;
    public final AppCompatActivity target;

    public SettingSwitchListener(AppCompatActivity target, int type) {
        this.action = type;
        this.target = target;
    }

    @Override
    public final void onToggled(boolean z) {
        // Boxed 0 and 1, stored into the activity's Integer flags in the forwarding and voicemail
        // branches.
        Integer swithValue = 0;
        Integer swtichOn = 1;
        int action = this.action;
        // Starts as off and becomes on only when z is true; used for the analytics events.
        String turnDesc = "off";
        Integer currentBusinessHoursSwitch = null;
        AppCompatActivity target = this.target;
        switch (action) {
            case 0:
                // Shows a short toast (duration 0) with one of two fixed texts chosen by z, then
                // logs the same text at error level.
                Toast.makeText(
                        (UIDemoActivity) target,
                        z ? "\u6253\u5f00\u4e86" : "\u5173\u95ed\u4e86",
                        0
                ).show();
                String msg = z ? "\u6253\u5f00\u4e86" : "\u5173\u95ed\u4e86";
                Logger2.error("UIDemo", msg);
                break;
            case 1:
                ChatSettingViewModel mViewModel = ((ChatSettingActivity) target).getMViewModel();
                // A null view model fails here before the coroutine is launched.
                Objects.requireNonNull(mViewModel);
                // Runs in the view-model scope, so it is cancelled when that view model is
                // cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new PinConversationLambda(mViewModel, z, null));
                return;
            case 2:
                AutoReplyActivity autoReplyActivity = (AutoReplyActivity) target;
                // The body runs only while firstEnter is false and sets it to true first. Later
                // toggles through this branch therefore skip the coroutine, the list reveal and
                // the event.
                if (!autoReplyActivity.firstEnter) {
                    autoReplyActivity.firstEnter = true;
                    AutoReplayViewModel viewModel = autoReplyActivity.getMViewModel();
                    Objects.requireNonNull(viewModel);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new SwitchReplyCoroutine(viewModel, z, null)
                    );
                    ((SwitchListBaseBinding) autoReplyActivity.getMBinding()).list.setVisibility(0
                    );
                    EventRouter eventRouter = EventRouter.instance;
                    Pair[] event = new Pair[1];
                    if (z) {
                        turnDesc = "on";
                    }
                    event[0] = new Pair("turn", turnDesc);
                    eventRouter.trackSimpleEvent("ai_auto_reply", kotlin.collections.MapsKt.mapOf(event));
                    break;
                }
                break;
            case 3:
                BusinessHoursSettingActivity activity = (BusinessHoursSettingActivity) target;
                BusinessHoursInfo businessHoursInfo = (BusinessHoursInfo) activity.getViewModel().getBusinessHoursInfo().getValue();
                if (businessHoursInfo != null) {
                    currentBusinessHoursSwitch = businessHoursInfo.getBusinessHoursSwitch();
                }
                // Updates only when the stored switch is unknown or differs from z as 1 or 0. For
                // example, stored 1 with z true does nothing, while stored 0 with z true sets 1
                // and calls businessHoursUpdate.
                if (currentBusinessHoursSwitch == null || currentBusinessHoursSwitch.intValue() != (z ? 1 : 0)) {
                    BusinessHoursInfo info = (BusinessHoursInfo) activity.getViewModel().getBusinessHoursInfo().getValue();
                    // If the info is null, businessHoursUpdate still runs without a value being
                    // set.
                    if (info != null) {
                        info.setBusinessHoursSwitch(z ? 1 : 0);
                    }
                    activity.getViewModel().businessHoursUpdate();
                    break;
                }
                break;
            case 4:
                NumSettingCallForwardingActivity callForwardingActivity = (NumSettingCallForwardingActivity) target;
                View forwardNumBar = callForwardingActivity.forwardNumBar;
                Intrinsics.checkNotNull(forwardNumBar);
                // 0 is VISIBLE and 8 is GONE; either view, if missing, fails with
                // NullPointerException from checkNotNull.
                forwardNumBar.setVisibility(z ? 0 : 8);
                View lineView = callForwardingActivity.lineView;
                Intrinsics.checkNotNull(lineView);
                lineView.setVisibility(z ? 0 : 8);
                callForwardingActivity.forwardFlag = z ? swtichOn : swithValue;
                break;
            case 5:
                NumSettingVoicemailActivity voicemailActivity = (NumSettingVoicemailActivity) target;
                // Launched on the IO dispatcher within the activity's lifecycle scope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(voicemailActivity),
                        kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new VoicemailSwitchCoroutine(voicemailActivity, z, null)
                );
                // Set right after launch, without waiting for the coroutine to finish.
                voicemailActivity.vmSwitch = z ? swtichOn : swithValue;
                break;
            case 6:
                NumberSettingsActivity numberSettingsActivity = (NumberSettingsActivity) target;
                // Unlike the voicemail branch, this job runs on the lifecycle scope's own
                // dispatcher, and the num_dnd_switch event follows at once.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(numberSettingsActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, new NumberSettingsToggleJob(numberSettingsActivity, z, null)
                );
                EventRouter eventRouter = EventRouter.instance;
                Pair[] event = new Pair[1];
                if (z) {
                    turnDesc = "on";
                }
                event[0] = new Pair("turn", turnDesc);
                eventRouter.trackSimpleEvent("num_dnd_switch", kotlin.collections.MapsKt.mapOf(event));
                break;
            default:
                NotificationSetActivity setActivity = (NotificationSetActivity) target;
                NotificationVm vm = setActivity.getViewModel();
                // The handler, built with code 1, the activity and z, is passed into the
                // notification coroutine along with the view model.
                BleCallbackHandler handler = new BleCallbackHandler(
                        1,
                        setActivity,
                        z
                );
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new NotificationToggleCoroutine(vm, z, handler, null)
                );
                break;
        }
    }
}
