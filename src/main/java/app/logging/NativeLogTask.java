/*
 * Log task that sends one message to APLog's native logger when run. The constructor stores a
 * level code, a tag, a message and a flag, and passes the superclass a one-letter level. run turns
 * the same code into a priority number and prefixes the message with "cache_" and the tag before
 * calling noneMissingLogToNative.
 */
package app.logging;

import ai.line.cpp.log.APLog;

import logging.AsyncLogTask;

public final class NativeLogTask extends AsyncLogTask
{
    /**
     * Passed through unchanged as the last argument to noneMissingLogToNative.
     */
    public final boolean logToNative;
    public final String message2;
    public final String tag2;
    /**
     * Level code; 0 through 3 each have their own priority in run, and every other value uses the
     * default branch.
     */
    public final int level;

    public NativeLogTask(final int n, final String tag2, final String message2, final boolean logToNative) {
        // Level code to log letter: 1=e, 2=i, 3=v, 4=w, otherwise d
        super(n != 1 ? (n != 2 ? (n != 3 ? (n != 4 ? "d" : "w") : "v") : "i") : "e");
        this.level = n;
        this.tag2 = tag2;
        this.message2 = message2;
        this.logToNative = logToNative;
    }

    /**
     * Nothing is logged until this runs, and the message is built on the thread that calls run.
     */
    @Override
    public final void run() {
        final int level = this.level;
        final boolean logToNative = this.logToNative;
        final String message = this.message2;
        final String tag = this.tag2;
        // Code to priority: 1 gives 6, 2 gives 4, 3 gives 2, 0 gives 3, and any other value,
        // including 4, gives 5. Code 0 gets the letter "d" in the constructor, the same letter as
        // an unlisted code, but a different priority.
        switch (level) {
            default: {
                final int priority = 5;
                final APLog instance = APLog.INSTANCE;
                final StringBuilder sb = new StringBuilder();
                // The tag is sent twice, as its own argument and inside the message, so tag "Img"
                // with message "hit" becomes "cache_Img::hit".
                sb.append("cache_");
                sb.append(tag);
                sb.append("::");
                sb.append(message);
                String msg = sb.toString();
                instance.noneMissingLogToNative(priority, tag, msg, logToNative);
                break;
            }
            case 3: {
                final int priority = 2;
                final APLog instance = APLog.INSTANCE;
                final StringBuilder sb3 = new StringBuilder();
                sb3.append("cache_");
                sb3.append(tag);
                sb3.append("::");
                sb3.append(message);
                String msg = sb3.toString();
                instance.noneMissingLogToNative(priority, tag, msg, logToNative);
                break;
            }
            case 2: {
                final int priority = 4;
                final APLog instance = APLog.INSTANCE;
                final StringBuilder sb4 = new StringBuilder();
                sb4.append("cache_");
                sb4.append(tag);
                sb4.append("::");
                sb4.append(message);
                String msg = sb4.toString();
                instance.noneMissingLogToNative(priority, tag, msg, logToNative);
                break;
            }
            case 1: {
                final int priority = 6;
                final APLog instance = APLog.INSTANCE;
                final StringBuilder sb5 = new StringBuilder();
                sb5.append("cache_");
                sb5.append(tag);
                sb5.append("::");
                sb5.append(message);
                String msg = sb5.toString();
                instance.noneMissingLogToNative(priority, tag, msg, logToNative);
                break;
            }
            case 0: {
                final int priority = 3;
                final APLog instance = APLog.INSTANCE;
                final StringBuilder sb6 = new StringBuilder();
                sb6.append("cache_");
                sb6.append(tag);
                sb6.append("::");
                sb6.append(message);
                String msg = sb6.toString();
                instance.noneMissingLogToNative(priority, tag, msg, logToNative);
                break;
            }
        }
    }
}
