/*
 * Handles clicks on the settings controls of CallAiDialogFragment, with the kind chosen at
 * construction selecting the action. Kind 0 toggles the view model's isSending flag and flips the
 * tab arrow icon to match, kind 1 shares the transcript through the fragment's activity, and kind
 * 2 and every higher kind open the same CallSearchFragment dialog. Kinds other than 0 need the
 * fragment attached to an activity, because requireActivity throws otherwise.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallAiViewModel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import app.analytics.EventRouter;
import app.binding.CallAiPagerBindingBase;
import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;

public final class CallSettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final CallAiViewModel viewModel;
    public final CallAiDialogFragment fragment;

    public CallSettingsClickListener(CallAiViewModel callAiViewModel, CallAiDialogFragment callAiDialogFragment, int kind) {
        this.kind = kind;
        this.viewModel = callAiViewModel;
        this.fragment = callAiDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MutableLiveData isSending = this.viewModel.isSending();
                Boolean bool = (Boolean) isSending.getValue();
                // A null value counts as false, so the first click on an unset flag turns it on.
                // Example: null gives setValue(true) and the up arrow; true gives setValue(false)
                // and the down arrow.
                if (bool != null ? bool.booleanValue() : false) {
                    isSending.setValue(Boolean.valueOf(false));
                    CallAiPagerBindingBase callAiPagerBindingBase = this.fragment.binding;
                    if (callAiPagerBindingBase != null) {
                        callAiPagerBindingBase.tabIconView4.setImageResource(R.drawable.icon_arrow_down_fill);
                        return;
                    } else {
                        // A null binding means the property was never assigned, so this throws
                        // rather than leaving the icon out of step with the flag that was just
                        // changed.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    isSending.setValue(Boolean.valueOf(true));
                    // Only turning the flag on is tracked as an analytics event; turning it off is
                    // not.
                    EventRouter.instance.trackSimpleEvent("call_trans_setting_click", null);
                    CallAiPagerBindingBase callAiPagerBindingBase2 = this.fragment.binding;
                    if (callAiPagerBindingBase2 != null) {
                        callAiPagerBindingBase2.tabIconView4.setImageResource(R.drawable.icon_arrow_up_fill);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 1:
                int i2 = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                this.viewModel.shareTranscript(requireActivity);
                return;
            case 2:
                int i3 = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The dialog is shown on the activity's fragment manager, not the fragment's child
                // manager, under the tag SearchDialogFragment.
                new CallSearchFragment(this.viewModel, null).show(this.fragment.requireActivity().getSupportFragmentManager(), "SearchDialogFragment");
                return;
            default:
                int i4 = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Same action as kind 2, so every kind from 2 upward opens the search dialog.
                new CallSearchFragment(this.viewModel, null).show(this.fragment.requireActivity().getSupportFragmentManager(), "SearchDialogFragment");
                return;
        }
    }
}
