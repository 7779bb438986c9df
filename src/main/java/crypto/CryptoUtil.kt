package crypto

import app.asynctask.AesCipher

/**
 * Encrypts the texts the call API takes encrypted (pre-call settings, keywords): AES/CBC with the
 * app's key (app.asynctask.AesCipher), Base64 without line breaks.
 */
object CryptoUtil {
    @JvmStatic
    fun encrypt(text: String): String = AesCipher.init().encrypt(text.toByteArray(Charsets.UTF_8))
}
