/*
 * Kinds of SMS content, each with a numeric code: text is 0 and image is 1.
 */
package app.callflow;

public enum SmsContentType {
    TEXT(0),
    IMAGE(1);

    private final int value;

    SmsContentType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
