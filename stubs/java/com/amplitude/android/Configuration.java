// Stand-in for com.amplitude.android.Configuration of Amplitude's Kotlin SDK (com.amplitude:analytics-android,
// not served): only the members app.analytics.AmplitudeTracker calls.
package com.amplitude.android;

import android.content.Context;

public class Configuration {
    private final String apiKey;
    private final Context context;
    private boolean optOut;

    public Configuration(String apiKey, Context context) {
        this.apiKey = apiKey;
        this.context = context;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Context getContext() {
        return context;
    }

    public boolean getOptOut() {
        return optOut;
    }

    public void setOptOut(boolean optOut) {
        this.optOut = optOut;
    }
}
