package voice;

import ai.braw.libchatinput.record.RecordVoiceButton;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer tick of the chat's record button (the non-zero kind of app.renrizo.TimerTickTask, moved
 * here): the tick is posted as message 7 to the button's handler, so the work runs on that
 * handler's thread instead of the Timer thread.
 */
public final class RecordButtonTickTask extends TimerTask {
    public final RecordVoiceButton button;

    public RecordButtonTickTask(RecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        Message obtainMessage = button.handler.obtainMessage();
        obtainMessage.what = 7;
        obtainMessage.sendToTarget();
    }
}
