/*
 * Collects a flow of integer counts for RegisterViewModel and turns each count into the
 * resend-text value. It stores the count, reads the guide config and flow flags, and picks one of
 * three HTML strings. Once the hint branch sets the model's saving flag, later counts in the guide
 * flow keep choosing the hint.
 */
package register;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.GuideConfig;
import ai.braw.setting.ui.register.RegisterViewModel;

import app.analytics.EventRouter;

import android.text.Html;

import androidx.lifecycle.MutableLiveData;

import com.aiphone.secondphonenumber.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResendCountdownCollector implements FlowCollector {
    public final RegisterViewModel model;

    public ResendCountdownCollector(RegisterViewModel registerViewModel) {
        this.model = registerViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Each emitted item must be a Number; the count is stored before any branch, so both
        // branches see it.
        int intValue = ((Number) obj).intValue();
        RegisterViewModel registerViewModel = this.model;
        registerViewModel.getResendCount().setValue(new Integer(intValue));
        GuideConfig guideConfig = registerViewModel.getGuideConfig();
        int bingNumberVerificationCodeSetTime = guideConfig.getBingNumberVerificationCodeSetTime();
        boolean isGuideFlow = registerViewModel.isGuideFlow();
        MutableLiveData resendText = registerViewModel.resendText;
        // Shows the "code not received" hint once the configured wait has passed in the guide flow
        if (60 - intValue <= bingNumberVerificationCodeSetTime && !registerViewModel.isSaving() || !isGuideFlow || guideConfig.getBindNumberskipEnable() != 1) {
            // Plain resend text is shown when skipping is not enabled (value other than 1), or
            // when outside the guide flow with a count of 0. Otherwise the greyed text embeds the
            // count just stored; for example, with set time 20 and count 50, 60 - 50 = 10 is
            // within 20, so that branch shows 50.
            if (intValue == 0 && !isGuideFlow || guideConfig.getBindNumberskipEnable() != 1) {
                resendText.setValue(Html.fromHtml(BaseApplication.Companion.getInstance().getString(R.string.resend_code), 63));
            } else {
                BaseApplication companion = BaseApplication.Companion.getInstance();
                resendText.setValue(Html.fromHtml(companion.getString(R.string.font_color_bbbbbb_resend_code_font_s, String.valueOf(registerViewModel.getResendCount().getValue())), 63));
            }
        } else {
            // The event is tracked only on the first entry here; setting saving afterwards blocks
            // it on later emits. For example, in the guide flow with skipping set to 1 and set
            // time 20, a count of 30 gives 60 - 30 = 30 > 20, which leads here.
            if (!registerViewModel.isSaving()) {
                EventRouter.instance.trackSimpleEvent("guide_n_verify_not_rec_show", null);
            }
            registerViewModel.setSaving(true);
            resendText.setValue(Html.fromHtml(BaseApplication.Companion.getInstance().getString(R.string.verification_code_hint), 63));
        }
        return Unit.INSTANCE;
    }
}
