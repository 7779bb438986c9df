// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHandlerImpl<T> {
    private final CopyOnWriteArrayList<EventHandler<? super T>> handlers = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<? super T> handler) { handlers.add(handler); }

    public void removeEventListener(EventHandler<? super T> handler) { handlers.remove(handler); }

    public boolean isUpdateNotificationOnConnectedFired() { return !handlers.isEmpty(); }

    public void fireEvent(Object sender, T e) {
        for (EventHandler<? super T> h : handlers) h.onEvent(sender, e);
    }
}
