/*
 * Audio focus listener whose single constructor argument selects its behaviour; for kind 0 and for
 * every other kind, a focus change returns without acting on the focus code it receives.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.BaseZalvoNiaActivity;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;

    public AudioFocusListener(int i) {
        this.kind = i;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        switch (this.kind) {
            case 0:
                int i2 = BaseZalvoNiaActivity.DEFAULT_INDEX;
                return;
            default:
                return;
        }
    }
}
