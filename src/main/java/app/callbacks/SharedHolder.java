/*
 * Holds one AudioRecorder, created when this class is first initialized and shared through a
 * static field.
 */
package app.callbacks;

public abstract class SharedHolder {
    public static final recorder.AudioRecorder instance = new recorder.AudioRecorder();
}
