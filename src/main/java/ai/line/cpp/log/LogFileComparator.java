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
                // The newer modification time comes first. A null sorts before any file, and equal
                // times compare as equal.
                return (file == null || file2 == null) ? (file == file2 ? 0 : (file == null ? -1 : 1)) : Long.compare(file2.lastModified(), file.lastModified());
    }
}
