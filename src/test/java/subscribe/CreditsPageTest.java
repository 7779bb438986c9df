package subscribe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;

import app.billing.purchase.PlayBillingClient;
import app.network3.TokenInterceptor;
import com.aiphone.secondphonenumber.R;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 3 of the billing part: the credits page asks the store for the server's credit packs and
// shows the balance the server holds; its balance row opens the balance page with that balance.
@RunWith(RobolectricTestRunner.class)
public class CreditsPageTest {
    private static AppServer server;

    // Before the App starts (it builds the app's Retrofit in onCreate on TokenInterceptor's base URL).
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer().start();
        TokenInterceptor.setBaseUrls(server.url(), server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Billing pages are reached signed in: a device user of the server stand-in, with its token. */
    static void signIn(AppServer server) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/aiphone/user/device/v1/reg").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("{\"aiDevice\":\"credits-test\"}".getBytes(StandardCharsets.UTF_8));
        String uid = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .replaceAll(".*\"aiUid\":\"?(\\d+).*", "$1");
        server.users.get(uid).token = "credits-token";
        UserInfo user = new UserInfo();
        user.setUserId(uid);
        user.setAiToken("credits-token");
        BaseApplication.Companion.getInstance().setUser(user);
    }

    @Test
    public void creditPacksGoToTheStoreAndTheBalanceRowOpensTheBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest has no androidx.startup provider yet (see /work/notes/lead4/req-rS.md).
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        JsonObject pack = new JsonObject();
        pack.addProperty("productId", "Credit_100");
        pack.addProperty("type", "credit");
        server.products.add(pack);

        signIn(server);

        GetCreditsActivity.start(app, "test");
        GetCreditsActivity page = Robolectric.buildActivity(GetCreditsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !Collections.singletonList("credit_100").equals(PlayBillingClient.productIds); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Collections.singletonList("credit_100"), PlayBillingClient.productIds);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> page.getAssetsAndRefreshUI(cont));
        assertEquals("10.00", ((TextView) page.findViewById(R.id.num)).getText().toString());

        page.findViewById(R.id.number_cl).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YourBalanceActivity.class.getName(), next.getComponent().getClassName());
        YourBalanceActivity balance = Robolectric.buildActivity(YourBalanceActivity.class, next).setup().get();
        assertEquals("10.00", ((TextView) balance.findViewById(R.id.num)).getText().toString());
    }
}
