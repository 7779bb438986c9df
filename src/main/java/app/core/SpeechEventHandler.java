/*
 * Adapts speech recognizer events to Kotlin callbacks. For each event it reads the result reason
 * and text, forwards them, then logs them. Types 0 and 1 carry plain text only. Any other type
 * passes text, result id and the raw JSON result to a Completion, and logs the reported latency.
 */
package app.core;

import android.util.Log;

import app.callbacks2.AzureSpeech;
import app.util.LogTags;
import app.logging2.Logger2;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import lambdas.Completion;

/**
 * One handler class serves several recognizer events, and type chooses the behaviour. The callback
 * must match the type: Function1 for 0 and 1, Completion for any other value. A mismatch throws
 * ClassCastException.
 */
public final class SpeechEventHandler implements EventHandler<SpeechRecognitionEventArgs> {
    public final int type;
    public final Function callback;

    public SpeechEventHandler(Function callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // com.microsoft.cognitiveservices.speech.util.EventHandler
    public final void onEvent(Object sender, SpeechRecognitionEventArgs eventArgs) {
        // The type and callback are fixed at construction, so one instance is registered for
        // exactly one event kind.
        int type = this.type;
        Function callback = this.callback;
        switch (type) {
            case 0:
                Function1 recognizingCallback = (Function1) callback;
                SpeechRecognitionEventArgs recognizingArgs = eventArgs;
                // Partial text is forwarded on every event, whatever the result reason.
                String text = recognizingArgs.getResult().getText();
                recognizingCallback.invoke(text);
                Log.d("speechRecognizer", "RECOGNIZING: Text=" + recognizingArgs.getResult().getText());
                break;
            case 1:
                Function1 recognizedCallback = (Function1) callback;
                SpeechRecognitionEventArgs recognizedArgs = eventArgs;
                // Only RecognizedSpeech and NoMatch reach the callback; any other reason, such as
                // a cancellation, is dropped silently.
                if (recognizedArgs.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    recognizedCallback.invoke(recognizedArgs.getResult().getText());
                    Log.d("speechRecognizer", recognizedArgs.getResult().getText());
                    break;
                } else if (recognizedArgs.getResult().getReason() == ResultReason.NoMatch) {
                    // Null tells the callback that speech was heard but not understood, as opposed
                    // to a text result.
                    recognizedCallback.invoke(null);
                    Log.d("speechRecognizer", "Speech could not be recognized");
                    break;
                }
                break;
            default:
                Completion completion = (Completion) callback;
                SpeechRecognitionEventArgs resultArgs = eventArgs;
                int bufferSize = AzureSpeech.BUFFER_SIZE;
                if (resultArgs.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    Object[] logArgs = new Object[2];
                    logArgs[0] = "speechRecognizer==>recognized:";
                    // The JSON is read before the callback runs so it can be both passed on and
                    // logged.
                    String jsonResult = resultArgs.getResult().getProperties().getProperty(PropertyId.SpeechServiceResponse_JsonResult);
                    logArgs[1] = jsonResult;
                    String recognizedText = resultArgs.getResult().getText();
                    String resultId = resultArgs.getResult().getResultId();
                    // The callback runs before logging, so if it throws, the JSON and latency
                    // lines are not written.
                    completion.onRecognized(recognizedText, resultId, jsonResult);
                    String latencyMs = resultArgs.getResult().getProperties().getProperty(PropertyId.SpeechServiceResponse_RecognitionLatencyMs);
                    char[] logChars = LogTags.chars;
                    Logger2.infoArgs(logArgs);
                    Logger2.infoArgs("ecognitionLatencyMs==>", latencyMs);
                    break;
                } else if (resultArgs.getResult().getReason() == ResultReason.NoMatch) {
                    String noMatchResultId = resultArgs.getResult().getResultId();
                    // For NoMatch, text and JSON are both null but the result id is still passed,
                    // so the receiver can match it to its request.
                    completion.onRecognized(null, noMatchResultId, null);
                    char[] logChars = LogTags.chars;
                    Logger2.infoArgs("speechRecognizer", "Speech could not be recognized");
                    break;
                }
                break;
        }
    }
}
