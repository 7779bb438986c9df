/*
 * Timer task that, for kind 0, advances the view model's elapsed-second counter and raises its
 * maximum duration when the count gets far enough ahead; other kinds do nothing. It runs on the
 * Timer's thread and writes the view model fields directly.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;

import android.os.Message;

import java.util.TimerTask;

public final class TimerTickTask extends TimerTask {
    public final int kind;

    public final Object target;

    public TimerTickTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ZalvoNiaActivityViewModel zalvoNiaActivityViewModel = (ZalvoNiaActivityViewModel) obj;
                int i2 = zalvoNiaActivityViewModel.elapsedSeconds + 1;
                zalvoNiaActivityViewModel.elapsedSeconds = i2;
                // The maximum grows only past a 30-second margin: with a maximum of 60, ticks up
                // to 90 leave it alone, tick 91 sets it to 91, and the next raise needs 122.
                if (i2 > zalvoNiaActivityViewModel.maxDurationSeconds + 30) {
                    zalvoNiaActivityViewModel.maxDurationSeconds = i2;
                    return;
                }
                return;
            default:
                // The record button's tick (message 7 to its handler) moved to
                // voice.RecordButtonTickTask.
                return;
        }
    }
}
