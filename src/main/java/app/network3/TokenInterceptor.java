/*
 * Intercepts OkHttp requests bound for the app or voice API hosts, stamping headers and the
 * aiToken and checking JSON replies. In intercept, paths under "/phone/ai/" move to the voice
 * host; version, app type, trace code, language and token headers are set; and POST bodies that
 * parse as JSON get the token through addBodyToken. JSON responses are parsed as BaseRes: two
 * error codes trigger a token refresh and a single retry, while other failures are logged and may
 * raise a toast. The base URLs are static and shared with the rest of the app, and the version,
 * token and request count are cached in static fields of MainThreadHelper.
 */
package app.network3;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.BaseRes;
import ai.braw.common.net.ResInterceptorTokenMapType;

import kotlin.jvm.internal.Intrinsics;

import app.util.DeviceUtils;
import app.util.GsonUtils;
import app.util.LanguageHelper;
import app.util.LogTags;
import app.logging2.Logger2;
import okio.Buffer;

import com.google.gson.Gson;

import android.util.Base64;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import helper.MainThreadHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.CommonUtilsKt;


public final class TokenInterceptor implements Interceptor {
    /**
     * Requests whose URL starts with this or phoneAiBaseUrl are rewritten; all others pass
     * straight through. The constructor and setBaseUrls can overwrite these static fields, and
     * that changes them for every instance.
     */
    public static String appBaseUrl = "https://app-api.service.example";
    public static String phoneAiBaseUrl = "https://voice-api.service.example";
    // Retrofit's base URL (app/di builds every service on it); Retrofit needs the trailing '/'.
    public static String BASE_URL = appBaseUrl + "/";
    // Where the event tracker's log report goes (ai.braw.event.network.NetworkHelper); setBaseUrls
    // points it at the app's server too.
    public static String logBaseUrl = "https://analytics.example";

    // The setting "app.server" (a system property, e.g. -Dapp.server=http://127.0.0.1:8080, the
    // server stand-in's address) points both base URLs at that server; unset, the defaults stay.
    static {
        String server = System.getProperty("app.server", "");
        if (!server.isEmpty()) {
            setBaseUrls(server, server);
        }
    }
    /**
     * Holds the last token-bearing body map from any thread, with aiToken included, and is
     * overwritten on each POST. Error logs use the per-thread copy instead.
     */
    public LinkedHashMap lastBodyParams;
    // Body params of the request being handled on this thread, for error logs
    private final ThreadLocal<LinkedHashMap> requestBodyParams = new ThreadLocal<LinkedHashMap>();
    // Paths whose non-zero error codes are not reported
    public final List skipPaths;

    /**
     * The DN_SVR_NAME preference takes effect only when it is non-empty and the flavor is "dn".
     * "dn0" and "dn2" switch both hosts; any other non-empty value keeps the current hosts but
     * still rebuilds BASE_URL from appBaseUrl. Because these fields are static, an instance must
     * be created before anything reads BASE_URL for the switch to reach it.
     */
    public TokenInterceptor() {
        BaseApplication.Companion companion = BaseApplication.Companion;
        String tmp = (String) CommonUtilsKt.getPrefValue(companion, "DN_SVR_NAME", "");
        if (tmp.length() > 0 && Intrinsics.areEqual(companion.getInstance().getAppModule().getFlavor(), "dn")) {
            if (Intrinsics.areEqual(tmp, "dn0")) {
                appBaseUrl = "http://relay-api.container-zero.example:8080";
                phoneAiBaseUrl = "http://voice-api.container-zero.example:8080";
            } else if (Intrinsics.areEqual(tmp, "dn2")) {
                appBaseUrl = "http://relay-api.testing-two.example:8080";
                phoneAiBaseUrl = "http://voice-api.testing-two.example:8080";
            }
            BASE_URL = appBaseUrl + "/";
        }
        this.lastBodyParams = new LinkedHashMap();
        this.skipPaths = CollectionsKt.listOf(new String[]{"/aiphone/provider/app/callApply", "/aiphone/face/button/"});
    }

