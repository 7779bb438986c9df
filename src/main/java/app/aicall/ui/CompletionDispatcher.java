package app.aicall.ui;

import ai.braw.aicall.ui.CallingActivity;

import android.media.MediaPlayer;

import app.calsato.CalsaToSingleResultDialog;
import app.calsato.PlayState;
import app.calsato.PlayType;

/**
 * Completion hook for a MediaPlayer. Mode 0 expects a CallingActivity owner; any other mode
 * expects a CalsaToSingleResultDialog. The owner is cast to match.
 */
public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final Object owner;

    public CompletionDispatcher(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.mode;
        Object obj = this.owner;
        switch (i) {
            case 0:
                CallingActivity callingActivity = (CallingActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                // The record file is cleared once playback reaches its end.
                callingActivity.getViewModel().clearRecordFile();
                break;
        }
    }
}
