package app.di;

public abstract class BooleanConstants {
    public static final Boolean falseValue;
    public static final Boolean trueValue;
    public static final Boolean cancelThreshold;

    static {
        Boolean bool = Boolean.FALSE;
        falseValue = bool;
        // cancelThreshold is the same Boolean.FALSE instance as falseValue.
        cancelThreshold = bool;
        trueValue = Boolean.TRUE;
    }
}
