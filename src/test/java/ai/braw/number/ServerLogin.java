package ai.braw.number;

import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import app.network3.TokenInterceptor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import helper.MainThreadHelper;
import stubs.server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the server stand-in, started and pointed at in @BeforeClass (the App builds its Retrofit
 * on TokenInterceptor's base URL in onCreate), and a fresh device user logged in for each test.
 */
public final class ServerLogin {
    private static AppServer shared;
    public final AppServer server = shared;
    public final AppServer.User user;

    /** For @BeforeClass: before the App starts. */
    public static void start() throws Exception {
        shared = new AppServer().start();
        TokenInterceptor.setBaseUrls(shared.url(), shared.url());
    }

    /** For @AfterClass. */
    public static void stop() {
        shared.stop();
    }

    public ServerLogin() throws Exception {
        String uid = post("/aiphone/user/device/v1/reg", "{\"aiDevice\":\"robo-device\"}").getAsJsonObject("data").get("aiUid").getAsString();
        String token = post("/aiphone/user/account/v1/contact/login", "{\"aiUid\":\"" + uid + "\"}").getAsJsonObject("data").get("aiToken").getAsString();
        user = server.users.get(uid);
        UserInfo info = BaseApplication.Companion.getInstance().getUser();
        info.setAiToken(token);
        MainThreadHelper.aiToken = token;
        // The account info the app keeps after logging in (AppSession's user info load).
        info.setExtInfo(new com.google.gson.Gson().fromJson(post("/aiphone/user/account/v1/info/get", "{}").get("data"),
                ai.braw.common.model.UserInfoRes.class));
        BaseApplication.Companion.getInstance().setUser(info);
    }

    /** A POST the way the app sends it (token in the body). */
    public JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (!MainThreadHelper.aiToken.isEmpty()) c.setRequestProperty("aiToken", MainThreadHelper.aiToken);
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) { return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject(); }
    }

    /**
     * Runs the main looper until the condition holds (the app's requests answer on OkHttp threads),
     * then lets 600 ms of app time pass, as a user would before the next tap (the app's click
     * listeners drop taps within 500 ms of the last one).
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
