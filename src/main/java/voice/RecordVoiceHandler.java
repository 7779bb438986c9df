/*
 * Handler whose mode selects its behaviour, holding its button or dialog only through a
 * WeakReference so a pending message does not keep it reachable. Mode 0 answers message 7 by
 * building a MediaRecorder in the button's n field and starting an AmplitudeThread, with a toast
 * on failure. Mode 1 leaves its messages without effect. Mode 2, which the dialog constructor
 * sets, routes dialog button messages to listeners and dismisses dialogs.
 */
package voice;

import ai.braw.libchatinput.record.RecordVoiceButton;

import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.aiphone.secondphonenumber.R;

import java.lang.ref.WeakReference;

public final class RecordVoiceHandler extends Handler {
    public final WeakReference target;
    public final int mode;

    public RecordVoiceHandler(RecordVoiceButton button, int mode) {
        super();
        this.mode = mode;
        // Every branch stores the same weak reference, so mode only changes how messages are
        // handled.
        switch (this.mode) {
            case 0:
                target = new WeakReference<RecordVoiceButton>(button);
                break;
            case 1:
                target = new WeakReference<RecordVoiceButton>(button);
                break;
            default:
                target = new WeakReference<RecordVoiceButton>(button);
                break;
        }
    }

    public RecordVoiceHandler(DialogInterface dialog) {
        super();
        mode = 2;
        target = new WeakReference<DialogInterface>(dialog);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                {
                    super.handleMessage(msg);
                    final RecordVoiceButton i = (RecordVoiceButton) target.get();
                    // Acts only on what 7, only for a button that is still reachable, and only
                    // while the static RecordVoiceButton.D0 flag is true; all other messages are
                    // ignored.
                    if (i != null && msg.what == 7 && RecordVoiceButton.D0) {
                        try {
                            i.n = new MediaRecorder();
                            i.n.setAudioSource(MediaRecorder.AudioSource.MIC);
                            i.n.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                            i.n.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
                            // Setup is never completed here; control always continues in the NullPointerException handler
                            throw new NullPointerException();
                        }
                        catch (NullPointerException e1) {
                            e1.printStackTrace();
                            Toast.makeText(i.D, i.D.getString(R.string.aurora_record_voice_file_not_exist),
                                    Toast.LENGTH_SHORT).show();
                        }
                        catch (RuntimeException localException) {
                            // A RuntimeException during recorder setup shows the permission-denied
                            // toast, calls i.a(), stops any amplitude thread and releases the
                            // recorder.
                            Toast.makeText(i.D, i.D.getString(R.string.record_voice_permission_denied),
                                    Toast.LENGTH_SHORT).show();
                            i.a();
                            // running is cleared before the reference is dropped, so the old
                            // thread leaves its loop at its next check.
                            if (i.A != null) {
                                i.A.running = false;
                                i.A = null;
                            }
                            i.n.release();
                            i.n = null;
                        }
                        // Runs after either catch; if the recorder was released and cleared, the
                        // new thread exits at its first null check after 200 ms.
                        i.A = new AmplitudeThread(i);
                        i.A.start();
                    }
                    break;
                }
            case 1:
                {
                    // The button is fetched but not used, so mode 1 messages have no effect.
                    RecordVoiceButton t = (RecordVoiceButton) target.get();
                }
                break;
            default:
                // what -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL. Each calls the OnClickListener in msg.obj with the dialog, which
                // is null once it has been collected, and that button value.
                int i = msg.what;
                if (i == -3) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) target.get(), msg.what);

                } else if (i == -2) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) target.get(), msg.what);

                } else if (i != -1) {
                    // what 1 dismisses the dialog carried in msg.obj, not the weakly held one, and
                    // any other value is ignored.
                    if (i == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) target.get(), msg.what);

                }
                break;
        }
    }
}
