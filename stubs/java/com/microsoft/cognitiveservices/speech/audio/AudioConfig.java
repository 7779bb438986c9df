// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig implements AutoCloseable {
    private final AudioInputStream stream;

    private AudioConfig(AudioInputStream stream) { this.stream = stream; }

    public static AudioConfig fromStreamInput(AudioInputStream audioStream) { return new AudioConfig(audioStream); }

    public static AudioConfig fromWavFileInput(String fileName) { return new AudioConfig(null); }

    public static AudioConfig fromDefaultMicrophoneInput() { return new AudioConfig(null); }

    public static AudioConfig fromDefaultSpeakerOutput() { return new AudioConfig(null); }

    public AudioInputStream getStream() { return stream; }

    public void close() { }
}
