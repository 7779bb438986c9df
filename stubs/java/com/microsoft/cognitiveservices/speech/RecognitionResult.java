// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

import java.math.BigInteger;

public class RecognitionResult implements AutoCloseable {
    private final String resultId;
    private final ResultReason reason;
    private final String text;
    private final PropertyCollection properties = new PropertyCollection();

    public RecognitionResult(String resultId, ResultReason reason, String text) {
        this.resultId = resultId;
        this.reason = reason;
        this.text = text;
    }

    public String getResultId() { return resultId; }

    public ResultReason getReason() { return reason; }

    public String getText() { return text; }

    public BigInteger getDuration() { return BigInteger.ZERO; }

    public BigInteger getOffset() { return BigInteger.ZERO; }

    public PropertyCollection getProperties() { return properties; }

    public void close() { }
}
