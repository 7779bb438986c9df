/*
 * Handles two click actions on a RegisterActivity, chosen by the id fixed at construction. Id 0
 * opens RegisterSuccessActivity, records a "guide_n_set_link_skip_btn" event and finishes the
 * activity. Any other id opens AIFeedbackActivity with PageFrom.PHONE_CODE and leaves the register
 * activity running.
 */
package register;

import ai.braw.common.model.PageFrom;
import ai.braw.setting.ui.feedback.AIFeedbackActivity;
import ai.braw.setting.ui.register.RegisterActivity;
import ai.braw.setting.ui.register.RegisterSuccessActivity;

import app.analytics.EventRouter;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import analytics.upload.AutoReplyEditLauncher;

public final class RegisterClickListener implements View.OnClickListener{
    public final RegisterActivity activity;
    // Selects which click handler this instance runs
    public final int id;


    public RegisterClickListener(RegisterActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        RegisterActivity registerActivity = this.activity;
        switch (id) {
            case 0:
                navigation.ActivityLauncher autoReplyEditLauncher = RegisterActivity.launcher;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // The success screen is started before finish, so the activity is still available
                // to launch it.
                RegisterSuccessActivity.launcher.start(registerActivity);
                EventRouter.instance.trackSimpleEvent("guide_n_set_link_skip_btn", null);
                // Finishing removes the register screen from the back stack once the success
                // screen is open.
                registerActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                int requestCode = AIFeedbackActivity.requestCode;
                // Only the feedback route keeps the activity alive; the user can return to it from
                // feedback.
                AIFeedbackActivity.start(registerActivity, PageFrom.PHONE_CODE);
                return;
        }
    }
}
