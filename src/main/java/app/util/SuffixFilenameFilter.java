/*
 * Filename filter that accepts names ending in a suffix, using one String suffix for types 0 and 1
 * and a list of suffixes for any other type.
 */
package app.util;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;

public final class SuffixFilenameFilter implements FilenameFilter {
    /**
     * A String when type is 0 or 1, otherwise an ArrayList of String suffixes; the wrong kind
     * throws ClassCastException in accept.
     */
    public final Serializable endWith;
    public final int type;

    public SuffixFilenameFilter(Serializable serializable, int i) {
        this.type = i;
        this.endWith = serializable;
    }

    @Override
    public final boolean accept(File file, String str) {
        int i = this.type;
        Serializable serializable = this.endWith;
        // Types 0 and 1 behave identically; both test the filename against one String pattern with
        // StringsKt.endsWith.
        switch (i) {
            case 0:
                String str2 = (String) serializable;
                Intrinsics.checkNotNullExpressionValue(str, "filename");
                Intrinsics.checkNotNull(str2);
                // The comparison is case-sensitive because ignoreCase is false: with suffix .mp3,
                // a.mp3 passes and a.MP3 does not.
                if (StringsKt.endsWith(str, str2, false)) {
                    return true;
                }
                return false;
            case 1:
                String str3 = (String) serializable;
                Intrinsics.checkNotNullExpressionValue(str, "filename");
                Intrinsics.checkNotNull(str3);
                if (StringsKt.endsWith(str, str3, false)) {
                    return true;
                }
                return false;
            default:
                // The list is read in order and the loop stops at the first matching suffix; an
                // empty list returns false.
                ArrayList arrayList = (ArrayList) serializable;
                Intrinsics.checkNotNullParameter(arrayList, "$fileTypes");
                int size = arrayList.size();
                boolean z = false;
                // Example with suffixes .wav and .mp3: for b.mp3 the first test fails, the second
                // succeeds, and true is returned; a null element throws at checkNotNull.
                for (int i2 = 0; i2 < size; i2++) {
                    Intrinsics.checkNotNullExpressionValue(str, "filename");
                    Object obj = arrayList.get(i2);
                    Intrinsics.checkNotNull(obj);
                    boolean endsWith = StringsKt.endsWith(str, (String) obj, false);
                    z = endsWith;
                    if (endsWith) {
                        break;
                    }
                }
                return z;
        }
    }
}
