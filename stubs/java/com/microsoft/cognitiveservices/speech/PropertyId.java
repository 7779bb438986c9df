// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    SpeechServiceConnection_Key,
    SpeechServiceConnection_Region,
    SpeechServiceConnection_LanguageIdMode,
    SpeechServiceConnection_InitialSilenceTimeoutMs,
    SpeechServiceConnection_EndSilenceTimeoutMs,
    SpeechServiceConnection_RecoLanguage,
    SpeechServiceConnection_SynthLanguage,
    SpeechServiceConnection_SynthVoice,
    SpeechServiceConnection_SynthOutputFormat,
    SpeechServiceResponse_JsonResult,
    SpeechServiceResponse_RecognitionLatencyMs,
    SpeechServiceResponse_RequestDetailedResultTrueFalse,
    SpeechServiceResponse_PostProcessingOption,
    SpeechServiceResponse_StablePartialResultThreshold,
    SpeechServiceConnection_AutoDetectSourceLanguageResult,
    Speech_SegmentationSilenceTimeoutMs,
    Speech_SessionId,
    CancellationDetails_ReasonDetailedText
}
