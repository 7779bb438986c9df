/*
 * Orders files newest first by comparing b's modification time with a's.
 */
package app.util

import java.io.File

object FileLastModifiedComparator : (File, File) -> Int {

    override fun invoke(a: File, b: File): Int {
        return b.lastModified().compareTo(a.lastModified())
    }
}
