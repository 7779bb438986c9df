package app.crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA encryption of request bodies with the server's public key (X.509, Base64): PKCS#1 v1.5,
 * the data split into blocks the key size allows, the encrypted blocks joined.
 */
object RsaCrypto {
    @JvmStatic
    fun rsaEncrypt(publicKeyBase64: String, data: ByteArray): ByteArray {
        val keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val keyBytesLength = (publicKey as java.security.interfaces.RSAPublicKey).modulus.bitLength() / 8
        val maxBlock = keyBytesLength - 11
        val out = java.io.ByteArrayOutputStream()
        var offset = 0
        while (offset < data.size) {
            val len = minOf(maxBlock, data.size - offset)
            out.write(cipher.doFinal(data, offset, len))
            offset += len
        }
        return out.toByteArray()
    }
}
