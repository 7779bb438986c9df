// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
