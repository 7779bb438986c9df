// Stand-in for com.amplitude.android.Amplitude of Amplitude's Kotlin SDK (com.amplitude:analytics-android,
// not served): only the members app.analytics.AmplitudeTracker calls. It keeps the ids it is given and
// sends no event anywhere.
package com.amplitude.android;

import com.amplitude.core.events.BaseEvent;

public class Amplitude {
    private final Configuration configuration;
    private String userId;
    private String deviceId;

    public Amplitude(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public Amplitude setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public Amplitude setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Amplitude track(BaseEvent event) {
        return this;
    }

    public void flush() {
    }
}
