/*
 * OkHttp interceptor, shared through the single INSTANCE, that lets each request run unchanged and
 * then swaps the response body for a ProgressResponseBody. The new body is built from the request
 * URL, a Handler on the main looper and the original body.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import progress.ProgressResponseBody;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseBodyInterceptor implements Interceptor {

    public static final ResponseBodyInterceptor INSTANCE;
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    static {
        ResponseBodyInterceptor responseBodyInterceptor = new ResponseBodyInterceptor();
        INSTANCE = responseBodyInterceptor;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The request is sent first, and only the response that comes back is wrapped.
        Response response = chain.proceed(request);
        String url = request.url().toString();
        ResponseBody body = response.body();
        // A new main-looper Handler is created on every call and handed to the wrapping body.
        Handler handler = new Handler(Looper.getMainLooper());
        ResponseBody progressBody = null;
        if (body != null) {
            progressBody = new ProgressResponseBody(url, handler, body);
        }
        // When the original body is null, the rebuilt response also gets a null body. All other
        // response fields are carried over by newBuilder.
        return response.newBuilder().body(progressBody).build();
    }
}
