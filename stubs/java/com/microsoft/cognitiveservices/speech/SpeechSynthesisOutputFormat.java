// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public enum SpeechSynthesisOutputFormat {
    Raw8Khz16BitMonoPcm, Raw16Khz16BitMonoPcm, Raw24Khz16BitMonoPcm, Raw48Khz16BitMonoPcm,
    Riff8Khz16BitMonoPcm, Riff16Khz16BitMonoPcm, Riff24Khz16BitMonoPcm, Audio16Khz32KBitRateMonoMp3
}
