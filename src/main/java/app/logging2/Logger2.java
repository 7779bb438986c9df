/*
 * Routes log calls to android.util.Log and keeps log files on disk. The many static aliases and
 * the shared Instance all funnel into write and differ only in the priority they pass. write
 * splits the varargs into tag, message and throwable. getTag picks the tag from the call, then
 * from LogTags.config, then DEFAULT_TAG. The file side works on its own: writeHeader and writeLine
 * append text to a path, and zipFiles, also reached through keepLatest, packs each file into a
 * one-entry archive beside it.
 */
package app.logging2;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.util.LogTags;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class Logger2 {

    /**
     * Shared list guarded by its own monitor; size() locks on buffer itself, so other code that
     * touches it has to synchronize on the same list.
     */
    public static final ArrayList buffer = new ArrayList();

    /** Tag used when a call gives only a message. */
    public static final String DEFAULT_TAG = "AiPhone";

    /**
     * Single Instance handed out by get(); Instance has no fields, so sharing it across threads
     * needs no locking.
     */
    private static final Instance instance = new Instance();

    /** Instance front end for callers that hold a logger object. */
    public static final class Instance {
        public void log(Object... values) {
            write(Log.INFO, values);
        }

        public void d(Object... values) {
            write(Log.DEBUG, values);
        }

        public void e(Object... values) {
            write(Log.ERROR, values);
        }
    }

    public static Instance get() {
        return instance;
    }

    /**
     * Static front end: every level goes to android.util.Log. The values are (message),
     * (tag, message...), each optionally followed by a Throwable, or a Throwable alone.
     */
    public static void info(Object... values) {
        write(Log.INFO, values);
    }

    public static void debug(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void warn(Object... values) {
        write(Log.WARN, values);
    }

    public static void error(Object... values) {
        write(Log.ERROR, values);
    }


    public static int size() {
        synchronized (buffer) {
            return buffer.size();
        }
    }

    public static void trace(Object... values) {
        write(Log.VERBOSE, values);
    }

    public static void verbose(Object... values) { write(Log.VERBOSE, values); }

    public static void v(Object... values) { write(Log.VERBOSE, values); }

    public static void d(Object... values) { write(Log.DEBUG, values); }

    public static void logDebug(Object... values) { write(Log.DEBUG, values); }

    public static void logD(Object... values) { write(Log.DEBUG, values); }

    public static void i(Object... values) { write(Log.INFO, values); }

    public static void log(Object... values) { write(Log.INFO, values); }

    public static void logInfo(Object... values) { write(Log.INFO, values); }

    public static void logTagged(Object... values) { write(Log.INFO, values); }

    public static void logArgs(Object... values) { write(Log.INFO, values); }

    public static void logWithTag(Object... values) { write(Log.INFO, values); }

    public static void logMessage(Object... values) { write(Log.INFO, values); }

    public static void logValues(Object... values) { write(Log.INFO, values); }

    public static void logObjects(Object... values) { write(Log.INFO, values); }

    public static void logAll(Object... values) { write(Log.INFO, values); }

    public static void logDetail(Object... values) { write(Log.INFO, values); }

    public static void infoArgs(Object... values) { write(Log.INFO, values); }

    public static void infoTag(Object... values) { write(Log.INFO, values); }

    public static void tagged(Object... values) { write(Log.INFO, values); }

    public static void print(Object... values) { write(Log.INFO, values); }

    public static void g(Object... values) { write(Log.INFO, values); }

    public static void logG(Object... values) { write(Log.INFO, values); }

    public static void h(Object... values) { write(Log.INFO, values); }

    public static void w(Object... values) { write(Log.WARN, values); }

    public static void e(Object... values) { write(Log.ERROR, values); }

    public static void logE(Object... values) { write(Log.ERROR, values); }

    public static void logError(Object... values) { write(Log.ERROR, values); }

    public static void logException(Object... values) { write(Log.ERROR, values); }

    public static void errorTag(Object... values) { write(Log.ERROR, values); }

    public static void errorWithTag(Object... values) { write(Log.ERROR, values); }

    /** Splits the values into tag, message and throwable and prints them at the given priority. */
    public static void write(int priority, Object... values) {
        // A null varargs array, as from info((Object[]) null), is treated as no values, giving an
        // empty message under the fallback tag.
        Object[] args = values == null ? new Object[0] : values;
        int end = args.length;
        Throwable throwable = null;
        // Only the last value is checked for a Throwable; a Throwable earlier in the list is
        // printed through its toString like any other value.
        if (end > 0 && args[end - 1] instanceof Throwable) {
            throwable = (Throwable) args[end - 1];
            end--;
        }
        String tag;
        int start;
        // The first value becomes the tag only when at least two non-throwable values remain and
        // it is a CharSequence, so info("hello") logs "hello" as the message under the fallback
        // tag, while info("Net", "up", 3) logs "up 3" under the tag "Net".
        if (end >= 2 && args[0] instanceof CharSequence) {
            // A blank first value still takes the tag slot and is left out of the message; getTag
            // then substitutes the configured or default tag.
            tag = getTag(args[0].toString());
            start = 1;
        } else {
            tag = getTag("");
            start = 0;
        }
        StringBuilder message = new StringBuilder();
        // Values are joined with single spaces; a null value appends the text null.
        for (int k = start; k < end; k++) {
            if (k > start) {
                message.append(' ');
            }
            message.append(args[k]);
        }
        // The stack trace goes on its own line after any message, or stands alone when the message
        // is empty.
        if (throwable != null) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, tag, message.toString());
    }

    /** The tag itself, else the configured tag, else the default one. */
    public static String getTag(String tag) {
        // TextUtils.isEmpty covers null and empty; the trim check also rejects whitespace-only
        // tags such as "  ".
        if (!TextUtils.isEmpty(tag) && tag.trim().length() > 0) {
            return tag;
        }
        // LogTags.config.tag is read on every call, so a tag configured later applies to every log
        // after it.
        String configured = LogTags.config.tag;
        if (configured != null && configured.trim().length() > 0) {
            return configured;
        }
        return DEFAULT_TAG;
    }

    /** Writes the head of a new day's log file. */
    public static void writeHeader(String path, String date) {
        // The banner opens and closes the header, and the two trailing separators leave a blank
        // line before the first entry.
        String separator = LogTags.separator;
        String head = "************* Log Head ****************" + separator
                + "Date of Log        : " + date + separator
                + "Device Manufacturer: " + Build.MANUFACTURER + separator
                + "Device Model       : " + Build.MODEL + separator
                + "Android Version    : " + Build.VERSION.RELEASE + separator
                + "Android SDK        : " + Build.VERSION.SDK_INT + separator
                + "************* Log Head ****************" + separator + separator;
        // writeLine appends, so calling this on a file that already has content puts the header
        // after it.
        writeLine(head, path);
    }

    /** Appends the text to the file at path. */
    public static void writeLine(String text, String path) {
        BufferedWriter writer = null;
        try {
            // FileWriter in append mode creates the file if it is absent; the text is written as
            // given, with no newline added.
            writer = new BufferedWriter(new FileWriter(path, true));
            writer.write(text);
        } catch (IOException e) {
            // Failures are only logged, and the caller gets no signal that the text was lost.
            Log.e(DEFAULT_TAG, "log to " + path + " failed", e);
        } finally {
            // The writer is closed in finally so buffered text is flushed and the handle released
            // even after a failed write.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Zips each file into NAME.zip beside it; deleteSource removes the file once zipped. */
    public static void zipFiles(List<File> files, boolean deleteSource) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // A name without a dot is skipped; for "app.log" the archive is "app.zip" in the same
            // folder, and for "a.b.log" it is "a.b.zip".
            int dot = name.lastIndexOf('.');
            if (dot <= -1) {
                continue;
            }
            File zip = new File(file.getParent(), name.substring(0, dot) + ".zip");
            // An older archive with the same name is removed first, so the new one starts empty.
            if (zip.exists() && zip.isFile()) {
                zip.delete();
            }
            byte[] chunk = new byte[1024];
            try (ZipOutputStream out = new ZipOutputStream(new java.io.FileOutputStream(zip));
                 InputStream in = new FileInputStream(file)) {
                // The entry keeps the full original name and the source file's modification time.
                ZipEntry entry = new ZipEntry(name);
                entry.setTime(file.lastModified());
                out.putNextEntry(entry);
                int len;
                // Copies in 1024-byte chunks until read reports end of stream.
                while ((len = in.read(chunk)) > 0) {
                    out.write(chunk, 0, len);
                }
                out.closeEntry();
            } catch (IOException e) {
                Log.e(DEFAULT_TAG, "zip " + name + " failed", e);
                continue;
            }
            // Runs only after try-with-resources has closed both streams, so the archive is
            // complete before the source is deleted; the result of delete is ignored.
            if (deleteSource) {
                file.delete();
            }
        }
    }

    /** Zips the log files (newest first) on the calling thread so the latest ones can be sent. */
    public static void keepLatest(List<File> files, boolean deleteSource) {
        // No sorting or pruning happens here: the files are zipped in list order on the calling
        // thread, exactly as zipFiles does.
        zipFiles(files, deleteSource);
    }
}
