/*
 * Which text a playback refers to: none, the original or the translated text.
 */
package app.calsato;

public enum PlayType {
    NONE,
    PLAY_ORI,
    PLAY_TRANS
}
