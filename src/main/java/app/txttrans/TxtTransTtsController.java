/*
 * Owns the speech engine that reads text aloud and the speak controls of two panes, toBinding and
 * fromBinding. playText works as a toggle: while speaking it stops playback; otherwise it builds
 * the engine on demand through initTts, sets a voice from the language model and launches
 * SpeakTextCoroutine. The toSide flag, set by callers, picks which pane updateSpeakIcon changes.
 * releaseTts stops and frees the audio track and drops the engine.
 */
package app.txttrans;

import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel;
import ai.braw.common.base.activity.BaseActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.TransLanModel;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.view.View;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.logging2.Logger2;
import app.ui.binding2.SpeakBaseBinding;
import app.tts.SpeechSynthesizerHelper;
import com.aiphone.secondphonenumber.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TxtTransTtsController {
    public final BaseActivity activity;
    public final SpeakBaseBinding fromBinding;
    public SpeakIndicator fromSpeakIndicator;
    /**
     * Chooses between stopping and starting in playText and blocks updateSpeakIcon while true; the
     * only write in this class sets it false.
     */
    public boolean speaking;
    public SpeechSynthesizerHelper ttsEngine;
    public final SpeakBaseBinding toBinding;
    public SpeakIndicator toSpeakIndicator;
    /**
     * true targets toBinding and false targets fromBinding in updateSpeakIcon; callers set it
     * before asking for a spinner.
     */
    public boolean toSide = true;
    public final TxtTransViewModel viewModel;

    /**
     * Only the view model and activity are null-checked; the two bindings are dereferenced later
     * by updateSpeakIcon.
     */
    public TxtTransTtsController(TxtTransViewModel mViewModel, BaseActivity activity, SpeakBaseBinding toBinding, SpeakBaseBinding fromBinding) {
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.viewModel = mViewModel;
        this.activity = activity;
        this.toBinding = toBinding;
        this.fromBinding = fromBinding;
    }

    public final void updateSpeakIcon() {
        // While speaking, nothing changes. Otherwise the speak icon of the pane chosen by toSide
        // is hidden and its progress spinner shown; for example, with toSide true,
        // toBinding.ivSpeak goes GONE and toBinding.progressSpeak goes VISIBLE.
        if (!this.speaking) {
            if (this.toSide) {
                this.toBinding.ivSpeak.setVisibility(View.GONE);
                this.toBinding.progressSpeak.setVisibility(View.VISIBLE);
                return;
            }
            this.fromBinding.ivSpeak.setVisibility(View.GONE);
            this.fromBinding.progressSpeak.setVisibility(View.VISIBLE);
        }
    }

    public final void releaseTts() {
        try {
            SpeechSynthesizerHelper speechSynthesizerHelper = this.ttsEngine;
            if (speechSynthesizerHelper != null) {
                // The stop flag is raised before the track is touched. stop is called only on an
                // initialized track, and an IllegalStateException from it is ignored so release
                // still runs.
                speechSynthesizerHelper.setStopRequested(true);
                if (speechSynthesizerHelper.outputAudioTrack().getState() == AudioTrack.STATE_INITIALIZED) {
                    try {
                        speechSynthesizerHelper.outputAudioTrack().stop();
                    } catch (IllegalStateException e) {
                    }
                }
                speechSynthesizerHelper.outputAudioTrack().release();
            }
            // Dropping the engine makes the next playText build a new one through initTts; an
            // exception earlier in this block is printed and leaves the field as it was.
            this.ttsEngine = null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void initTts() {
        try {
            // The engine runs in the view model's scope and gets two TtsStateCallback instances
            // built with codes 0 and 1. A failure is only logged and leaves ttsEngine unchanged,
            // so playText skips the voice setup when it stays null.
            this.ttsEngine = new SpeechSynthesizerHelper(ViewModelKt.getViewModelScope(this.viewModel), BaseApplication.Companion.getInstance().getKMSRes(),
                    new TtsStateCallback(this, 0), new TtsStateCallback(this, 1));
        } catch (Exception e) {
            Logger2.error("AiChatTxtTransActivity", "init TTS error: " + e.getMessage());
        }

    }

    public final void playText(String textToPlay, TransLanModel langModel) {
        Intrinsics.checkNotNullParameter(textToPlay, "textToPlay");
        try {
            // Empty text only logs a warning, so it neither starts nor stops playback.
            if (textToPlay.length() == 0) {
                Logger2.warn("AiChatTxtTransActivity", "tts text empty");
            } else {
                String str = "";
                // A call while speaking acts as a stop and the text is not spoken. The engine's
                // queue and playback flag are reset, the track is stopped, and the indicator
                // refresh is posted to the UI thread because views may only change there.
                if (this.speaking) {
                    try {
                        SpeechSynthesizerHelper speechSynthesizerHelper = this.ttsEngine;
                        if (speechSynthesizerHelper != null) {
                            speechSynthesizerHelper.setStopRequested(true);
                            speechSynthesizerHelper.playbackStarted = false;
                            speechSynthesizerHelper.queue.clear();
                            speechSynthesizerHelper.outputAudioTrack().stop();
                        }
                        this.speaking = false;
                        this.activity.runOnUiThread(new SpeakIndicatorUpdateTask(this));
                    } catch (Exception e) {
                        Logger2.error("AiChatTxtTransActivity", "stop TTS error: " + e.getMessage());
                    }
                } else {
                    try {
                        if (this.ttsEngine == null) {
                            // The engine is built on first use or after releaseTts has dropped it.
                            initTts();
                        }
                        SpeechSynthesizerHelper speechSynthesizerHelper2 = this.ttsEngine;
                        if (speechSynthesizerHelper2 != null) {
                            String name;
                            // A missing model or field falls back to an empty string; for example,
                            // a null langModel gives setVoice("", "").
                            if (langModel == null || (name = langModel.getName()) == null) {
                                name = "";
                            }
                            if (langModel != null) {
                                String voiceFemale = langModel.getVoiceFemale();
                                if (voiceFemale != null) {
                                    str = voiceFemale;
                                }
                            }
                            speechSynthesizerHelper2.setVoice(name, str);
                        }
                        // The activity's lifecycle scope cancels the coroutine along with the
                        // activity, and the IO dispatcher keeps speaking off the main thread.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SpeakTextCoroutine(this, textToPlay, null));
                    } catch (Exception e2) {
                        Logger2.error("AiChatTxtTransActivity", "play TTS error: " + e2.getMessage());
                    }
                }
            }
        } catch (Exception e4) {
            Logger2.error("AiChatTxtTransActivity", "play TTS error: " + e4.getMessage());
        }

    }

    /** Copies [text] to the clipboard; empty text is ignored. */
    public final void handleCopyText(String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(this.activity, R.string.photo_trans_copy_toast, Toast.LENGTH_SHORT).show();
    }

    /** Speaks [text] in the language of its side: the source language for the input, else the target. */
    public final void handleTTSPlay(String text, boolean isFromView) {
        // Setting toSide from the view's side makes a later updateSpeakIcon mark the pane the text
        // came from.
        this.toSide = !isFromView;
        playText(text, isFromView ? this.viewModel.getSourceLanguage() : this.viewModel.getTargetLanguage());
    }

    /** Opens the system share sheet with [text]; empty text is ignored. */
    public final void handleShareText(String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // With a null title the chooser shows the system's default title.
        this.activity.startActivity(Intent.createChooser(intent, null));
    }
}
