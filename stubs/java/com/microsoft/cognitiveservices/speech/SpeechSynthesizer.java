// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/** Synthesizes silence (16 kHz 16-bit mono PCM, 60 ms a character) so that playback in the app runs. */
public final class SpeechSynthesizer implements AutoCloseable {
    private final SpeechConfig config;

    public SpeechSynthesizer(SpeechConfig speechConfig) { this(speechConfig, null); }

    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) { this.config = speechConfig; }

    public SpeechSynthesisResult SpeakText(String text) {
        int ms = text == null ? 0 : Math.min(text.length() * 60, 10_000);
        return new SpeechSynthesisResult(UUID.randomUUID().toString(), ResultReason.SynthesizingAudioCompleted, new byte[ms * 32]);
    }

    public SpeechSynthesisResult SpeakSsml(String ssml) {
        return SpeakText(ssml == null ? "" : ssml.replaceAll("<[^>]*>", ""));
    }

    public Future<SpeechSynthesisResult> SpeakTextAsync(String text) { return CompletableFuture.completedFuture(SpeakText(text)); }

    public Future<SpeechSynthesisResult> SpeakSsmlAsync(String ssml) { return CompletableFuture.completedFuture(SpeakSsml(ssml)); }

    public Future<Void> StopSpeakingAsync() { return CompletableFuture.completedFuture(null); }

    public void close() { }
}
