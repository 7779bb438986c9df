/*
 * Media completion listener with two modes chosen at construction. In mode 0 the payload is the
 * voice setting screen: every timbre item in its settings adapter is marked as not playing, the
 * adapter is fully refreshed, and then the optional callback runs. In any other mode the payload
 * is a play name, which is logged before the required callback runs.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.AiCallSettingViewModel;
import ai.braw.aicall.ui.SpeechVoiceSetting;
import ai.braw.common.model.TimbreItem;

import android.media.MediaPlayer;
import android.util.Log;

import app.subscribe.MultiModeAdapter;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Optional in mode 0, where a null value is skipped; required in every other mode.
     */
    public final Function0 callback;
    public final int mode;
    public final Object payload;

    public PlaybackCompletionListener(Object obj, Function0 function0, int i) {
        this.mode = i;
        this.payload = obj;
        this.callback = function0;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.mode;
        Function0 function0 = this.callback;
        Object obj = this.payload;
        switch (i) {
            case 0:
                SpeechVoiceSetting speechVoiceSetting = (SpeechVoiceSetting) obj;
                int i2 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speechVoiceSetting, "this$0");
                MultiModeAdapter adapter = speechVoiceSetting.getCallSettingViewModel().adapter;
                // Resets every item rather than just the one that finished, so no item can still
                // show as playing after the refresh.
                Iterator it = ((ArrayList) ((AiCallSettingViewModel) adapter.data).timbreItems).iterator();
                while (it.hasNext()) {
                    ((TimbreItem) it.next()).setPlaying(false);
                }
                // The whole list is refreshed because any item may have changed its flag.
                adapter.notifyDataSetChanged();
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$playName");
                // A null callback throws here, before anything is logged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "$onComplete");
                Log.d("MediaPlayerManager", "Completion:".concat(str));
                function0.invoke();
                break;
        }
    }
}
