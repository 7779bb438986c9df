/*
 * Names the four chat modes: LISTEN, CHAT_FREELY, CHAT_BTN and STOP.
 */
package app.brarimex;

public enum ChatMode {
    LISTEN,
    CHAT_FREELY,
    CHAT_BTN,
    STOP
}
