/*
 * An OkHttp interceptor that passes the text of each successful response body, with the value of
 * its errorCode header, to a callback given at construction. Unsuccessful responses go through
 * untouched. The body is read in chunks into one buffer, and completeUtf8Length stops a multi-byte
 * character split across two reads from being decoded in halves.
 */
package app.network3;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodeInterceptor implements Interceptor {

    /**
     * Called with the error code as an Integer and one decoded text chunk, once per read of the
     * body.
     */
    public final kotlin.jvm.functions.Function2 errorHandler;

    public final Charset utf8Charset;

    public ErrorCodeInterceptor(kotlin.jvm.functions.Function2 interceptString) {
        Charset UTF_8;
        Intrinsics.checkNotNullParameter(interceptString, "interceptString");
        this.errorHandler = interceptString;
        // Charset.forName can throw for an unsupported name; the platform default charset is used
        // then.
        try {
            UTF_8 = Charset.forName("UTF-8");
        } catch (Exception e) {
            UTF_8 = Charset.defaultCharset();
        }
        this.utf8Charset = UTF_8;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        // Error responses are returned without reading or reporting their body.
        if (!response.isSuccessful()) {
            return response;
        }
        ResponseBody responseBody = response.body();
        okio.BufferedSource source = responseBody != null ? responseBody.source() : null;
        okio.Buffer buffer = new okio.Buffer();
        // Each pass appends what the source yields to the shared buffer and decodes only whole
        // characters; the bytes of a split character stay in the buffer and lead the next chunk.
        while (source != null && !source.exhausted()) {
            // Reset on every pass, so a header that fails to parse reports 0 for that chunk.
            long errorCode = 0;
            source.read(buffer, Long.MAX_VALUE);
            Charset UTF8 = this.utf8Charset;
            Intrinsics.checkNotNullExpressionValue(UTF8, "utf8Charset");
            String bodyString = buffer.readString(completeUtf8Length(buffer), UTF8);
            // When the header is absent the default "0" is returned, which parses to 0.
            String theJarvisCode = response.header("errorCode", String.valueOf(0));
            if (theJarvisCode != null) {
                try {
                    int parsedCode = Integer.parseInt(theJarvisCode);
                    errorCode = parsedCode;
                } catch (Exception e) {
                    // a header that is not a number leaves the code at 0
                }
            }
            // The handler can run several times for one response, each time with the next part of
            // the text.
            this.errorHandler.invoke(Integer.valueOf((int) errorCode), bodyString);
        }
        return response;
    }

    // Bytes of buffer up to its last whole UTF-8 character; a character cut by the read stays in
    // the buffer for the next pass.
    private static long completeUtf8Length(okio.Buffer buffer) {
        // Example: bytes 61 E2 82 give size 3; the scan steps back over 82 to index 1, lead E2
        // means a 3-byte character, 1 + 3 > 3, so 1 is returned and only the first byte is
        // decoded; once AC follows, 1 + 3 is not greater than 4 and all 4 bytes are returned.
        long size = buffer.size();
        long start = size - 1;
        // Walks back over at most three trailing continuation bytes (top bits 10) to reach the
        // lead byte of the last character.
        while (start >= 0 && size - start < 4 && (buffer.getByte(start) & 0xC0) == 0x80) {
            start--;
        }
        // Only continuation bytes, or an empty buffer (size 0, start -1): the whole size is
        // returned and decoded as it is.
        if (start < 0) {
            return size;
        }
        int lead = buffer.getByte(start) & 0xFF;
        // Lead bytes at or above 0xF0, 0xE0 and 0xC0 mean 4, 3 and 2 bytes; anything lower counts
        // as one byte.
        int length = lead >= 0xF0 ? 4 : lead >= 0xE0 ? 3 : lead >= 0xC0 ? 2 : 1;
        return start + length > size ? start : size;
    }
}
