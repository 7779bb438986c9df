/*
 * Encrypts bytes or strings with AES in CBC mode under one fixed key and IV and returns
 * single-line Base64. decrypt reverses this with the same key and IV. The key and IV are built
 * once in the constructor, and init hands out one shared instance. Each call makes its own Cipher,
 * so calls share only the key and IV specs. A failed encryption or decryption comes back as an
 * empty string, not an exception.
 */
package app.asynctask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64OutputStream;

public final class AesCipher {
    public static AesCipher instance;
    public final IvParameterSpec ivSpec;
    public final SecretKeySpec keySpec;

    /**
     * The key is taken as US-ASCII bytes and the IV as UTF-8 bytes. CBC needs a 16-byte IV, and
     * the key length picks AES-128, -192 or -256. A wrong length shows up only when init fails
     * inside encrypt or decrypt, which then return an empty string.
     */
    public AesCipher() {
        String secretKey = "YOUR_16_BYTE_KEY";
        String iv = "YOUR_16_BYTE_IV_";

        byte[] ivBytes = iv.getBytes(StandardCharsets.UTF_8);

        byte[] keyBytes = secretKey.getBytes(StandardCharsets.US_ASCII);
        this.keySpec = new SecretKeySpec(keyBytes, "AES");
        this.ivSpec = new IvParameterSpec(ivBytes);
    }

    public final String encrypt(byte[] bArr) {
        SecretKeySpec secretKeySpec = this.keySpec;
        IvParameterSpec ivParameterSpec = this.ivSpec;
        String result = null;
        byte[] encrypted = null;
        try {
            // With PKCS7 padding the output is the input rounded up to the next 16-byte block,
            // with a whole extra block when it already fits: 5 bytes give 16 and 16 bytes give 32.
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            encrypted = instance.doFinal(bArr);
        } catch (Exception unused) {
        }
        if (encrypted == null) {
            return "";
        }
        int flags = android.util.Base64.NO_WRAP;
        // encode the cipher text into text form
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((int) (encrypted.length * 1.37d));
        Base64OutputStream encoder = new Base64OutputStream(byteArrayOutputStream, flags);
        try {
            encoder.write(encrypted);
            // close flushes the final partial Base64 group, so the text is read only after it.
            encoder.close();
            result = byteArrayOutputStream.toString("UTF-8");
        } catch (IOException unused2) {
        }
        // This is null when the Base64 step threw, unlike the empty string for a failed
        // encryption.
        return result;
    }
    /** The shared cipher, created on first use. */
    public static synchronized AesCipher init() {
        // The check and the creation both run under the class lock, so concurrent first calls
        // still build one instance.
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    /** Encrypts the UTF-8 bytes of text; "" when encryption fails. */
    public final String encrypt(String text) {
        return encrypt(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Reverses encrypt(String): Base64 text to the plain text; "" when it cannot be decrypted. */
    public final String decrypt(String text) {
        try {
            byte[] encrypted = android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, this.keySpec, this.ivSpec);
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception unused) {
            return "";
        }
    }
}
