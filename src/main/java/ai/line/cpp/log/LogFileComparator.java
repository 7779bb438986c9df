package ai.line.cpp.log;

import java.io.File;

import java.util.Comparator;

/**
 * Orders log files newest first: the comparator APLog sorts previous logs with before zipping
 * (kind 12 of the shrinker-merged app.callrecord.RecordComparator, moved here).
 */
public final class LogFileComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
                File file = (File) obj;
                File file2 = (File) obj2;
                // The newer modification time comes first. This never returns 0: a null on either
                // side gives -1, and equal times give 1.
                return (file == null || file2 == null || file.lastModified() - file2.lastModified() > 0) ? -1 : 1;
    }
}
