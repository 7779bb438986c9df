/*
 * Static native entry points with no state on the Java side. Every call goes straight to native
 * code for device id, JSON-to-message conversion, MD5 digest, and phone-number encryption and
 * decryption.
 */
package ai.line.cpp.util;

import ai.line.cpp.datatype.message.ALMessage;

public class APUtilForJNI{

    public static native String nativeGetDId();

    /**
     * Takes a message type code and a JSON string, and returns the decoded message as an
     * ALMessage.
     */
    public static native ALMessage nativeJson2msg(int messageType, String jsonBuf);

    public static native String nativeMd5Digest(String in);

    public static native String nativeEncrypt(String phoneNumber, String code);

    public static native String nativeDecryptBlockPhoneNumber(String phoneNumber);

    public static native String nativeEncryptBlockPhoneNumber(String phoneNumber);

    public static native String nativeGetDecryptNumber(String encryptNumber, String contactId);
}
