/*
 * Closes the CallAiDialogFragment when clicked; both kind branches perform the same dismiss, so
 * the kind value has no effect on the outcome.
 */
package app.aicall.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final CallAiDialogFragment fragment;

    public DismissClickListener(CallAiDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Held as a DialogFragment, so both branches dismiss through the base class call.
        DialogFragment dialogFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int i = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                int i2 = CallAiDialogFragment.STATE_INIT;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
        }
    }
}
