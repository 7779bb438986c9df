// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public final class AudioDataStream implements AutoCloseable {
    private final byte[] data;
    private int position;

    private AudioDataStream(byte[] data) { this.data = data; }

    public static AudioDataStream fromResult(SpeechSynthesisResult result) { return new AudioDataStream(result.getAudioData()); }

    public boolean canReadData(long bytesRequested) { return data.length - position >= bytesRequested; }

    public boolean canReadData(long pos, long bytesRequested) { return data.length - pos >= bytesRequested; }

    public long readData(byte[] dataBuffer) {
        int n = Math.min(dataBuffer.length, data.length - position);
        System.arraycopy(data, position, dataBuffer, 0, n);
        position += n;
        return n;
    }

    public long readData(long pos, byte[] dataBuffer) { setPosition(pos); return readData(dataBuffer); }

    public long getPosition() { return position; }

    public void setPosition(long pos) { position = (int) Math.max(0, Math.min(pos, data.length)); }

    public void detachInput() { }

    public void close() { }
}
