/*
 * One EventHandler class serves several Speech SDK recognizer events, chosen by the type given at
 * construction. Types 0 and 5 log a cancellation through Logger2 and, for an error cancel, also
 * send a call_ai_asr_err analytics event; type 3 logs the same cancellation through
 * android.util.Log with no analytics. Types 1 and 4 and any unlisted value log a session-stopped
 * message, through Logger2 except for type 4, and type 2 handles recognition events.
 */
package app.callbacks2;

import android.util.Log;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import app.analytics.EventRouter;
import app.util.LogTags;
import app.logging2.Logger2;
import kotlin.Pair;
import unnamed.CommonUtilsKt;

public final class SpeechRecognizerEventHandler implements EventHandler {

    /**
     * Picks the branch in onEvent and stays fixed for the handler's life.
     */
    public final int type;

    public SpeechRecognizerEventHandler(int i) {
        this.type = i;
    }

    @Override  // com.microsoft.cognitiveservices.speech.util.EventHandler
    public final void onEvent(Object obj, Object eventArgs) {
        // eventArgs is cast without a check, so the type must match the event the handler is
        // registered for: cancellation args for 0, 3 and 5, recognition args for 2, or a
        // ClassCastException follows.
        switch(this.type) {
            case 0: {
                StringBuilder stringBuilder = new StringBuilder("CANCELED: Reason=");
                SpeechRecognitionCanceledEventArgs e = (SpeechRecognitionCanceledEventArgs)eventArgs;
                char[] chars = LogTags.CHARS;
                stringBuilder.append(e.getReason());
                Logger2.log("speechRecognizer", stringBuilder.toString());
                // Error code, details and the analytics event come only for
                // CancellationReason.Error; other reasons, such as EndOfStream, stop after the
                // reason line.
                if(e.getReason() == CancellationReason.Error) {
                    Logger2.log("speechRecognizer", "CANCELED: ErrorCode=" + e.getErrorCode());
                    Logger2.log("speechRecognizer", CommonUtilsKt.concatTwo("CANCELED: ErrorDetails=", e.getErrorDetails()));
                    Logger2.log("speechRecognizer", "CANCELED: Did you set the speech resource key and region values?");
                    // errInfo carries the raw error-details string, sent through EventRouter's
                    // shared instance.
                    EventRouter.instance.trackSimpleEvent("call_ai_asr_err", kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("errInfo", e.getErrorDetails())}));
                }
                break;
            }
            case 1: {
                char[] chars = LogTags.CHARS;
                Logger2.log("speechRecognizer", "\n    Session stopped event.");
                break;
            }
            case 2: {
                SpeechRecognitionEventArgs e = (SpeechRecognitionEventArgs)eventArgs;
                if(e.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    AutoDetectSourceLanguageResult.fromResult(e.getResult()).getLanguage();
                }
                break;
            }
            case 3: {
                SpeechRecognitionCanceledEventArgs e = (SpeechRecognitionCanceledEventArgs)eventArgs;
                // Same messages as case 0 but through Log.d, and no analytics event is sent.
                Log.d("speechRecognizer", "CANCELED: Reason=" + e.getReason());
                if(e.getReason() == CancellationReason.Error) {
                    Log.d("speechRecognizer", "CANCELED: ErrorCode=" + e.getErrorCode());
                    Log.d("speechRecognizer", "CANCELED: ErrorDetails=" + e.getErrorDetails());
                    Log.d("speechRecognizer", "CANCELED: Did you set the speech resource key and region values?");
                }
                break;
            }
            case 4: {
                Log.d("speechRecognizer", "\n    Session stopped event.");
                break;
            }
            // Behaves exactly like case 0.
            case 5: {
                StringBuilder stringBuilder = new StringBuilder("CANCELED: Reason=");
                SpeechRecognitionCanceledEventArgs e = (SpeechRecognitionCanceledEventArgs)eventArgs;
                char[] chars = LogTags.CHARS;
                stringBuilder.append(e.getReason());
                Logger2.log("speechRecognizer", stringBuilder.toString());
                if(e.getReason() == CancellationReason.Error) {
                    Logger2.log("speechRecognizer", "CANCELED: ErrorCode=" + e.getErrorCode());
                    Logger2.log("speechRecognizer", CommonUtilsKt.concatTwo("CANCELED: ErrorDetails=", e.getErrorDetails()));
                    Logger2.log("speechRecognizer", "CANCELED: Did you set the speech resource key and region values?");
                    EventRouter.instance.trackSimpleEvent("call_ai_asr_err", kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("errInfo", e.getErrorDetails())}));
                }
                break;
            }
            // Gives every unlisted value, negative ones included, type 1's behaviour.
            default: {
                char[] chars = LogTags.CHARS;
                Logger2.log("speechRecognizer", "\n    Session stopped event.");
            }
        }
    }
}
