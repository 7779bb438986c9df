/*
 * Dialog callback whose kind decides which of its two hooks acts: kind 0 opens the system Wi-Fi
 * settings screen on confirm, and kind 1 closes the activity on result. Each hook does nothing for
 * the other kinds.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.BaseZalvoNiaActivity;

import android.content.Intent;

import app.dialog.DialogCallback;

public final class ZalvoNiaNavCallback extends DialogCallback {
    public final BaseZalvoNiaActivity activity;
    public final int kind;

    public ZalvoNiaNavCallback(BaseZalvoNiaActivity baseZalvoNiaActivity, int i) {
        this.kind = i;
        this.activity = baseZalvoNiaActivity;
    }

    @Override // app.dialog.DialogCallback
    public final void onConfirm() {
        switch (this.kind) {
            case 0:
                // The action string is the standard Android intent for the Wi-Fi settings page,
                // started from the held activity.
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                this.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }

    @Override // app.dialog.DialogCallback
    public final void onResult(int i) {
        switch (this.kind) {
            case 1:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
