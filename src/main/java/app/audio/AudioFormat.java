/*
 * Lists the supported audio formats; getFormat gives each name in lowercase.
 */
package app.audio;

import java.util.Locale;

public enum AudioFormat {
    AAC,
    MP3,
    M4A,
    WMA,
    WAV,
    FLAC;

    public final String getFormat() {
        return name().toLowerCase(Locale.getDefault());
    }
}
