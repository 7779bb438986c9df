package app.util;

import jp.o_2;
import app.livekit.h0_2;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * endWith holds a String for types 0 and 1 and an ArrayList of patterns for any other type.
 */
public final class SuffixFilenameFilter implements FilenameFilter {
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
        // o_2.Y0.
        switch (i) {
            case 0:
                String str2 = (String) serializable;
                h0_2.j(str, "filename");
                h0_2.h(str2);
                if (o_2.Y0(str, str2)) {
                    return true;
                }
                return false;
            case 1:
                String str3 = (String) serializable;
                h0_2.j(str, "filename");
                h0_2.h(str3);
                if (o_2.Y0(str, str3)) {
                    return true;
                }
                return false;
            default:
                // Any other type casts endWith to ArrayList, so a String here throws
                // ClassCastException.
                ArrayList arrayList = (ArrayList) serializable;
                h0_2.k(arrayList, "$fileTypes");
                int size = arrayList.size();
                boolean z = false;
                // Stops at the first matching entry; an empty list accepts nothing.
                for (int i2 = 0; i2 < size; i2++) {
                    h0_2.j(str, "filename");
                    Object obj = arrayList.get(i2);
                    h0_2.h(obj);
                    boolean endsWith = o_2.Y0(str, (String) obj);
                    z = endsWith;
                    if (endsWith) {
                        break;
                    }
                }
                return z;
        }
    }
}
