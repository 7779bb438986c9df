// Test of the stand-in for the app's own server (stubs.server.AppServer) by itself, over HTTP.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppServerTest {
    private AppServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void setUp() throws Exception {
        server = new AppServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        if (token != null) {
            b.header("aiToken", token);
        }
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void registerLoginBindNumberAndPayNothing() throws Exception {
        String uid = post("/aiphone/user/device/v1/reg", null, "{\"aiDevice\":\"dev1\"}")
                .getAsJsonObject("data").get("aiUid").getAsString();
        JsonObject login = post("/aiphone/user/account/v1/contact/login", null, "{\"aiUid\":\"" + uid + "\"}");
        assertEquals(1, login.get("Result").getAsInt());
        String token = login.getAsJsonObject("data").get("aiToken").getAsString();

        assertEquals(uid, post("/aiphone/user/account/v1/info/get", token, "{}")
                .getAsJsonObject("data").get("aiUid").getAsString());
        assertEquals(AppServer.TOKEN_INVALID, post("/aiphone/user/account/v1/info/get", "nope", "{}").get("ErrCode").getAsInt());

        String phNum = post("/aiphone/number/sell/list", token, "{\"ac\":\"415\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("phNum").getAsString();
        assertEquals(1, post("/aiphone/number/lock", token, "{\"phNum\":\"" + phNum + "\"}").get("Result").getAsInt());
        post("/aiphone/number/user/phone/bind", token, "{\"phNum\":\"" + phNum + "\"}");
        assertTrue(post("/aiphone/number/user/phone/list", token, "").toString().contains(phNum));

        post("/phone/ai/call/v1/apply", token, "{\"targNum\":{\"reNum\":\"15550001\"},\"calernum\":{\"reNum\":\"" + phNum + "\"}}");
        assertEquals(AppServer.START_CREDITS - AppServer.CALL_COST,
                post("/aiphone/callplan/assets", token, "").getAsJsonObject("data").get("apCreNum").getAsDouble(), 1e-9);
        assertTrue(post("/phone/ai/call/v1/cdr/list", token, "{}").toString().contains("15550001"));

        assertFalse(post("/appct/aiphone/dlv", token, "{}").get("Result").getAsInt() == 1);
    }
}
