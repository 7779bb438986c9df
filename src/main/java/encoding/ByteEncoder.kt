package encoding

import java.security.MessageDigest

/**
 * The MD5 digest of the bytes as 32 lowercase hex digits, as the app reports its signing
 * certificate ("signMd5").
 */
object ByteEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("MD5").digest(bytes)
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
