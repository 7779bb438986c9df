/*
 * Filename filter whose case-sensitive prefix rule is picked by type: 1 accepts names starting
 * with aqs., 2 names starting with .ae, 3 names starting with event that do not end in an
 * underscore, and any other value any name starting with event.
 */
package app.util;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int type;

    public EventFileFilter(int i) {
        this.type = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.type) {
            case 1:
                return str.startsWith("aqs.");
            case 2:
                return str.startsWith(".ae");
            case 3:
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                // Example: event_1 passes here, while event_ is rejected here but accepted by the
                // default branch.
                return str.startsWith("event") && !str.endsWith("_");
            default:
                Charset charset2 = java.nio.charset.StandardCharsets.UTF_8;
                return str.startsWith("event");
        }
    }
}
