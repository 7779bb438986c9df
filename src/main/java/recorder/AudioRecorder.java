package recorder;

import android.media.AudioRecord;

import java.util.ArrayList;

import app.callbacks.PlayerStatus;

/**
 * The shared PCM recorder (app.callbacks.SharedHolder.instance): the record loop and the WAV
 * conversion (unnamed.MultiTaskRunnable kinds 10 and 11) read and set its state here.
 */
public final class AudioRecorder {
    public int bufferSize;
    public String fileName;
    public PlayerStatus status = PlayerStatus.STATUS_NO_READY;
    public final ArrayList<String> pcmFiles = new ArrayList<>();
    public AudioRecord audioRecord;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public Object callback;
}
