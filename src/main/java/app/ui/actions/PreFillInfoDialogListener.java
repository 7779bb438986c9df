package app.ui.actions;

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;

import app.dialog.DialogCallback;

/**
 * Buttons of the pre-fill screen's skip dialog (kind 0): "prepare now" (confirm) keeps the user on
 * the screen; "continue call" goes on to the call without the pre-filled info.
 */
public final class PreFillInfoDialogListener extends DialogCallback {
    public final AICallPreFillInfoActivity activity;
    public final int kind;

    public PreFillInfoDialogListener(AICallPreFillInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        continueCall();
    }

    @Override
    public void onResult(int data) {
        continueCall();
    }

    private void continueCall() {
        activity.onInfoCompleted();
        activity.finish();
    }
}
