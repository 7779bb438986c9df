/*
 * A click listener shared by several dialogs: whatever case index it was built with, a click
 * dismisses the PaddedDialog it holds, after a null check that throws if that dialog is null.
 */
package unnamed;

import ai.braw.aicall.ui.CallActivity;
import ai.braw.aicall.ui.video.LivekitVideoActivity;

import android.view.View;



import app.dialog.PaddedDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Selects the switch branch; values other than 0, 1 and 2 fall to the default branch.
     */
    public final int caseIndex;
    public final PaddedDialog dialog;
    
    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        PaddedDialog dialog = this.dialog;
        // The branches differ only in the label passed to Intrinsics.k. The dialog is dismissed in every
        // one of them.
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                {
                    CallActivity.Companion companion = CallActivity.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "$aiDialog");
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    boolean isActive = LivekitVideoActivity.isActive;
                    Intrinsics.checkNotNullParameter(dialog, "$aiDialog");
                    dialog.dismiss();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(dialog, "$aiDialog");
                dialog.dismiss();
                return;
        }
    }
    
    /**
     * Both fields are final and set only here, so one listener always dismisses the same dialog.
     */
    public DialogDismissListener(PaddedDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }
}
