/*
 * Sends JSON POST requests to the base URL held by TokenInterceptor, adding appType, lang and
 * aiToken headers and, when a token is known, an aiToken entry merged into the JSON body. A shared
 * client builder is created lazily once; each call builds a client from it with an
 * ErrorCodeInterceptor wrapping the printing callback, then enqueues the request with a
 * RequestCallback around error and finish. Language and token are cached in static fields of
 * LanguageHelper and MainThreadHelper and filled from the application instance only while empty.
 */
package app.network3;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.net.StreamOutputManagerTokenMapType;

import app.network3.TokenInterceptor;

import callback.RequestCallback;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;


import app.util.GsonUtils;
import app.util.LogTags;
import helper.MainThreadHelper;
import app.util.LanguageHelper;
import app.logging2.Logger2;
public abstract class HttpRequestHelper {

    /**
     * Built on first access under a lock, so concurrent first callers share one value; getValue is
     * cast to OkHttpClient.Builder, so the factory must return a builder.
     */
    public static final kotlin.Lazy client = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, (kotlin.jvm.functions.Function0) HttpClientFactoryKt::HttpClientFactory);

    /**
     * Returns the already enqueued call; any exception, checked or not, is rethrown unchanged
     * through sneakyThrow. The url argument is appended to the base URL as it stands.
     */
    public static Call postJson(String url, String json, kotlin.jvm.functions.Function2 printing, kotlin.jvm.functions.Function1 error, kotlin.jvm.functions.Function2 finish) {
        try {
            Intrinsics.checkNotNullParameter(printing, "printing");
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(finish, "finish");
            MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
            Object[] logArgs = new Object[1];
            String fullPath = TokenInterceptor.phoneAiBaseUrl + url;
            char[] chars = LogTags.chars;
            logArgs[0] = "begin fullPath=" + fullPath;
            Logger2.log("JarvisTest request", logArgs);
            RequestBody requestBody = RequestBody.Companion.create(json, mediaType);
            Request.Builder resqB = new Request.Builder()
                    .url(fullPath).post(requestBody);

            resqB.header("appType", "1018");
            String langS = LanguageHelper.currentLanguage;
            // A null or empty cached language is filled from the application context and then
            // reused by later requests.
            if (langS == null || langS.length() == 0) {
                LanguageHelper.currentLanguage = LanguageHelper.getLanguage(BaseApplication.Companion.getInstance());
            }
            resqB.header("lang", LanguageHelper.currentLanguage);
            // The user's token is read only while the cached token is empty; a null token becomes
            // an empty string, so the header goes out empty and the body is left unchanged.
            if (MainThreadHelper.aiToken.length() == 0) {
                String aiToken = BaseApplication.Companion.getInstance().getUser().getAiToken();
                MainThreadHelper.aiToken = aiToken == null ? "" : aiToken;
            }
            // The Request built here is discarded; only the header added to resqB matters.
            resqB.addHeader("aiToken", MainThreadHelper.aiToken).build();

            // copy the token into the JSON body as well
            if (MainThreadHelper.aiToken.length() > 0) {
                String token = MainThreadHelper.aiToken;
                okio.Buffer bufferN = new okio.Buffer();
                // Writes the body just set on the builder into a buffer to read it back as text.
                RequestBody bodyN = resqB.build().body();
                if (bodyN != null) {
                    bodyN.writeTo(bufferN);
                }
                String bodyString = bufferN.readUtf8();
                LinkedHashMap jsonMap;
                // Unparsable JSON, a null parse result or an empty body all fall back to an empty
                // map, so the new body then holds only aiToken.
                if (bodyString.length() > 0) {
                    Type type = new StreamOutputManagerTokenMapType().getType();
                    try {
                        Object parsed = GsonUtils.gson.fromJson(bodyString, type);
                        Intrinsics.checkNotNullExpressionValue(parsed, "GsonUtil.gson.fromJson<M\u2026String, Any>>(body, type)");
                        jsonMap = new LinkedHashMap((Map) parsed);
                    } catch (Exception e) {
                        jsonMap = new LinkedHashMap<>();
                    }
                } else {
                    jsonMap = new LinkedHashMap<>();
                }
                // Insertion order is kept: a body {"a":1} becomes {"a":1,"aiToken":token}, and an
                // existing aiToken key is overwritten in place.
                Map jsonMapNew = new LinkedHashMap(jsonMap);
                jsonMapNew.put("aiToken", token);
                RequestBody.Companion companion = RequestBody.Companion;
                String newJson = GsonUtils.toJson(jsonMapNew);
                Intrinsics.checkNotNull(newJson);
                // Replaces the original body with the merged JSON; this media type carries no
                // charset parameter.
                resqB.post(companion.create(newJson, MediaType.Companion.parse("application/json")));
            }

            // The shared builder is only read: a client is built from it, and the interceptor is
            // added to that client's copied builder, so interceptors never pile up across calls.
            Call callNew = ((OkHttpClient.Builder) HttpRequestHelper.client.getValue()).build().newBuilder()
                    .addInterceptor(new ErrorCodeInterceptor(printing)).build()
                    .newCall(resqB.build());

            // enqueue runs the request on OkHttp's dispatcher threads, so postJson returns before
            // any response arrives.
            callNew.enqueue(new RequestCallback(error, finish));
            return callNew;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Serialises the JSONObject with toString and delegates to postJson; the returned Call is
     * dropped, so this variant gives the caller nothing to cancel.
     */
    public static void postJsonObject(String url, JSONObject jsonParams, kotlin.jvm.functions.Function2 printing, kotlin.jvm.functions.Function1 error, kotlin.jvm.functions.Function2 finish) {
        Intrinsics.checkNotNullParameter(jsonParams, "jsonParams");
        String json = jsonParams.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonParams.toString()");
        postJson(url, json, printing, error, finish);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
