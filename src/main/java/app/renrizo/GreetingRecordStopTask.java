package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity;

/**
 * Runs on the main thread when the face voice greeting's recorder stopped (kind 0 of the
 * shrinker-merged DeferredActionRunnable, moved here): saved says whether a file was written,
 * first is the PCM path and second the WAV path.
 */
public final class GreetingRecordStopTask implements Runnable {
    public final boolean saved;
    public final String first;
    public final String second;
    public final FaceVoiceGreetingActivity activity;

    public GreetingRecordStopTask(boolean saved, String first, String second, FaceVoiceGreetingActivity activity) {
        this.saved = saved;
        this.first = first;
        this.second = second;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onRecordStopped(saved, first, second);
    }
}
