/*
 * The outcome of a sent message; the listener completes pending sends with SUCCEED or FAILED.
 */
package app.callflow;

public enum SendResult {
    GOING,
    SUCCEED,
    FAILED
}
