package exceptions;

/**
 * Thrown by the app's event tracker when it is used before it is set up (no context yet).
 * code tells the kind of failure; 0 is "not initialized".
 */
public class AnalyticsException extends Exception {
    public final int code;

    public AnalyticsException(String message, int code) {
        super(message);
        this.code = code;
    }
}
