// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisResult implements AutoCloseable {
    private final String resultId;
    private final ResultReason reason;
    private final byte[] audioData;

    public SpeechSynthesisResult(String resultId, ResultReason reason, byte[] audioData) {
        this.resultId = resultId;
        this.reason = reason;
        this.audioData = audioData;
    }

    public String getResultId() { return resultId; }

    public ResultReason getReason() { return reason; }

    public byte[] getAudioData() { return audioData; }

    public long getAudioLength() { return audioData.length; }

    /** Milliseconds of 16 kHz 16-bit mono PCM. */
    public long getAudioDuration() { return audioData.length / 32L; }

    public PropertyCollection getProperties() { return new PropertyCollection(); }

    public void close() { }
}
