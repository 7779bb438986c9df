/*
 * Holds a content URI with a boolean flag, and equality and hashing use both values.
 */
package app.work.constraints

import android.net.Uri

class ContentUriTrigger(
        val b: Boolean,
        val a: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ContentUriTrigger::class.java != other?.javaClass) return false
        other as ContentUriTrigger
        if (a != other.a) return false
        return b == other.b
    }

    /**
     * For example, a URI hash of 10 with b true gives 10*31 + 1231 = 1541.
     */
    override fun hashCode(): Int = a.hashCode() * 31 + b.hashCode()
}
