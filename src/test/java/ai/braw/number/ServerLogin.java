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

    /** For @BeforeClass: before the App starts. Returns the stand-in. */
    public static AppServer start() throws Exception {
        shared = new AppServer().start();
        TokenInterceptor.setBaseUrls(shared.url(), shared.url());
        return shared;
    }

    /** For @AfterClass. */
    public static void stop() {
        shared.stop();
    }

    /** A test class that extends this has the stand-in started before the App (start()) and stopped after the class. */
    public abstract static class WithServer {
        protected static AppServer server;

        @org.junit.BeforeClass
        public static void startServer() throws Exception {
            server = start();
        }

        @org.junit.AfterClass
        public static void stopServer() {
            stop();
        }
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

    /**
     * Without the login requests: a device registered at the stand-in, given this token there, and held
     * by the app as its user (user id and token only). Returns that user.
     */
    /** {@link #signIn}, the user holding one own number (the sender of its chats) and 10 credits. */
    public static UserInfo signInWithNumber(String device, String token, String number) throws Exception {
        UserInfo user = signIn(device, token);
        user.setCreditNum("10");
        ai.braw.common.model.PhoneNums own = new ai.braw.common.model.PhoneNums();
        own.setPhNum(number);
        user.getNumberList().add(own);
        ai.braw.common.model.phoneDetailRespInfo detail = new ai.braw.common.model.phoneDetailRespInfo();
        detail.setPhNum(number);
        user.getPhoneDetailList().add(detail);
        BaseApplication.Companion.getInstance().setUser(user);
        return user;
    }

    public static UserInfo signIn(String device, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(shared.url() + "/aiphone/user/device/v1/reg").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"aiDevice\":\"" + device + "\"}").getBytes(StandardCharsets.UTF_8));
        String uid = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"aiUid\":\"?(\\d+).*", "$1");
        shared.users.get(uid).token = token;
        UserInfo user = new UserInfo();
        user.setUserId(uid);
        user.setAiToken(token);
        BaseApplication.Companion.getInstance().setUser(user);
        return user;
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
        runUntil(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lets app time pass on the main looper, 25 ms at a time (at most 5 s), until the condition holds. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Runs what is due on the main looper, then sleeps ms (at most times rounds), until the condition holds. */
    public static void idleUntil(int times, long ms, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < times && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(ms);
        }
    }
}
