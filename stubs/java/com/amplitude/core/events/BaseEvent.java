// Stand-in for com.amplitude.core.events.BaseEvent of Amplitude's Kotlin SDK (com.amplitude:analytics-android,
// not served): only the members app.analytics.AmplitudeTracker calls.
package com.amplitude.core.events;

import java.util.Map;

public class BaseEvent {
    private String eventType;
    private Map<String, Object> eventProperties;
    private Long timestamp;

    /**
     * In this stub an unset event type reads as null, whereas Amplitude's Kotlin SDK declares it
     * lateinit and throws when it is read unset.
     */
    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Map<String, Object> getEventProperties() {
        return eventProperties;
    }

    public void setEventProperties(Map<String, Object> eventProperties) {
        this.eventProperties = eventProperties;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