    /**
     * Points both base URLs at other servers, e.g. a server on this machine. The defaults stay
     * the code's own; call this before the first Retrofit service is built.
     */
    public static void setBaseUrls(String appUrl, String phoneAiUrl) {
        appBaseUrl = appUrl;
        phoneAiBaseUrl = phoneAiUrl;
        BASE_URL = appUrl.endsWith("/") ? appUrl : appUrl + "/";
        // logBaseUrl takes appUrl exactly as given, without the slash that BASE_URL may receive.
        logBaseUrl = appUrl;
    }

    /**
     * Gets the body by building the current builder and writing it into an okio Buffer, because
     * RequestBody only exposes writeTo. The text is parsed as a map of String to Any; when parsing
     * fails, the existing body is returned unchanged, so a non-JSON body goes out without the
     * token. An empty or absent body yields a JSON object holding only aiToken. The result is null
     * only if toJson gives null, and then the caller keeps the old body.
     */
    public final RequestBody addBodyToken(String aiToken, Request.Builder builder) throws IOException {
        LinkedHashMap bodyParams;
        Type mapType;
        Buffer buffer = new Buffer();
        RequestBody requestBody = builder.build().body();
        if (requestBody != null) {
            requestBody.writeTo(buffer);
        }
        String string = buffer.readUtf8();
        if (string.length() > 0) {
            mapType = new ResInterceptorTokenMapType().getType();
            try {
                Object fromJson = GsonUtils.gson.fromJson(string, mapType);
                Intrinsics.checkNotNullExpressionValue(fromJson, "GsonUtil.gson.fromJson<M…String, Any>>(body, type)");
                bodyParams = new LinkedHashMap((Map) fromJson);
            } catch (Exception e) {
                return builder.build().body();
            }
        } else {
            bodyParams = new LinkedHashMap();
        }
        // The copy keeps the parsed key order, and put replaces any aiToken the client already
        // sent instead of adding a second one.
        LinkedHashMap newParams = new LinkedHashMap(bodyParams);
        newParams.put("aiToken", aiToken);
        // Error logs read the per-thread copy so they show this request's fields.
        this.lastBodyParams = newParams;
        this.requestBodyParams.set(newParams);
        String st = GsonUtils.toJson(newParams);
        if (st != null) {
            return RequestBody.Companion.create(st, MediaType.Companion.parse("application/json"));
        }
        return null;
    }

