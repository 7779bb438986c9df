/*
 * Channel kinds with their wire codes; PSTN_SMS, with code 3, is the only one.
 */
package app.callflow;

public enum ChannelType {
    PSTN_SMS(3);

    private final int value;

    ChannelType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
