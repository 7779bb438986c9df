/*
 * Turns speech-SDK recognition events into callbacks on a SpeechRecognizerHelper, with the path
 * chosen by the integer given at construction. On the kind 0 path, every event's detected
 * language, text and result id go to the helper's onInterim callback. On any other kind, onUpdate
 * receives those values only for a RecognizedSpeech result; a NoMatch result sends the id alone
 * and writes a log line.
 */
package app.tts;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import kotlin.jvm.internal.Intrinsics;
import app.logging2.Logger2;
public final class RecognitionHandler implements EventHandler {
    /**
     * Read only by the switch in onEvent: 0 routes to onInterim, and every other value takes the
     * onUpdate path.
     */
    public final int kind;
    public final SpeechRecognizerHelper owner;

    public RecognitionHandler(SpeechRecognizerHelper speechRecognizerHelper, int kind) {
        this.kind = kind;
        this.owner = speechRecognizerHelper;
    }

    // kind 0 forwards every result; any other kind forwards only recognized speech or a no-match
    @Override
    public final void onEvent(Object obj, Object eventArgs) {
        int kind = this.kind;
        SpeechRecognizerHelper speechRecognizerHelper = this.owner;
        switch (kind) {
            case 0:
                SpeechRecognitionEventArgs e = (SpeechRecognitionEventArgs) eventArgs;
                // These checks throw before any callback runs if the helper or the cast event
                // arguments are null.
                Intrinsics.checkNotNullParameter(speechRecognizerHelper, "this$0");
                Intrinsics.checkNotNullParameter(e, "e");
                AutoDetectSourceLanguageResult fromResult = AutoDetectSourceLanguageResult.fromResult(e.getResult());
                String language = fromResult.getLanguage();
                // This and the next two checks throw if the SDK returns null, so onInterim never
                // receives a null string.
                Intrinsics.checkNotNullExpressionValue(language, "language");
                String text = e.getResult().getText();
                Intrinsics.checkNotNullExpressionValue(text, "e.result.text");
                String resultId = e.getResult().getResultId();
                Intrinsics.checkNotNullExpressionValue(resultId, "e.result.resultId");
                speechRecognizerHelper.getOnInterim().invoke(language, text, resultId);
                return;
            default:
                SpeechRecognitionEventArgs event = (SpeechRecognitionEventArgs) eventArgs;
                Intrinsics.checkNotNullParameter(speechRecognizerHelper, "this$0");
                Intrinsics.checkNotNullParameter(event, "e");
                // Results with any other reason fall through both branches and produce no
                // callback.
                if (event.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    AutoDetectSourceLanguageResult detectedResult = AutoDetectSourceLanguageResult.fromResult(event.getResult());
                    String recognizedLanguage = detectedResult.getLanguage();
                    // Only the id is null-checked on this path, so onUpdate may receive a null
                    // language or text here.
                    String recognizedText = event.getResult().getText();
                    String recognizedId = event.getResult().getResultId();
                    Intrinsics.checkNotNullExpressionValue(recognizedId, "e.result.resultId");
                    speechRecognizerHelper.getOnUpdate().invoke(recognizedLanguage, recognizedText, recognizedId);
                } else if (event.getResult().getReason() == ResultReason.NoMatch) {
                    String noMatchId = event.getResult().getResultId();
                    Intrinsics.checkNotNullExpressionValue(noMatchId, "e.result.resultId");
                    // Null language and text mark a no-match for the receiver, while the id still
                    // identifies which result failed.
                    speechRecognizerHelper.getOnUpdate().invoke(null, null, noMatchId);
                    Logger2.log("speechRecognizer", "Speech could not be recognized");
                }
                return;
        }
    }
}
