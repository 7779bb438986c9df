/*
 * Coroutine body that posts an already built payload to the log endpoint and returns whether the
 * server accepted it, as a boxed Boolean. The coroutine machinery calls invoke, which makes a
 * fresh copy through create and runs invokeSuspend once. The body has no suspension points, so the
 * blocking OkHttp call occupies whatever thread the dispatcher supplies. Acceptance follows the
 * same rule as uploadEvents: a 2xx status plus a Result of 1 from checkBusinessResponse.
 */
package ai.braw.event.network;

import android.util.Log;

import tracker.TrackerConfig;

import kotlin.ResultKt;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

public final class ReportLogRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sent unchanged as the JSON request body; no signing or wrapping happens here.
     */
    public final String $payload;
    public final NetworkHelper networkHelper;

    public ReportLogRequestCoroutine(NetworkHelper networkHelper, String payload, kotlin.coroutines.Continuation continuation) {
        // The arity of 2 matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.$payload = payload;
        this.networkHelper = networkHelper;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The receiver is dropped because each run needs only the helper and the payload.
        return new ReportLogRequestCoroutine(this.networkHelper, this.$payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportLogRequestCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean reported = false;
        // Rethrows when the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        try {
            OkHttpClient okHttpClient = this.networkHelper.httpClient;
            MediaType.Companion companion = MediaType.Companion;
            RequestBody requestBody = RequestBody.Companion.create(this.$payload, companion.get("application/json; charset=utf-8"));
            Request.Builder builder = new Request.Builder();
            builder.url("https://analytics.example/report/log/async");
            builder.post(requestBody);
            Response response = okHttpClient.newCall(builder.build()).execute();
            NetworkHelper networkHelper = this.networkHelper;
            boolean success;
            // closeFinally closes the response on both paths. If the block threw, a failure while
            // closing is attached to that throwable instead of replacing it.
            try {
                int code = response.code();
                ResponseBody body = response.body();
                String responseText = body != null ? body.string() : null;
                if (responseText == null) {
                    responseText = "";
                }
                boolean isSuccessful = response.isSuccessful();
                // success starts true and is cleared by either a non-2xx status or a rejected
                // business reply.
                success = true;
                if (!isSuccessful) {
                    String message = "OkHttp HTTP request failed with code: " + code + ", message: " + response.message();
                    if (TrackerConfig.INSTANCE.isDebug()) {
                        Log.e("AnalyticsTracker-->", message);
                    }
                    success = false;
                } else if (!NetworkHelper.checkBusinessResponse(networkHelper, responseText)) {
                    success = false;
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
            reported = success;
        } catch (IOException e) {
            String message = "OkHttp IO exception: " + e.getMessage();
            if (TrackerConfig.INSTANCE.isDebug()) {
                Log.e("AnalyticsTracker-->", message);
            }
        } catch (Exception e) {
            String message = "OkHttp request exception: " + e.getMessage();
            if (TrackerConfig.INSTANCE.isDebug()) {
                Log.e("AnalyticsTracker-->", message);
            }
        }
        return reported;
    }
}
