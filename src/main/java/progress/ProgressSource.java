/*
 * Counts the bytes read from the wrapped source and turns them into a whole percentage of the
 * body's content length, posting a ProgressPublishTask only when that percentage changes.
 */
package progress;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;


public final class ProgressSource extends ForwardingSource {
    public long bytesRead;

    public final ProgressResponseBody body;
    public int lastPercent;

    public ProgressSource(ProgressResponseBody progressResponseBody, BufferedSource delegate) {
        super(delegate);

        this.body = progressResponseBody;
    }

    @Override // okio.ForwardingSource
    public final long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        ProgressResponseBody progressResponseBody = this.body;
        long contentLength = progressResponseBody.responseBody.contentLength();
        // At end of stream the count jumps to the full length, so the last read reports 100.
        if (read == -1) {
            this.bytesRead = contentLength;
        } else {
            this.bytesRead += read;
        }
        // The float division truncates on the cast, for example 250 of 1000 bytes gives 25.
        int i = (int) ((((float) this.bytesRead) * 100.0f) / ((float) contentLength));
        // A length of -1 means unknown, so nothing is posted.
        if (contentLength != -1 && i != this.lastPercent) {
            progressResponseBody.handler.post(new ProgressPublishTask(i, progressResponseBody));
        }
        // The percentage is stored even when not posted.
        this.lastPercent = i;
        return read;
    }
}
