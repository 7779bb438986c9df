/*
 * Abstract holder of one public int timeout, set to zero when the class initializes.
 */
package app.billing.purchase;

public abstract class Constants2 {

    public static final int TIMEOUT_MILLIS;

    static {
        TIMEOUT_MILLIS = 0;
        ConnectionState defaultCode = ConnectionState.DN1;
    }
}
