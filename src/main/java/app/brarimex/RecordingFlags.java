/*
 * Holds one static muted flag shared across the process, false until set.
 */
package app.brarimex;

public abstract class RecordingFlags {
    public static boolean muted;
}
