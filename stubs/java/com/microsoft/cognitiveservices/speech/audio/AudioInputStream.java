// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioInputStream implements AutoCloseable {
    public static PushAudioInputStream createPushStream() { return new PushAudioInputStream(); }

    public void close() { }
}
