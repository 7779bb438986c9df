/*
 * Receives the outcome of a conversion: the written file on success, or the failure.
 */
package app.audio;

import java.io.File;

public interface ConvertCallback {
    void onSuccess(File convertedFile);

    void onError(Exception e);
}
