/*
 * Wraps an OkHttp response body so that reading it reports download progress. Length and media
 * type are passed straight through to the wrapped body, while source() wraps the raw source in a
 * ProgressSource that posts percentage updates through the given Handler. The listener is picked
 * from ResponseBodyInterceptor.cache using the URL at construction time.
 */
package progress;

import android.os.Handler;

import app.listeners2.LiveDataPair;
import app.network.ResponseBodyInterceptor;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    /**
     * Progress tasks run on the thread of this handler's looper, not on the thread doing the read.
     */
    public final Handler handler;
    public final LiveDataPair listener;
    public final ResponseBody responseBody;

    public ProgressResponseBody(String url, Handler handler, ResponseBody responseBody) {
        this.handler = handler;
        this.responseBody = responseBody;
        // Listener registered for this URL
        this.listener = (LiveDataPair) ResponseBodyInterceptor.cache.get(url);
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override // okhttp3.ResponseBody
    public final BufferedSource source() {
        // Each call builds a fresh ProgressSource, so counting starts again at zero bytes.
        return Okio.buffer(new ProgressSource(this, this.responseBody.source()));
    }
}
