// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech.audio;

/** Counts what the app pushes; nothing listens. */
public final class PushAudioInputStream extends AudioInputStream {
    private long written;
    private boolean closed;

    public void write(byte[] dataBuffer) { if (!closed && dataBuffer != null) written += dataBuffer.length; }

    public long getWrittenBytes() { return written; }

    public boolean isClosed() { return closed; }

    @Override
    public void close() { closed = true; }
}
