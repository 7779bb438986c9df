/*
 * Mutable holder that pairs a source file and a target format with the callback for the result.
 */
package app.audio;

import java.io.File;

public final class ConvertRequest {
    public ConvertCallback callback;
    public File sourceFile;
    public AudioFormat format;


}
