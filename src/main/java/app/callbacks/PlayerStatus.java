/*
 * Lifecycle states a player moves through: not ready, ready, started, paused and stopped.
 */
package app.callbacks;

public enum PlayerStatus {
    STATUS_NO_READY,
    STATUS_READY,
    STATUS_START,
    STATUS_PAUSE,
    STATUS_STOP
}
