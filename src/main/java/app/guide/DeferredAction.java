/*
 * Runnable that delivers a stored boolean to one of three targets, picked by kind: a
 * GuideEvaluationFragment, a v6.x_2 or an a7.c_2. The target is held as Object and cast inside
 * run, so kind and target type must agree or run throws ClassCastException. For the fragment, it
 * restores the next button and dismisses the loading dialog before acting on the flag. The other
 * two branches copy the flag into fields of the target and make further calls only under
 * conditions on that target's state.
 */
package app.guide;

import ai.braw.common.widget.AIButton;

import android.content.Context;

import app.devicelist.ActivityResultDispatcher;

import app.dialog.LoadingDialog;
import app.util.ViewUtilsKt;

import java.util.concurrent.Executor;

import v6.f2_2;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final boolean registrationSuccess;
    public final Object target;

    public DeferredAction(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.registrationSuccess = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                GuideEvaluationFragment guideNumberFragment2 = (GuideEvaluationFragment) this.target;
                boolean z = this.registrationSuccess;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideNumberFragment2, "this$0");
                AIButton aIButton = guideNumberFragment2.getBinding().nextButton;
                // The button text is restored before the dialog check, so this happens even when
                // loadingDialog is null and the branch throws below.
                aIButton.showText();
                LoadingDialog loadingDialog = guideNumberFragment2.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    // True continues the guide through onNextClicked, while false stays on the
                    // page and shows a "Registration failed." toast; the dialog is dismissed first
                    // in both cases.
                    if (z) {
                        guideNumberFragment2.onNextClicked();
                        return;
                    }
                    Context requireContext = guideNumberFragment2.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ViewUtilsKt.showToast$default(requireContext, "Registration failed.", 1, false, 4);
                    return;
                }
                // A null loadingDialog is reported as an uninitialised lateinit property through
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loading");
                throw null;
            }
            case 1: {
                v6.x_2 camera = (v6.x_2) this.target;
                boolean z2 = this.registrationSuccess;
                // R0 is written on every run. I(false) runs only when the flag is true and n
                // equals v6.t_2.PENDING_OPEN; a false flag or any other n stops after the
                // assignment.
                camera.R0 = z2;
                if (z2 && camera.n == v6.t_2.PENDING_OPEN) {
                    camera.I(false);
                    return;
                }
                return;
            }
            default: {
                a7.c_2 control = (a7.c_2) this.target;
                boolean z3 = this.registrationSuccess;
                // Nothing happens when the flag already equals control.a. On a change to true, the
                // call below runs only if b was set, and b is then cleared so it runs once per
                // setting. On a change to false, the completer held in g, if any, is failed and
                // cleared, so a later change does not fail it again.
                if (control.a != z3) {
                    control.a = z3;
                    if (z3) {
                        if (control.b) {
                            v6.i_2 cameraControl = (v6.i_2) control.c;
                            cameraControl.getClass();
                            // The result of f7.k_2.e gets an f2_2 callback bound to control, which
                            // runs on the Executor stored in control.d.
                            f7.k_2.e(d7.f_2.p0(new ActivityResultDispatcher(cameraControl, 11))).a(new f2_2(control, 3), (Executor) control.d);
                            control.b = false;
                            return;
                        }
                        return;
                    }
                    // Fail the pending request once the control becomes inactive.
                    z3.a_2 exception = new z3.a_2("The camera control has became inactive.");
                    k9.i_2 completer = (k9.i_2) control.g;
                    if (completer != null) {
                        completer.b(exception);
                        control.g = null;
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
