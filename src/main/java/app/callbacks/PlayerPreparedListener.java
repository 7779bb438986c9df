/*
 * Starts playback as soon as a MediaPlayer finishes preparing, then runs the callback given at
 * construction.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final String $playName = "";
    public final kotlin.jvm.functions.Function0 $onPrepare;

    public PlayerPreparedListener(kotlin.jvm.functions.Function0 onPrepare) {
        this.$onPrepare = onPrepare;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(this.$playName, "$playName");
        Intrinsics.checkNotNullParameter(this.$onPrepare, "$onPrepare");
        Log.d("MediaPlayerManager", "Prepared:".concat(this.$playName));
        // start() runs before the callback, so the callback sees a player that has already
        // started; a null callback fails the check above with an exception first.
        mediaPlayer.start();
        this.$onPrepare.invoke();
    }
}