    // Copy of this thread's last body params without the token, safe for logging
    private LinkedHashMap bodyParamsForLog() {
        // The per-thread map was cleared at the start of intercept, so a request with no
        // token-bearing body logs {} rather than a previous request's fields. Copying first means
        // the stored map keeps its token.
        LinkedHashMap current = this.requestBodyParams.get();
        LinkedHashMap params = current != null ? new LinkedHashMap(current) : new LinkedHashMap();
        params.remove("aiToken");
        return params;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ResponseBody update;
        Intrinsics.checkNotNullParameter(chain, "chain");
        String oldUrl = chain.request().url().toString();
        // A prefix test on the full URL string: with a bare host as appBaseUrl, any URL beginning
        // with those characters matches.
        if (StringsKt.startsWith(oldUrl, appBaseUrl, false) || StringsKt.startsWith(oldUrl, phoneAiBaseUrl, false)) {
            Request.Builder builder = chain.request().newBuilder();
            // Clears the params left by an earlier request on this pooled thread before any new
            // ones can be set.
            this.requestBodyParams.remove();
            if (StringsKt.startsWith(oldUrl, appBaseUrl + "/phone/ai/", false)) {
                // For example appBaseUrl + "/phone/ai/call/v1/x" becomes phoneAiBaseUrl +
                // "/phone/ai/call/v1/x". The replace acts on every occurrence of appBaseUrl in the
                // string.
                builder.url(StringsKt.replace(oldUrl, appBaseUrl, phoneAiBaseUrl, false));
            }
            // The version name is looked up once and then reused from the static field for later
            // requests.
            if (MainThreadHelper.appVersion.length() == 0) {
                MainThreadHelper.appVersion = DeviceUtils.getVersionName(BaseApplication.Companion.getInstance());
            }
            // addHeader appends, whereas header replaces any appType, TraceCode or lang the caller
            // already set.
            builder.addHeader("aiVer", MainThreadHelper.appVersion).build();
            builder.header("appType", "1018");
            MainThreadHelper.requestCount = MainThreadHelper.requestCount + 1;
            StringBuilder sb = new StringBuilder();
            sb.append(System.currentTimeMillis());
            sb.append('_');
            sb.append(MainThreadHelper.requestCount);
            sb.append('_');
            sb.append(UUID.randomUUID());
            // Joins the time in milliseconds, the running request count and a random UUID, for
            // example "<millis>_5_<uuid>", and then Base64-encodes it without line breaks so it
            // fits in one header value.
            String physicalKey = sb.toString();
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] byteArray = physicalKey.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(byteArray, "getBytes(...)");
            builder.header("TraceCode", Base64.encodeToString(byteArray, Base64.NO_WRAP));
            // The language is resolved once when unset or empty and then reused.
            if (LanguageHelper.currentLanguage == null || LanguageHelper.currentLanguage.length() == 0) {
                LanguageHelper.currentLanguage = LanguageHelper.getSupportedLanguage(BaseApplication.Companion.getInstance());
            }
            builder.header("lang", LanguageHelper.currentLanguage);
            // A null token on the user becomes "", so the aiToken header is then sent empty and no
            // token is put into the body.
            if (MainThreadHelper.aiToken.length() == 0) {
                String power = BaseApplication.Companion.getInstance().getUser().getAiToken();
                if (power == null) {
                    power = "";
                }
                MainThreadHelper.aiToken = power;
            }
            // addHeader appends here, but the retry below uses header, which replaces all aiToken
            // values with the new token.
            builder.addHeader("aiToken", MainThreadHelper.aiToken).build();
            boolean isPost = Intrinsics.areEqual(chain.request().method(), "POST");
            // Only POSTs get the token in the body; GETs and other methods carry it in the header
            // alone.
            if (isPost && MainThreadHelper.aiToken.length() > 0) {
                RequestBody requestBody = addBodyToken(MainThreadHelper.aiToken, builder);
                if (requestBody != null) {
                    builder.post(requestBody);
                }
            }
            // These stream endpoints are returned before the body is read, since string() would
            // consume the whole stream before the caller saw any of it.
            if (StringsKt.contains(oldUrl, "/phone/ai/call/v1/summary/stream", false) || StringsKt.contains(oldUrl, "/phone/ai/call/v1/gptTrans/stream", false)) {
                return chain.proceed(builder.build());
            }
            Response response = chain.proceed(builder.build());
            if (response.body() != null) {
                ResponseBody check = response.body();
                Intrinsics.checkNotNull(check);
                // Only bodies whose media subtype is "json" are inspected. For example
                // "application/json; charset=utf-8" qualifies, while "text/plain" is returned
                // untouched at the end.
                if (check.contentType() != null && Intrinsics.areEqual(check.contentType().subtype(), "json")) {
                    ResponseBody type = response.body();
                    Intrinsics.checkNotNull(type);
                    MediaType it = type.contentType();
                    ResponseBody text = response.body();
                    Intrinsics.checkNotNull(text);
                    // string() reads and closes the original body, so every path that returns the
                    // first response must attach a new body built from bodyString.
                    String bodyString = text.string();
                    if (Intrinsics.areEqual(it != null ? it.subtype() : null, "json")) {
                        try {
                            Gson gson = new Gson();
                            BaseRes user1 = gson.fromJson(bodyString, BaseRes.class);
                            // A null parse, such as from an empty body, returns the response
                            // as received.
                            if (user1 == null) {
                                // Gson gives null for an empty body, so such a reply is returned
                                // without any error check.
                                return response.newBuilder().body(ResponseBody.Companion.create(bodyString, it)).build();
                            }
                            boolean share = false;
                            Integer errCode = user1.getErrCode();
                            if (errCode != null && errCode.intValue() == 101000003) {
                                share = true;
                            }
                            // These error codes fetch a new token and retry the request with it
                            if (share || ((errCode = user1.getErrCode()) != null && errCode.intValue() == 180100033)) {
                                BaseApplication.Companion companion = BaseApplication.Companion;
                                String token = AppSessionKt.refreshAiToken(companion.getInstance().getCommonService());
                                if (token != null) {
                                    builder.header("aiToken", token);
                                    if (Intrinsics.areEqual(chain.request().method(), "POST")) {
                                        RequestBody body = addBodyToken(token, builder);
                                        if (body != null) {
                                            builder.post(body);
                                        }
                                    }
                                    return chain.proceed(builder.build());
                                }
                                // When no new token comes back, the stored user token is cleared
                                // and a background job is started on the IO dispatcher. The
                                // original response is still returned, at the end of the try.
                                companion.getInstance().getUser().setAiToken("");
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenClearedJob(2, null));
                            } else {
                                // A non-null, non-zero errCode is logged and toasted unless the
                                // URL contains a skip path, and the list is searched from its last
                                // entry. For example, errCode 5 on a URL containing
                                // "/aiphone/face/button/" gets no log or toast here, but
                                // errorReported stays false, so the result check below still runs.
                                boolean errorReported = false;
                                if (user1.getErrCode() != null) {
                                    Integer errCode2 = user1.getErrCode();
                                    if (errCode2 == null || errCode2.intValue() != 0) {
                                        ListIterator iterator = this.skipPaths.listIterator(this.skipPaths.size());
                                        Object matchedPath = null;
                                        while (iterator.hasPrevious()) {
                                            Object previous = iterator.previous();
                                            if (StringsKt.contains(oldUrl, (String) previous, false)) {
                                                matchedPath = previous;
                                                break;
                                            }
                                        }
                                        if (matchedPath == null) {
                                            char[] charArray = LogTags.chars;
                                            Logger2.error("res.ErrCode:" + oldUrl + "-" + bodyParamsForLog() + "-" + bodyString);
                                            MainCoroutineDispatcher dispatchers = Dispatchers.getMain();
                                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerErrorToastLambda(2, null));
                                            errorReported = true;
                                        }
                                    }
                                }
                                if (!errorReported) {
                                    Integer result = user1.getResult();
                                    // Here errCode is null, 0 or on a skipped path, and any result
                                    // other than 1, null included, is logged without a toast.
                                    if (result == null || result.intValue() != 1) {
                                        char[] charArray2 = LogTags.chars;
                                        Logger2.error("res.Result:" + oldUrl + "-" + bodyParamsForLog() + "-" + bodyString);
                                    }
                                }
                            }
                        } catch (ConnectException ex) {
                            Object[] objArr3 = {ex};
                            char[] charArray3 = LogTags.chars;
                            Logger2.error(objArr3);
                            MainCoroutineDispatcher dispatchers2 = Dispatchers.getMain();
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkErrorToastLambda(2, null));
                        } catch (Exception it2) {
                            Object[] objArr4 = {it2};
                            char[] charArray4 = LogTags.chars;
                            Logger2.error(objArr4);
                        }
                    }
                    // The rebuilt body keeps the original media type, so callers read the same
                    // text and charset as the server sent.
                    update = ResponseBody.Companion.create(bodyString, it);
                    return response.newBuilder().body(update).build();
                }
            }
            // Reached when there is no body or it is not JSON; the response is returned untouched
            // because its body was never read.
            return response;
        }
        // Requests to any other host go on exactly as they came, with no headers or token added.
        return chain.proceed(chain.request());
    }
}
