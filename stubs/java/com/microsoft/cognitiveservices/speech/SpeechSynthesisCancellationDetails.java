// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisCancellationDetails {
    private final CancellationReason reason;
    private final String errorDetails;

    private SpeechSynthesisCancellationDetails(CancellationReason reason, String errorDetails) {
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return result.getReason() == ResultReason.Canceled
                ? new SpeechSynthesisCancellationDetails(CancellationReason.Error, "no speech service (stand-in)")
                : new SpeechSynthesisCancellationDetails(CancellationReason.EndOfStream, "");
    }

    public CancellationReason getReason() { return reason; }

    public CancellationErrorCode getErrorCode() { return reason == CancellationReason.Error ? CancellationErrorCode.ServiceUnavailable : CancellationErrorCode.NoError; }

    public String getErrorDetails() { return errorDetails; }

    @Override
    public String toString() { return "CancellationReason:" + reason + " ErrorDetails:" + errorDetails; }
}
