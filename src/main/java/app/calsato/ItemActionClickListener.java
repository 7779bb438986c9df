/*
 * Handles the buttons of one result's popup in CalsaToSingleResultDialog, choosing the behaviour
 * by an action id fixed at construction. Ids 0 and 1 ask the dialog to speak the original or the
 * translated text. Ids 2 and 3 copy, and 4 and any other id share. Each copy or share records an
 * export event tagged as original or translation.
 */
package app.calsato;

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;

import android.view.View;

import app.ui.binding2.PopupBinding;

import app.util.ClipboardKt;

import app.util.AppUtils;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final PopupBinding binding;
    public final CalsaToSingleResultDialog dialog;

    public ItemActionClickListener(CalsaToSingleResultDialog calsaToSingleResultDialog, PopupBinding popupBinding, int actionId) {
        this.actionId = actionId;
        this.dialog = calsaToSingleResultDialog;
        this.binding = popupBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Copy and share read whatever textView1 (original) or textView2 (translation) of the
        // popup binding shows at click time, not the model object.
        switch (this.actionId) {
            case 0:
                CalsaToSingleResultDialog calsaToSingleResultDialog = this.dialog;
                PopupBinding popupBinding = this.binding;
                // Speaking is delegated to the dialog together with this popup's binding; this
                // listener keeps no playback state of its own.
                calsaToSingleResultDialog.onSpeakClicked(PlayType.PLAY_ORI, popupBinding);
                return;
            case 1:
                CalsaToSingleResultDialog calsaToSingleResultDialog2 = this.dialog;
                PopupBinding popupBinding2 = this.binding;
                calsaToSingleResultDialog2.onSpeakClicked(PlayType.PLAY_TRANS, popupBinding2);
                return;
            case 2:
                CalsaToSingleResultDialog calsaToSingleResultDialog3 = this.dialog;
                PopupBinding popupBinding3 = this.binding;
                String text = popupBinding3.textView1.getText().toString();
                ClipboardKt.copyText(calsaToSingleResultDialog3.activity, text);
                CalsaToViewModel.trackLocalTransExport("copy", "photo_item_og");
                return;
            case 3:
                CalsaToSingleResultDialog calsaToSingleResultDialog4 = this.dialog;
                PopupBinding popupBinding4 = this.binding;
                String text2 = popupBinding4.textView2.getText().toString();
                ClipboardKt.copyText(calsaToSingleResultDialog4.activity, text2);
                CalsaToViewModel.trackLocalTransExport("copy", "photo_item_trans");
                return;
            case 4:
                CalsaToSingleResultDialog calsaToSingleResultDialog5 = this.dialog;
                PopupBinding popupBinding5 = this.binding;
                String text3 = popupBinding5.textView1.getText().toString();
                AppUtils.shareText(calsaToSingleResultDialog5.activity, text3);
                CalsaToViewModel.trackLocalTransExport("share", "photo_item_og");
                return;
            // Any id other than 0 to 4 lands here and shares the translation.
            default:
                CalsaToSingleResultDialog calsaToSingleResultDialog6 = this.dialog;
                PopupBinding popupBinding6 = this.binding;
                String text4 = popupBinding6.textView2.getText().toString();
                AppUtils.shareText(calsaToSingleResultDialog6.activity, text4);
                CalsaToViewModel.trackLocalTransExport("share", "photo_item_trans");
                return;
        }
    }
}
