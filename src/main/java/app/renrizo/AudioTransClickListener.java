/*
 * Click handler for the audio translation screen, where one class serves several buttons and the
 * action code given at construction picks the branch run on each click. Codes 0 and 1 open the
 * language dialog for side 2 or side 1, and code 2 closes the screen. Code 3 drives the microphone
 * button through the activity's isLocalSpeaking and isRemoteSpeaking flags, code 4 swaps the two
 * languages, and any other code toggles speaker mode. Branches work through the activity's view
 * model and binding, so the listener keeps no state beyond its two final fields.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.AudioTransActivity;
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;
import ai.braw.common.base.app.BaseApplication;

import android.view.View;
import android.widget.ImageView;

import anim.AnimatorBuilder;
import app.analytics.EventRouter;
import app.core.ZalvoNiaEngine;
import app.ui.binding2.ImageListBaseBinding;
import app.util.ConfigStoreKt;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import net.FlagResolver;
import unnamed.CommonUtilsKt;

public final class AudioTransClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; values 0 to 4 have their own branches and any other
     * value falls to the speaker toggle.
     */
    public final int action;
    public final AudioTransActivity activity;

    public AudioTransClickListener(AudioTransActivity audioTransActivity, int i) {
        this.action = i;
        this.activity = audioTransActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionViewHelper subscriptionViewHelper = SubscriptionViewHelper.instance;
        int i = this.action;
        AudioTransActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = AudioTransActivity.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLangDialog(2);
                return;
            case 1:
                int i3 = AudioTransActivity.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLangDialog(1);
                return;
            case 2:
                int i4 = AudioTransActivity.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 3:
                int i5 = AudioTransActivity.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A running local capture is only stopped here: the branch returns before
                // requesting the recording permission, so one tap stops capture and a later tap
                // starts it again.
                if (activity.isLocalSpeaking) {
                    activity.isLocalSpeaking = false;
                    ZalvoNiaActivityViewModel mViewModel = activity.getMViewModel();
                    mViewModel.showLocalizedMessage(R.string.bluetooth_ready_to_translate);
                    mViewModel.setAudioEnabled();
                    // The call timer and the engine may both be absent; each is null-checked so
                    // the remaining reset steps still run when either is missing.
                    Timer timer = mViewModel.getCallTimer();
                    if (timer != null) {
                        timer.cancel();
                    }
                    ZalvoNiaEngine zalvoNiaEngine = mViewModel.getRtcEngine();
                    if (zalvoNiaEngine != null) {
                        zalvoNiaEngine.updateProgress(mViewModel, 0);
                    }
                    // The adapter drops the trailing prompt row, or resets it to the start text
                    // when it is the only row, so the list is not left empty.
                    activity.getAdapter().removeVoicePlaceholder(activity.context);
                    ((ImageListBaseBinding) activity.getMBinding()).imgArrow.setImageResource(R.drawable.icon_local_voice_input_normal);
                    return;
                } else if (activity.isRemoteSpeaking) {
                    activity.isRemoteSpeaking = false;
                    ZalvoNiaActivityViewModel mViewModel2 = activity.getMViewModel();
                    mViewModel2.setAudioEnabled();
                    Timer timer2 = mViewModel2.getCallTimer();
                    if (timer2 != null) {
                        timer2.cancel();
                    }
                    ZalvoNiaEngine zalvoNiaEngine2 = mViewModel2.getRtcEngine();
                    if (zalvoNiaEngine2 != null) {
                        zalvoNiaEngine2.updateProgress(mViewModel2, 0);
                    }
                    activity.getAdapter().removeVoicePlaceholder(activity.context);
                    EventRouter eventRouter = EventRouter.instance;
                    eventRouter.trackSimpleEvent("local_trans_mic_btn_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("role", "me")));
                    // Both paths that start local capture log the same event with role me and then
                    // call requestRecordPermission with code 1 instead of starting capture
                    // directly.
                    activity.requestRecordPermission(1);
                    return;
                } else {
                    EventRouter eventRouter3 = EventRouter.instance;
                    eventRouter3.trackSimpleEvent("local_trans_mic_btn_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("role", "me")));
                    activity.requestRecordPermission(1);
                    return;
                }
            case 4:
                int i6 = AudioTransActivity.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Rapid repeat taps, as judged by isFastClick, are dropped so the animation and
                // the preference swap do not run twice in quick succession.
                if (!SubscriptionViewHelper.instance.isFastClick()) {
                    ((ImageListBaseBinding) activity.getMBinding()).imgClose.setSelected(!((ImageListBaseBinding) activity.getMBinding()).imgClose.isSelected());
                    if (((ImageListBaseBinding) activity.getMBinding()).imgClose.isSelected()) {
                        ImageView imageView = ((ImageListBaseBinding) activity.getMBinding()).imgClose;
                        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.exchangeLang");
                        AnimatorBuilder animator = FlagResolver.animate(imageView);
                        animator.rotation(180.0f);
                        animator.config.duration = 500L;
                        animator.start();
                    } else {
                        ImageView imageView2 = ((ImageListBaseBinding) activity.getMBinding()).imgClose;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "mBinding.exchangeLang");
                        AnimatorBuilder animator2 = FlagResolver.animate(imageView2);
                        animator2.rotation(0.0f);
                        animator2.config.duration = 500L;
                        animator2.start();
                    }
                    // Swap the stored local and remote languages
                    BaseApplication.Companion companion = BaseApplication.Companion;
                    // Both values are read before either is written, so the second write still
                    // uses the old local value; for example local "en" and remote "fr" become
                    // local "fr" and remote "en". A missing key reads as the empty string.
                    String str = (String) CommonUtilsKt.getPrefValue(companion, "zalvoNiaLocalLangs", "");
                    String str2 = (String) CommonUtilsKt.getPrefValue(companion, "zalvoNiaRemoteLangs", "");
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "zalvoNiaLocalLangs", str2);
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "zalvoNiaRemoteLangs", str);
                    // The view model swaps its own copy after the stored pair is exchanged, so
                    // both copies end up swapped.
                    activity.getMViewModel().swapLanguages();
                    return;
                }
                return;
            default:
                int i7 = AudioTransActivity.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Also guarded against rapid taps: flips imgIcon's selected flag and passes the
                // new flag straight to setSpeakerMode, so the view and the view model stay in
                // step.
                if (!SubscriptionViewHelper.instance.isFastClick()) {
                    EventRouter eventRouter4 = EventRouter.instance;
                    eventRouter4.trackSimpleEvent("local_trans_f2f_bt_voice_play_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "listen")));
                    ((ImageListBaseBinding) activity.getMBinding()).imgIcon.setSelected(!((ImageListBaseBinding) activity.getMBinding()).imgIcon.isSelected());
                    activity.getMViewModel().setSpeakerMode(((ImageListBaseBinding) activity.getMBinding()).imgIcon.isSelected());
                    // The toast follows the new flag: selected shows the sound-close text and
                    // unselected shows the sound-open text, both with duration argument 0.
                    if (((ImageListBaseBinding) activity.getMBinding()).imgIcon.isSelected()) {
                        ViewUtilsKt.showToast(activity, ViewUtilsKt.getStringRes(R.string.face_trans_sound_close_toast), 0, false);
                        return;
                    } else {
                        ViewUtilsKt.showToast(activity, ViewUtilsKt.getStringRes(R.string.face_trans_sound_open_toast), 0, false);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
