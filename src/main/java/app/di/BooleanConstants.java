package app.di;

public abstract class BooleanConstants {
    public static final Boolean falseValue;
    public static final Boolean trueValue;
    public static final Boolean cancelThreshold;
    // The build's flags (read by unnamed.AppFeatureBridge's feature flags and the guide): no crash service
    // here, the Google log-in offered, no network console.
    public static final Boolean SEND_CRASH = Boolean.FALSE;
    public static final Boolean SHOW_GOOGLE_LOGIN = Boolean.TRUE;
    public static final Boolean SHOW_CONSOLE = Boolean.FALSE;

    static {
        Boolean bool = Boolean.FALSE;
        falseValue = bool;
        // cancelThreshold is the same Boolean.FALSE instance as falseValue.
        cancelThreshold = bool;
        trueValue = Boolean.TRUE;
    }
}
