@file:JvmName("KeyDecoder")

package helper

import android.util.Base64

/**
 * Decodes a service key as the server sends it (Base64 of the UTF-8 text). The caller then strips
 * the filler string (aiCF) from the result. Null, or text that is not Base64, gives "".
 */
fun decodeKey(encoded: String?): String {
    if (encoded.isNullOrEmpty()) return ""
    return try {
        String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        ""
    }
}
