/*
 * Applies a string value to the phone field of a RegisterFragment's binding, with the action
 * chosen by the id fixed at construction. Id 0 sets the area icon from a short country code, and
 * any other id sets the phone code with a true flag. Both branches read the binding field directly
 * and throw if it is null.
 */
package register;

import ai.braw.common.widget.AIEditText;

import databinding.RegisterFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PhoneUpdateTask implements Runnable {
    public final RegisterFragment fragment;
    // Selects which task this instance runs
    public final int id;
    public final String value;

    /**
     * The value is stored as given; both branches later require it to be non-null.
     */
    public PhoneUpdateTask(RegisterFragment fragment, String value, int id) {
        this.id = id;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        int id = this.id;
        String str = this.value;
        RegisterFragment registerFragment = this.fragment;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // The binding is read from the field, not through a getter, so it must have been
                // assigned before this runs.
                RegisterFragmentBinding registerFragmentBinding = registerFragment.mBinding;
                if (registerFragmentBinding != null) {
                    // Throws if the value is null, before the phone widget sees it.
                    Intrinsics.checkNotNullExpressionValue(str, "it");
                    registerFragmentBinding.phone.setAreaIconByShortCC(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                // Every id other than 0 lands here.
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                RegisterFragmentBinding registerFragmentBinding2 = registerFragment.mBinding;
                if (registerFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                AIEditText phoneText = registerFragmentBinding2.phone;
                // Null checks run on both the phone widget and the value before setPhoneCode is
                // called, so a null in either throws instead of reaching the widget.
                Intrinsics.checkNotNullExpressionValue(phoneText, "mBinding.phone");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                KProperty[] delegatedProperties = AIEditText.$$delegatedProperties;
                phoneText.setPhoneCode(str, true);
                return;
        }
    }
}
