/*
 * Synthesizes a text to an audio file and plays it through the voice setting screen's shared
 * MediaPlayer. The screen owns the player: this body creates it on first use and points its
 * completion listener at the current callback. It then either plays the file or releases the
 * player. Any exception, checked ones from the player included, is rethrown unchanged through
 * sneakyThrow.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.SpeechVoiceSetting;

import android.media.MediaPlayer;

import app.logging2.Logger2;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import app.binding.AiCallSettingBinding;
import app.callbacks2.AzureSpeech;
import kotlin.ResultKt;
import java.io.File;
import kotlin.Unit;
import jp.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
public final class SpeechSynthesisPlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeechSynthesizer $synthesizer;
    public final String $text;
    public final SpeechVoiceSetting this$0;
    public final Function0 $callback;

    public SpeechSynthesisPlayCoroutine(SpeechSynthesizer speechSynthesizer, String str, SpeechVoiceSetting speechVoiceSetting, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$synthesizer = speechSynthesizer;
        this.$text = str;
        this.this$0 = speechVoiceSetting;
        this.$callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpeechSynthesisPlayCoroutine(this.$synthesizer, this.$text, this.this$0, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SpeechSynthesisPlayCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            SpeechSynthesizer speechSynthesizer = this.$synthesizer;
            // Each occurrence of the three-character sequence is replaced by its last two
            // characters, dropping the first.
            String text = StringsKt.replace(this.$text, "\u5c0f\u6653\u6653", "\u6653\u6653", false);
            SpeechVoiceSetting speechVoiceSetting = this.this$0;
            // previewBackup is passed to synthesizeToFile; a null file means nothing plays and the
            // body simply returns.
            File file = AzureSpeech.synthesizeToFile(speechSynthesizer, text, speechVoiceSetting.previewBackup, false, null, false, 56);
            if (file != null) {
                MediaPlayer mediaPlayer = speechVoiceSetting.mediaPlayer;
                Function0 callback = this.$callback;
                // The player is created only once. Its completion listener is bound to this
                // call's callback each time.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    speechVoiceSetting.mediaPlayer = mediaPlayer;
                }
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(speechVoiceSetting, callback, 0));
                // With a callback set and the tip layout not VISIBLE (0), playback is dropped and
                // the player released; with no callback the layout's visibility is not checked.
                if (callback != null && ((AiCallSettingBinding) speechVoiceSetting.getMBinding()).tipLayout.getVisibility() != 0) {
                    Logger2.log("video prepared, dialog is not show. stop play");
                    speechVoiceSetting.releasePlayer();
                } else {
                    // Each step re-reads mediaPlayer and skips the step if the field is null at
                    // that moment.
                    MediaPlayer resetPlayer = speechVoiceSetting.mediaPlayer;
                    if (resetPlayer != null) {
                        // reset returns the player to idle so that a new data source can be set on
                        // it.
                        resetPlayer.reset();
                    }
                    MediaPlayer loopingPlayer = speechVoiceSetting.mediaPlayer;
                    if (loopingPlayer != null) {
                        loopingPlayer.setLooping(false);
                    }
                    MediaPlayer sourcePlayer = speechVoiceSetting.mediaPlayer;
                    if (sourcePlayer != null) {
                        sourcePlayer.setDataSource(file.getAbsolutePath());
                    }
                    MediaPlayer preparePlayer = speechVoiceSetting.mediaPlayer;
                    if (preparePlayer != null) {
                        // prepare blocks this coroutine's thread until the file is ready and
                        // throws on a file it cannot read.
                        preparePlayer.prepare();
                    }
                    MediaPlayer startPlayer = speechVoiceSetting.mediaPlayer;
                    if (startPlayer != null) {
                        startPlayer.start();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrown as is, so callers see the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from the player without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
