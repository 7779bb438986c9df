package app.util

import java.io.File

/**
 * Orders log files oldest first (by last-modified time), for FeedbackReporter's file lists
 * (wrapped in CompareDelegate).
 */
object CompareFile : (File, File) -> Int {
    override fun invoke(first: File, second: File): Int = first.lastModified().compareTo(second.lastModified())
}

/**
 * Orders log files newest first (by last-modified time), so the most recent logs are zipped
 * first.
 */
object CompareFileReverse : (File, File) -> Int {
    override fun invoke(first: File, second: File): Int = second.lastModified().compareTo(first.lastModified())
}
