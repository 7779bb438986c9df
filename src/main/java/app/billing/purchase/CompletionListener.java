/*
 * Single-method callback reporting a finished operation as a boolean outcome.
 */
package app.billing.purchase;

public interface CompletionListener {
    void onResult(boolean responseCode);
}
