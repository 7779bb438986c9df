/*
 * Handles the close button and the four copy/share buttons of CalsaToResultDialog, choosing the
 * behaviour by an action id fixed at construction. Id 0 dismisses the dialog. Ids 1 to 3 and any
 * other id join the original or translated text of every item in the dialog's main adapter. The
 * joined text goes to the clipboard or the share sheet, and then an export event is recorded.
 */
package app.calsato;

import ai.braw.aichat.model.TransResult;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;

import android.view.View;

import app.util.ClipboardKt;

import java.util.List;

import app.util.AppUtils;

public final class ResultMenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final CalsaToResultDialog dialog;

    public ResultMenuClickListener(CalsaToResultDialog calsaToResultDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = calsaToResultDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Text is read from getAdapter().getItems() at click time rather than from the dialog's
        // results field, so it follows whatever the adapter currently holds.
        switch (this.actionId) {
            case 0:
                CalsaToResultDialog calsaToResultDialog = this.dialog;
                calsaToResultDialog.dismiss();
                return;
            case 1:
                CalsaToResultDialog calsaToResultDialog2 = this.dialog;
                StringBuilder sb = new StringBuilder();
                // Each entry is followed by a blank line, including the last. Items with texts A
                // and B give "A\n\nB\n\n", and an empty list gives an empty string.
                for (TransResult transResult : (List<TransResult>) calsaToResultDialog2.getAdapter().getItems()) {
                    sb.append(transResult.getOriText());
                    sb.append("\n\n");
                }
                String sb2 = sb.toString();
                ClipboardKt.copyText(calsaToResultDialog2.activity, sb2);
                CalsaToViewModel.trackLocalTransExport("copy", "photo_text_content_og");
                return;
            case 2:
                CalsaToResultDialog calsaToResultDialog3 = this.dialog;
                StringBuilder sb3 = new StringBuilder();
                for (TransResult transResult2 : (List<TransResult>) calsaToResultDialog3.getAdapter().getItems()) {
                    sb3.append(transResult2.getTransText());
                    sb3.append("\n\n");
                }
                String sb4 = sb3.toString();
                ClipboardKt.copyText(calsaToResultDialog3.activity, sb4);
                CalsaToViewModel.trackLocalTransExport("copy", "photo_text_content_trans");
                return;
            case 3:
                CalsaToResultDialog calsaToResultDialog4 = this.dialog;
                StringBuilder sb5 = new StringBuilder();
                for (TransResult transResult3 : (List<TransResult>) calsaToResultDialog4.getAdapter().getItems()) {
                    sb5.append(transResult3.getOriText());
                    sb5.append("\n\n");
                }
                String sb6 = sb5.toString();
                AppUtils.shareText(calsaToResultDialog4.activity, sb6);
                CalsaToViewModel.trackLocalTransExport("share", "photo_text_content_og");
                return;
            // Any id other than 0 to 3 shares the translated texts.
            default:
                CalsaToResultDialog calsaToResultDialog5 = this.dialog;
                StringBuilder sb7 = new StringBuilder();
                for (TransResult transResult4 : (List<TransResult>) calsaToResultDialog5.getAdapter().getItems()) {
                    sb7.append(transResult4.getTransText());
                    sb7.append("\n\n");
                }
                String sb8 = sb7.toString();
                AppUtils.shareText(calsaToResultDialog5.activity, sb8);
                CalsaToViewModel.trackLocalTransExport("share", "photo_text_content_trans");
                return;
        }
    }
}
