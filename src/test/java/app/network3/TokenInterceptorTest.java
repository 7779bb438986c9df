package app.network3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.BaseRes;
import ai.braw.common.model.UserInfo;
import ai.braw.common.model.UserInfoReq;
import ai.braw.common.model.UserInfoRes;
import ai.braw.number.ServerLogin;
import app.di.AppComponent;
import app.di.InjectableApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import helper.MainThreadHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.AppServer;

/** TokenInterceptor on the app's client (app/di) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest extends ServerLogin.WithServer {
    private static final String INFO = "/aiphone/user/account/v1/info/get";

    @Test
    public void tokenAndHeadersGoOnlyToTheAppsServers() throws Exception {
        AppServer.User u = logIn();
        BaseRes<UserInfoRes> res = userInfo();
        assertEquals(u.uid, res.getData().getAiUid());
        Headers h = server.lastHeaders.get(INFO);
        assertEquals(u.token, h.getFirst("aiToken"));
        // The token is also written into the JSON body, not only into the header.
        assertEquals(u.token, server.lastBodies.get(INFO).get("aiToken").getAsString());
        assertEquals("1018", h.getFirst("appType"));
        assertNotNull(h.getFirst("aiVer")); // the manifest names no versionName yet: sent empty
        assertFalse(h.getFirst("lang").isEmpty());
        // The decoded TraceCode must be digits, an underscore, digits, an underscore and 36
        // lower-hex characters or dashes.
        String trace = new String(Base64.decode(h.getFirst("TraceCode"), Base64.NO_WRAP), StandardCharsets.UTF_8);
        assertTrue(trace, trace.matches("\\d+_\\d+_[0-9a-f-]{36}"));

        AppServer other = new AppServer().start();
        try {
            OkHttpClient client = (OkHttpClient) ((AppComponent) ((InjectableApplication) BaseApplication.Companion.getInstance())
                    .generatedComponent()).okHttpClient.get();
            // another host gets the request as it was: no token
            String reg = "/aiphone/user/device/v1/reg";
            client.newCall(new Request.Builder().url(other.url() + reg)
                    .post(RequestBody.create("{\"aiDevice\":\"x\"}", MediaType.parse("application/json"))).build()).execute().close();
            assertNull(other.lastHeaders.get(reg).getFirst("aiToken"));
            assertFalse(other.lastBodies.get(reg).has("aiToken"));
            // "/phone/ai/" paths of the app base go to the voice base
            TokenInterceptor.phoneAiBaseUrl = other.url();
            String voice = "/phone/ai/azure/v1/getK";
            client.newCall(new Request.Builder().url(server.url() + voice).get().build()).execute().close();
            assertTrue(other.lastHeaders.containsKey(voice));
            assertFalse(server.lastHeaders.containsKey(voice));
        } finally {
            TokenInterceptor.phoneAiBaseUrl = server.url();
            other.stop();
        }
    }

    @Test
    public void aRejectedTokenIsRenewedAndTheRequestRetried_aFailedRenewalLogsInAgain() throws Exception {
        AppServer.User u = logIn();
        String first = u.token;
        u.token = "expired-" + first; // the server no longer takes the app's token
        BaseRes<UserInfoRes> res = userInfo();
        assertEquals(u.uid, res.getData().getAiUid());
        assertNotEquals(first, u.token);
        assertEquals(u.token, MainThreadHelper.aiToken);
        assertEquals(u.token, server.lastHeaders.get(INFO).getFirst("aiToken"));

        u.token = "expired-again";
        // With the access token revoked as well, renewal fails and the caller gets TOKEN_INVALID
        // with no data.
        u.accToken = "revoked"; // the renewal fails too
        res = userInfo();
        assertEquals(AppServer.TOKEN_INVALID, (int) res.getErrCode());
        assertNull(res.getData());
        // the app then logs in again by itself and holds the new token
        ServerLogin.idleUntil(400, 25, () -> u.token.equals(MainThreadHelper.aiToken));
        assertEquals(u.token, MainThreadHelper.aiToken);
        assertEquals(u.token, BaseApplication.Companion.getInstance().getUser().getAiToken());
    }

    @Test
    public void theFirstRequestBeforeAnyTokenIsCachedCarriesTheUsersTokenInItsHeader() throws Exception {
        AppServer.User u = logIn();
        // With the cached token empty, the header must carry the token stored on the app's user.
        MainThreadHelper.aiToken = ""; // as at the app's start: the token is still only the user's
        userInfo();
        assertEquals(u.token, server.lastHeaders.get(INFO).getFirst("aiToken"));
    }

    /** A device user registered and logged in at the stand-in, held by the app as after its login. */
    private static AppServer.User logIn() throws Exception {
        // System.nanoTime makes each device name distinct, so each call registers a new user.
        String uid = post("/aiphone/user/device/v1/reg", "{\"aiDevice\":\"robo-" + System.nanoTime() + "\"}").get("aiUid").getAsString();
        JsonObject login = post("/aiphone/user/account/v1/contact/login", "{\"aiUid\":\"" + uid + "\"}");
        UserInfo info = new UserInfo();
        info.setUserId(uid);
        info.setAiToken(login.get("aiToken").getAsString());
        info.setAiAccToken(login.get("aiAccToken").getAsString());
        BaseApplication.Companion.getInstance().setUser(info);
        return server.users.get(uid);
    }

    @SuppressWarnings("unchecked")
    private static BaseRes<UserInfoRes> userInfo() throws Exception {
        ApiService api = BaseApplication.Companion.getInstance().getCommonService();
        // runBlocking waits for the suspending call and returns its response.
        return (BaseRes<UserInfoRes>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.getUserInfo(new UserInfoReq(true), c));
    }

    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // Only the response's data object is returned.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
