package app.calsato;

import android.media.MediaPlayer;

/**
 * End of the photo translation result's playback: stops the player and resets the play state
 * (kind 1 of the shrinker-merged app.aicall.ui.CompletionDispatcher, moved here).
 */
public final class PlaybackEndListener implements MediaPlayer.OnCompletionListener {
    public final Object owner;

    public PlaybackEndListener(Object obj) {
        this.owner = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Object obj = this.owner;
                CalsaToSingleResultDialog calsaToSingleResultDialog = (CalsaToSingleResultDialog) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calsaToSingleResultDialog, "this$0");
                // Playback is stopped first, then both play type and state are reset to NONE, so
                // the shown state matches a stopped player.
                calsaToSingleResultDialog.stopPlayback();
                calsaToSingleResultDialog.setPlayState(PlayType.NONE, PlayState.NONE);
    }
}
