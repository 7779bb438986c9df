/*
 * Routes many unrelated callbacks through one class: the `kind` given at construction picks the
 * branch each callback runs, and `target` is cast to whatever object that branch needs. Permission
 * results start an outgoing call, answer an incoming call, share video, auto-connect earphones,
 * reveal main-screen views or run a supplied function, and most denials open the app's system
 * settings page. The failure callback releases camera capture session resources. Wheel changes
 * write year, month or day into a date picker, and scroll offsets set a title's alpha. Each
 * creator must pair a `kind` with a `target` of the type that branch casts to, or the cast throws
 * `ClassCastException`.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallActivity;
import ai.braw.aicall.ui.CallingActivity;
import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.aicall.ui.trycall.TryCallChooseLang;
import ai.braw.aicall.ui.trycall.TryCallSpeakerActivity;
import ai.braw.aicall.ui.video.LivekitVideoShareActivity;
import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity;
import ai.braw.aichat.ui.bluetooth.EarphoneBoundGuideActivity;
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity;
import ai.braw.aichat.ui.view.BluetoothDemoPage;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.ui.MainViewModel;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.speech.ISpeechRecognize;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.SpeechTranslationInfo;
import ai.braw.common.model.TimbreItem;
import ai.braw.common.widget.DialogInfo;
import ai.braw.contacts.ui.AiContactInfoActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import app.ui.actions.DateWheelPicker;
import app.ui.actions.IdleTask;
import app.ui.actions.TaskDispatcher;
import app.analytics.EventRouter;
import app.binding.CallingBinding;
import app.binding.CardBaseBinding;
import ble.BleDeviceHelper;
import app.ble.callbacks.BleScanResultHandler;
import aicall.callbacks.CallFlowUtils;
import aicall.callbacks.WheelPickerDialogState;
import app.binding3.ContactInfoBinding;
import crypto.CryptoUtil;
import app.devicelist.EarphoneAutoConnect;
import app.dialog.DialogHelper;
import app.dialog.ImagePickerSheet;
import app.dialog.PaddedDialog;
import app.binding4.MainBindingBase;
import ai.braw.membership.CalsaToCompanion;
import permission.PermissionCallback;
import permission.PermissionResult;
import app.callbacks2.AICallSpeechRecognize;
import app.callbacks2.CallAudioController;
import app.callbacks2.KeypadResources;
import app.subscribe.ClickDispatcher2;
import app.callbacks3.ChooseLangSwitchCoroutine;
import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;
import wheel.ui.WheelChangeListener;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import studio.clapp.wheelpicker.WheelPicker;

public final class CallbackDispatcher implements PermissionCallback, WheelChangeListener, oa.k_2, f7.c_2 {
    /**
     * Selects the branch in every callback, and the same number means different things in
     * different callbacks. For example, 0 is the outgoing-call permission in onResult, the
     * capture-session failure in c and the year wheel in onValueChanged. A kind with no matching
     * case does nothing.
     */
    public final int kind;
    /**
     * Its runtime type depends on `kind`, and each branch casts it without a type check.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // A successful completion carries no result, so there is nothing to do.
    @Override
    public void a(Object obj) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void onResult(PermissionResult result, ArrayList perms) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (result == PermissionResult.ALL_GRANTED) {
                    CallActivity callActivity = (CallActivity) target;
                    CryptoUtil cryptoUtil = CallActivity.Companion;
                    CharSequence enteredNumber = (CharSequence) callActivity.getCallViewModel().phoneNumber.getValue();
                    // An empty or missing number means a granted permission starts nothing.
                    if (enteredNumber != null && enteredNumber.length() != 0) {
                        String phoneNumber = (String) callActivity.getCallViewModel().phoneNumber.getValue();
                        String contactName = (String) callActivity.getCallViewModel().unreadCount.getValue();
                        Integer num = (Integer) callActivity.getCallViewModel().isSpeaking.getValue();
                        // `isSpeaking` must hold a value here, because unboxing a null Integer
                        // throws NullPointerException.
                        int intValue = num.intValue();
                        double d = callActivity.getCallViewModel().liveMode;
                        String str3 = (String) callActivity.getCallViewModel().callInfo.getValue();
                        // A null callInfo or displayMode value is passed to CallInfo as an empty
                        // string, as the next lines show for displayMode too.
                        String str4 = str3 == null ? "" : str3;
                        String str5 = (String) callActivity.getCallViewModel().displayMode.getValue();
                        CallInfo callInfo = new CallInfo(phoneNumber, contactName, null, null, null, 0L, null, str4, str5 == null ? "" : str5, intValue, 0, 0, d, false, 0, null, 0.0d, 0.0d, 0.0d, null, null, null, false, null, null, 0, null, null, null, null, false, false, false, null, null, null, null, false, -4996, 63, null);
                        // Same-area numbers get a confirmation dialog before the call starts
                        if (!jp.o_2.A1(callInfo.getRemoteNumber(), callInfo.getAreaCode(), false)) {
                            // When the same-area check fails, the call starts at once and
                            // CallStartedAction, bound to this activity, is handed to
                            // handleCallClick.
                            CallFlowUtils.handleCallClick(callActivity, callInfo, new CallStartedAction(callActivity));
                        } else {
                            // The card is inflated with no parent and handed to PaddedDialog,
                            // which hosts it and is shown before its texts are filled in.
                            CardBaseBinding cardBinding = (CardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(callActivity), R.layout.call_start_same_area, null, false);
                            View view = cardBinding.D;
                            PaddedDialog paddedDialog = new PaddedDialog(callActivity, view);
                            paddedDialog.show();
                            String areaCode = callInfo.getAreaCode();
                            dm.h_2 phoneNumberFormatter = PhoneNumberUtils2.phoneUtil;
                            String str6 = (String) callActivity.getCallViewModel().pendingTranscripts.getValue();
                            StringBuilder sbStringBuilder = new StringBuilder();
                            sbStringBuilder.append("+");
                            sbStringBuilder.append(areaCode);
                            sbStringBuilder.append(" (");
                            sbStringBuilder.append(PhoneNumberUtils2.getCallingCodeForRegion(str6));
                            sbStringBuilder.append(")");
                            // This builds "+", the area code, " (", the region's calling code and
                            // ")". For example, area code "33" with calling code "1" gives "+33
                            // (1)".
                            String sb = sbStringBuilder.toString();
                            // The remote number formatted against the area code fills both the
                            // hint and sub text.
                            String strFormatNumber = jp.o_2.u1(callInfo.getRemoteNumber(), callInfo.getAreaCode(), "");
                            cardBinding.valueText.setText(sb);
                            cardBinding.actionText.setText(sb);
                            cardBinding.titleText.setText(callInfo.getAreaCode());
                            cardBinding.hintText.setText(strFormatNumber);
                            cardBinding.subText.setText(strFormatNumber);
                            // Footer, header and icon each get their own listener, and all three
                            // receive the same dialog instance so they can act on it.
                            ClickDispatcher2 clickDispatcher2 = new ClickDispatcher2(2, callActivity, callInfo, paddedDialog);
                            cardBinding.footerLayout.setOnClickListener(clickDispatcher2);
                            DialogClickListener dialogClickListener = new DialogClickListener(callInfo, strFormatNumber, callActivity, paddedDialog, 0);
                            cardBinding.headerLayout.setOnClickListener(dialogClickListener);
                            unnamed.DialogDismissListener dialogDismissListener = new unnamed.DialogDismissListener(paddedDialog, 1);
                            cardBinding.iconView.setOnClickListener(dialogDismissListener);
                        }
                    }
                } else if (result == PermissionResult.DENIED) {
                    EventRouter.instance.trackSimpleEvent("call_before_microphone_denied", null);
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    CallActivity callActivity2 = (CallActivity) target;
                    // A "package" URI for this app opens its own details page in system settings,
                    // where the microphone permission can be granted by hand.
                    intent.setData(Uri.fromParts("package", callActivity2.getPackageName(), null));
                    callActivity2.startActivity(intent);
                }
                break;
            case 1:
                if (result == PermissionResult.ALL_GRANTED) {
                    CallingActivity callingActivity = (CallingActivity) target;
                    Object bBinding = callingActivity.getMBinding();
                    ((CallingBinding) bBinding).backButton.setEnabled(false);
                    CallingViewModel callingViewModel = callingActivity.getViewModel();
                    // Test calls skip the whole answer flow and only show an error.
                    if (!callingViewModel.callInfo.getTest()) {
                        // Voice types 1 and 2 both take this path, and the type is stored as 2
                        // before it is pushed to CalsaToCompanion.
                        if (callingViewModel.callInfo.getVoiceType() == 1 || callingViewModel.callInfo.getVoiceType() == 2) {
                            callingViewModel.callInfo.setVoiceType(2);
                            CalsaToCompanion.getInstance().updateVoiceType(callingViewModel.callInfo.getVoiceType());
                            Boolean bool = (Boolean) callingViewModel.autoPlay.getValue();
                            if (bool == null) {
                                // A missing autoPlay value counts as false when the recording mute
                                // is set.
                                bool = Boolean.FALSE;
                            }
                            boolean ss = bool.booleanValue();
                            CallAudioController callAudioController = callingViewModel.audioController;
                            if (callAudioController != null) {
                                callAudioController.muteRecording(callingViewModel, ss);
                            }
                            callingViewModel.callMode.setValue(3);
                            ISpeechRecognize iSpeechRecognize = callingViewModel.speechRecognizer;
                            if (iSpeechRecognize instanceof AICallSpeechRecognize) {
                                // The recognition coroutine is launched in the view model's scope
                                // only when the recognizer is an AICallSpeechRecognize. Other
                                // recognizers get no coroutine.
                                jm.j_2.t0(hf.a_2.W0(callingViewModel), null, null, new SpeechRecognizeCoroutine(iSpeechRecognize, null), 3);
                            }
                            EventRouter.instance.trackSimpleEvent("incoming_call_answer", km.d0_2.X0(new Pair[]{new Pair<>("isVoicemail", Boolean.TRUE)}));
                            if (callingViewModel.callInfo.getVoiceType() == 2) {
                                EventRouter.instance.trackSimpleEvent("incoming_call_pickup_from_voicemail", null);
                            }
                        } else {
                            Integer num = (Integer) callingViewModel.voiceTypeLive.getValue();
                            // callReadyLive is raised only when the live voice type is 1 and live
                            // transcription is on for this call.
                            if (num != null && num.intValue() == 1 && callingViewModel.callInfo.getLiveTranscribe()) {
                                callingViewModel.callReadyLive.setValue(Boolean.TRUE);
                            }
                            CallAudioController callAudioController2 = callingViewModel.audioController;
                            if (callAudioController2 != null) {
                                callAudioController2.startCallSession(callingViewModel);
                            }
                            // Only this non-voicemail path sets isCallConnected. The voicemail
                            // path above leaves it unchanged.
                            callingViewModel.isCallConnected = true;
                            EventRouter.instance.trackSimpleEvent("incoming_call_answer", km.d0_2.X0(new Pair[]{new Pair<>("isVoicemail", Boolean.FALSE)}));
                        }
                        // The steps from here run after both the voicemail and the regular branch.
                        callingViewModel.imClient.start();
                        EventRouter.instance.trackSimpleEvent("call_connected_in", null);
                        if (callingViewModel.callInfo.getLiveTranscribe()) {
                            callingViewModel.liveTranscribe.setValue(Boolean.TRUE);
                            // The session duration is fetched only after liveTranscribe is set to
                            // true.
                            callingViewModel.fetchSessionDuration();
                        }
                        CallAudioController callAudioController3 = callingViewModel.audioController;
                        if (callAudioController3 != null) {
                            callAudioController3.onCallStart(callingViewModel);
                        }
                    } else {
                        callingViewModel.showTestError();
                    }
                } else if (result == PermissionResult.DENIED) {
                    EventRouter.instance.trackSimpleEvent("call_before_microphone_denied", null);
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    CallingActivity callingActivity2 = (CallingActivity) target;
                    intent2.setData(Uri.fromParts("package", callingActivity2.getPackageName(), null));
                    callingActivity2.startActivity(intent2);
                }
                break;
            case 4:
                if (result == PermissionResult.ALL_GRANTED) {
                    LivekitVideoShareActivity livekitVideoShareActivity = (LivekitVideoShareActivity) target;
                    CryptoUtil cryptoUtil2 = LivekitVideoShareActivity.DEFAULT_SPEC;
                    // Camera permission granted leads straight to sharing the video call.
                    livekitVideoShareActivity.shareVideoCall();
                } else if (result == PermissionResult.DENIED) {
                    LivekitVideoShareActivity livekitVideoShareActivity2 = (LivekitVideoShareActivity) target;
                    // A denial shows a dialog with cancel and settings buttons, and a
                    // TaskDispatcher bound to this activity is passed in to handle it.
                    DialogHelper.showDialogWithView(livekitVideoShareActivity2, new DialogInfo(livekitVideoShareActivity2.getString(R.string.need_camera), Integer.valueOf(R.drawable.video_call_need_camera), livekitVideoShareActivity2.getString(R.string.need_camera_hint), false, null, livekitVideoShareActivity2.getString(R.string.cancel), livekitVideoShareActivity2.getString(R.string.to_setting), null, null, null, null, null, null, Boolean.FALSE, null, false, false, false, 253848, null), null, new TaskDispatcher(livekitVideoShareActivity2, 2), 12);
                }
                break;
            case 6:
                if (result == PermissionResult.ALL_GRANTED) {
                    EarphoneInfoActivity earphoneInfoActivity2 = (EarphoneInfoActivity) target;
                    // Auto-connect runs as a coroutine launched in a scope taken from the
                    // activity, once Bluetooth-related permissions are granted.
                    jm.j_2.t0(d7.f_2.s0(earphoneInfoActivity2), null, null, new EarphoneAutoConnect(earphoneInfoActivity2, null), 3);
                } else if (result == PermissionResult.DENIED) {
                    Intent intent6 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    EarphoneInfoActivity earphoneInfoActivity = (EarphoneInfoActivity) target;
                    intent6.setData(Uri.fromParts("package", earphoneInfoActivity.getPackageName(), null));
                    earphoneInfoActivity.startActivity(intent6);
                }
                break;
            case 8:
                // A non-empty perms list is enough, whatever the result.
                if (perms != null && (!perms.isEmpty())) {
                    MainActivity mainActivity = (MainActivity) target;
                    // The value 8 is View.GONE and 0 is View.VISIBLE. The root layout and home
                    // icon are revealed only while the content layout is gone and no earphone
                    // dialog is pending.
                    if (((MainBindingBase) mainActivity.getMBinding()).contentLayout.getVisibility() == 8 && !((MainViewModel) mainActivity.getMViewModel()).needShowEarphoneDialog) {
                        ((MainBindingBase) mainActivity.getMBinding()).rootLayout.setVisibility(0);
                        ((MainBindingBase) mainActivity.getMBinding()).homeIcon.setVisibility(0);
                    }
                }
                break;
            case 9:
                if (result == PermissionResult.ALL_GRANTED) {
                    ((Function0) target).invoke();
                }
                break;
        }
    }

    @Override
    public void c(Throwable th) {
        switch (kind) {
            case 0:
                // The lock is held across d.p(), the state read and the close, so the state cannot
                // change between the check and d().
                synchronized (((v6.z0_2) target).a) {
                    ((v6.z0_2) target).d.p();
                    int iOrdinal = ((v6.z0_2) target).i.ordinal();
                    // A failed open closes the session unless it was cancelled
                    if ((iOrdinal == 3 || iOrdinal == 5 || iOrdinal == 6) && !(th instanceof CancellationException)) {
                        b7.d_2.W("CaptureSession", "Opening session with fail " + ((v6.z0_2) target).i, th);
                        ((v6.z0_2) target).d();
                    }
                }
                break;
            // Every kind other than 0 releases the failed session's surfaces, then those of each
            // session listed before it in the repository, then removes it from the repository's
            // set.
            default: {
                v6.g2_2 session = (v6.g2_2) target;
                v6.h2 sessionImpl = (v6.h2) session;
                synchronized (sessionImpl.a) {
                    List surfaces = sessionImpl.j;
                    if (surfaces != null) {
                        // Each surface's b() is called under the session's own lock.
                        for (androidx.camera.core.impl.u0_2 surface : (List<androidx.camera.core.impl.u0_2>) surfaces) {
                            surface.b();
                        }
                        // Clearing the list after release means a later call finds null and skips
                        // the loop.
                        sessionImpl.j = null;
                    }
                }
                sessionImpl.t.c();
                v6.c1_2 repository = session.b;
                // Sessions registered before this one are released as well
                for (v6.g2_2 other : (ArrayList<v6.g2_2>) repository.c()) {
                    if (other == session) {
                        // Sessions listed after this one are left untouched.
                        break;
                    }
                    v6.h2 otherImpl = (v6.h2) other;
                    synchronized (otherImpl.a) {
                        List otherSurfaces = otherImpl.j;
                        if (otherSurfaces != null) {
                            for (androidx.camera.core.impl.u0_2 surface : (List<androidx.camera.core.impl.u0_2>) otherSurfaces) {
                                surface.b();
                            }
                            otherImpl.j = null;
                        }
                    }
                    otherImpl.t.c();
                }
                // Removal from set `e` is guarded by the repository's `b` lock, not by the
                // session's lock.
                synchronized (repository.b) {
                    ((Set) repository.e).remove(session);
                }
                break;
            }
        }
    }

    @Override
    public void onValueChanged(WheelPicker picker, String oldVal, String newVal) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Object target2 = (DateWheelPicker) target;
                DateWheelPicker dateWheelPicker = (DateWheelPicker) target2;
                dateWheelPicker.year = Integer.parseInt(newVal);
                // A new year or month can change the valid day range, so the range is recomputed
                // here and again after a month change. A day change needs no recompute.
                DateWheelPicker.updateDayRange(dateWheelPicker);
                break;
            case 1:
                Object target3 = (DateWheelPicker) target;
                DateWheelPicker dateWheelPicker2 = (DateWheelPicker) target3;
                dateWheelPicker2.month = Integer.parseInt(newVal);
                DateWheelPicker.updateDayRange(dateWheelPicker2);
                break;
            case 2:
                Object target4 = (DateWheelPicker) target;
                ((DateWheelPicker) target4).day = Integer.parseInt(newVal);
                break;
        }
    }

    /**
     * The argument `i` is the scroll offset in pixels. With a density of 2, 104dp is 208px and
     * 36dp is 72px, so i = 244 gives (244 − 208) / 72 = 0.5. Any offset below 208 gives 0, and any
     * offset of 280 or more is capped at 1.
     */
    public void updateTitleAlpha(NestedScrollView v, int i) {
        switch (kind) {
            case 0:
                BaseApplication.Companion companion = BaseApplication.Companion;
                // The title fades in over 36dp once the content has scrolled past 104dp
                float alpha = i < ViewUtilsKt.floatDpToPx(companion.getInstance(), 104.0f) ? 0.0f : Math.min((((float) i) - ViewUtilsKt.floatDpToPx(companion.getInstance(), 104.0f)) / ViewUtilsKt.floatDpToPx(companion.getInstance(), 36.0f), 1.0f);
                AiContactInfoActivity aiContactInfoActivity = (AiContactInfoActivity) target;
                Object bBinding = aiContactInfoActivity.getMBinding();
                ((ContactInfoBinding) bBinding).titleBar.getCenterTitleView().setAlpha(alpha);
                break;
            default:
                break;
        }
    }
}
