package app.asynctask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.a_2;

public final class AesCipher {
    public static AesCipher instance;
    public final IvParameterSpec ivSpec;
    public final SecretKeySpec keySpec;

    public AesCipher() {
        String secretKey = "YOUR_16_BYTE_KEY";
        String iv = "YOUR_16_BYTE_IV_";

        byte[] ivBytes = iv.getBytes(a_2.a);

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
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            encrypted = instance.doFinal(bArr);
        } catch (Exception unused) {
        }
        if (encrypted == null) {
            return "";
        }
        char[] cArr = AnimationListener.c;
        // encode the cipher text into text form
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((int) (encrypted.length * 1.37d));
        AnimationListener encoder = new AnimationListener(byteArrayOutputStream);
        try {
            encoder.write(encrypted);
            encoder.close();
            result = byteArrayOutputStream.toString("UTF-8");
        } catch (IOException unused2) {
        }
        return result;
    }
}
