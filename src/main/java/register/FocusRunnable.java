/*
 * Runs one of four focus or scroll tasks on a RegisterFragment, chosen by the id fixed at
 * construction. Id 0 scrolls the register scroll view to the bottom, 1 refreshes the resend text,
 * 2 focuses the verification-code field and shows the keyboard, and any other id does the same for
 * the phone field. Each task except id 1 reads the fragment's binding through getMBinding and
 * throws if it is null.
 */
package register;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding2.InputFieldBinding;

import app.databinding2.AbstractRegisterBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtilsKt;

public final class FocusRunnable implements Runnable {
    public final RegisterFragment fragment;
    // Selects which task this instance runs
    public final int id;

    /**
     * The id is not range-checked: any value other than 0, 1 or 2 runs the phone-field task.
     */
    public FocusRunnable(RegisterFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int id = this.id;
        RegisterFragment registerFragment = this.fragment;
        switch (id) {
            case 0:
                // Throws if the fragment reference is null, before any binding is read.
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                AbstractRegisterBinding registerFragmentBinding = registerFragment.getMBinding();
                if (registerFragmentBinding != null) {
                    // 130 == View.FOCUS_DOWN
                    registerFragmentBinding.scrollView.fullScroll(130);
                    return;
                } else {
                    // A missing binding ends the task with an exception instead of a silent skip;
                    // the same rule holds in every branch below.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // Only this branch never touches the binding, so it runs even before the binding
                // exists.
                registerFragment.updateResendText();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                AbstractRegisterBinding registerFragmentBinding2 = registerFragment.getMBinding();
                if (registerFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // A missing inner binding or input field here only skips the focus step; the code
                // below still runs.
                InputFieldBinding itemBinding = registerFragmentBinding2.codeEditText.getBinding();
                if (itemBinding != null) {
                    View view = itemBinding.inputField;
                    if (view != null) {
                        view.requestFocus();
                    }
                }
                // The binding is fetched and null-checked again before the keyboard step rather
                // than reusing the earlier lookup.
                AbstractRegisterBinding registerFragmentBinding3 = registerFragment.getMBinding();
                if (registerFragmentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                InputFieldBinding itemBinding2 = registerFragmentBinding3.codeEditText.getBinding();
                if (itemBinding2 != null) {
                    AppCompatEditText appCompatEditText = itemBinding2.inputField;
                    if (appCompatEditText != null) {
                        ViewUtilsKt.showKeyboard(appCompatEditText);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                AbstractRegisterBinding registerFragmentBinding4 = registerFragment.getMBinding();
                if (registerFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                InputFieldBinding itemBinding3 = registerFragmentBinding4.phoneEditText.getBinding();
                // Unlike the code-field branch, a null phone-field binding throws here instead of
                // being skipped.
                Intrinsics.checkNotNull(itemBinding3);
                itemBinding3.inputField.requestFocus();
                AbstractRegisterBinding registerFragmentBinding5 = registerFragment.getMBinding();
                if (registerFragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // After focusing, the keyboard is shown only when the inner binding and its field
                // are both present; otherwise the task just returns.
                InputFieldBinding itemBinding4 = registerFragmentBinding5.phoneEditText.getBinding();
                if (itemBinding4 != null) {
                    AppCompatEditText appCompatEditText2 = itemBinding4.inputField;
                    if (appCompatEditText2 != null) {
                        ViewUtilsKt.showKeyboard(appCompatEditText2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
