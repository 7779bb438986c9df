// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    private final CancellationReason reason;
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    public SpeechRecognitionCanceledEventArgs(String sessionId, CancellationReason reason, CancellationErrorCode errorCode, String errorDetails) {
        super(sessionId, new SpeechRecognitionResult("", ResultReason.Canceled, "", ""));
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public CancellationReason getReason() { return reason; }

    public CancellationErrorCode getErrorCode() { return errorCode; }

    public String getErrorDetails() { return errorDetails; }
}
