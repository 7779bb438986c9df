package ai.braw.event.network;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The signature of an event upload (FinialBean.sign): the lower-case hex MD5 of the text given
 * (NetworkHelper signs the message, or its first and last 64 characters when it is long).
 */
public final class EventPayloadSigner {
    private EventPayloadSigner() {
    }

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
