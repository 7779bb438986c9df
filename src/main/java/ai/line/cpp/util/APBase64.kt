package ai.line.cpp.util

/**
 * Thin wrappers over native code. DEFAULT or WEBSAFE is passed through as the flag, and null input
 * reaches native unchanged.
 */
object APBase64 {
    // flag for the standard alphabet
    const val DEFAULT = 0



    // flag for the URL-safe alphabet
    const val WEBSAFE = 1

    fun decode(base64: String?, flag: Int): ByteArray {
        return nativeDecode(base64, flag)
    }

    fun encode(data: ByteArray?, flag: Int): String {
        return nativeEncode(data, flag)
    }

    external fun nativeDecode(base64: String?, flag: Int): ByteArray
    external fun nativeEncode(data: ByteArray?, flag: Int): String
}
