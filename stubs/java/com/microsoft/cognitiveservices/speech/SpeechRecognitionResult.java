// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionResult extends RecognitionResult {
    /** A result fed by the caller; language is what AutoDetectSourceLanguageResult reports. */
    public SpeechRecognitionResult(String resultId, ResultReason reason, String text, String language) {
        super(resultId, reason, text);
        getProperties().setProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult, language == null ? "" : language);
    }
}
