/*
 * Logs each MediaPlayer error with both codes and returns true, which marks it handled so
 * MediaPlayer does not go on to call the completion listener.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        Log.d("MediaPlayerManager", "Completion:" + mediaPlayer + "--" + i + "--" + i2);
        return true;
    }
}
