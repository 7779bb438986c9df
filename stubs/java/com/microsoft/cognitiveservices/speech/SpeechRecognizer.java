// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class SpeechRecognizer implements AutoCloseable {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();
    public final EventHandlerImpl<RecognitionEventArgs> speechStartDetected = new EventHandlerImpl<>();
    public final EventHandlerImpl<RecognitionEventArgs> speechEndDetected = new EventHandlerImpl<>();

    private final SpeechConfig config;
    private final AudioConfig audioConfig;
    private final PropertyCollection properties = new PropertyCollection();
    private boolean running;

    public SpeechRecognizer(SpeechConfig speechConfig) { this(speechConfig, (AudioConfig) null); }

    public SpeechRecognizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        this.config = speechConfig;
        this.audioConfig = audioConfig;
    }

    public SpeechRecognizer(SpeechConfig speechConfig, String language, AudioConfig audioConfig) {
        this(speechConfig, audioConfig);
        speechConfig.setSpeechRecognitionLanguage(language);
    }

    /**
     * Ignores the auto-detect languages; a detected language comes only from the result the caller
     * feeds in.
     */
    public SpeechRecognizer(SpeechConfig speechConfig, AutoDetectSourceLanguageConfig autoDetect, AudioConfig audioConfig) {
        this(speechConfig, audioConfig);
    }

    public PropertyCollection getProperties() { return properties; }

    public AudioConfig getAudioConfig() { return audioConfig; }

    public boolean isRunning() { return running; }

    /**
     * Never fails and never listens: fires sessionStarted at once with an empty session id, even
     * if already running.
     */
    public Future<Void> startContinuousRecognitionAsync() {
        running = true;
        sessionStarted.fireEvent(this, new SessionEventArgs(""));
        return CompletableFuture.completedFuture(null);
    }

    /**
     * Fires sessionStopped only when a start preceded it.
     */
    public Future<Void> stopContinuousRecognitionAsync() {
        if (running) {
            running = false;
            sessionStopped.fireEvent(this, new SessionEventArgs(""));
        }
        return CompletableFuture.completedFuture(null);
    }

    public Future<SpeechRecognitionResult> recognizeOnceAsync() {
        // Always NoMatch with empty text.
        return CompletableFuture.completedFuture(new SpeechRecognitionResult("", ResultReason.NoMatch, "", ""));
    }

    /**
     * Stops without firing sessionStopped.
     */
    public void close() { running = false; }
}
