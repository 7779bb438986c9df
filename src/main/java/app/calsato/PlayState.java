/*
 * Stages of text-to-speech playback: idle, waiting for audio, and playing.
 */
package app.calsato;

public enum PlayState {
    NONE,
    LOADING,
    PLAYING
}
