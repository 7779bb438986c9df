/*
 * Four connection states: default, disconnected, connected and ended, declared in that ordinal
 * order.
 */
package app.core;

public enum ConnectionState {
    DEF,
    DIS_CONNECTED,
    CONNECTED,
    END
}
