// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch, Canceled, RecognizingSpeech, RecognizedSpeech, RecognizingIntent, RecognizedIntent,
    TranslatingSpeech, TranslatedSpeech, SynthesizingAudio, SynthesizingAudioCompleted,
    RecognizingKeyword, RecognizedKeyword, SynthesizingAudioStarted
}
