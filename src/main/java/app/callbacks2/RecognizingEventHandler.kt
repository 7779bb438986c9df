/*
 * Handles the speech SDK's interim recognizing events by passing each result's text, result id and
 * JSON result property to resultCallback. The first-result flag is a shared Ref.BooleanRef, and
 * this handler clears it after one debug log, so that line appears once until something resets the
 * flag.
 */
package app.callbacks2

import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.util.EventHandler
import app.logging2.Logger2
import kotlin.jvm.internal.Ref

class RecognizingEventHandler(
    val resultCallback: (String, String, String?) -> Unit,
    val firstResultFlag: Ref.BooleanRef,
) : EventHandler<SpeechRecognitionEventArgs> {
    override fun onEvent(any: Any?, args: SpeechRecognitionEventArgs) {
        val property = args.result.properties.getProperty(PropertyId.SpeechServiceResponse_JsonResult)
        this.resultCallback(
            args.result.text,
            args.result.resultId,
            property
        )
        // The callback has already run by this point, so the first result is delivered before it
        // is logged.
        if (this.firstResultFlag.element) {
            Logger2.debug("speechRecognizer==>first RECOGNIZING: Text=" + args.result.text)
            this.firstResultFlag.element = false
        }
    }
}
