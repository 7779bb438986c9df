package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ChargeHistoryMonth;
import ai.braw.number.ServerLogin;
import androidx.recyclerview.widget.RecyclerView;
import app.subscribe.flow.BalanceUseAdapter;

import app.billing.purchase.PlayBillingClient;
import com.aiphone.secondphonenumber.R;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The credits page asks the store for the server's credit packs, lists them with
// the store's prices, a pack bought is left unpaid by the store (the balance stays), and it shows the balance
// the server holds; its balance row opens the balance page with that balance; the
// balance use page lists the server's charge history by month (the stand-in's start credits).
@RunWith(RobolectricTestRunner.class)
public class CreditsPageTest extends ServerLogin.WithServer {

    private static boolean logged(String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(part)) return true;
        }
        return false;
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

        ServerLogin.signIn("credits-test", "credits-token");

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

        // The store (the Play Billing stand-in) answers the pack with its price; buying it starts the purchase
        // flow, which the store answers unpaid: the order stays unpaid and the balance as it was.
        RecyclerView packs = page.findViewById(R.id.product_recyclerview);
        ServerLogin.idleUntil(100, 50, () -> packs.getAdapter() != null);
        packs.measure(0, 0);
        packs.layout(0, 0, 1000, 2000);
        View row = packs.getLayoutManager().findViewByPosition(0);
        assertEquals("100 credits", ((TextView) row.findViewById(R.id.plan_txt)).getText().toString());
        assertEquals("$1.99", ((TextView) row.findViewById(R.id.price_txt)).getText().toString());
        row.performClick();
        ServerLogin.idleUntil(100, 50, () -> logged("apPayCancel"));
        assertTrue(logged("apPayCancel"));
        assertEquals(1, server.orders.size());
        assertFalse(server.orders.values().iterator().next().get("paid").getAsBoolean());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> page.getAssetsAndRefreshUI(cont));
        assertEquals("10.00", ((TextView) page.findViewById(R.id.num)).getText().toString());

        page.findViewById(R.id.number_cl).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YourBalanceActivity.class.getName(), next.getComponent().getClassName());
        YourBalanceActivity balance = Robolectric.buildActivity(YourBalanceActivity.class, next).setup().get();
        assertEquals("10.00", ((TextView) balance.findViewById(R.id.num)).getText().toString());

        YourBalanceUseActivity use = Robolectric.buildActivity(YourBalanceUseActivity.class,
                new Intent(balance, YourBalanceUseActivity.class)).setup().get();
        BalanceUseAdapter history = (BalanceUseAdapter) ((RecyclerView) use.findViewById(R.id.info)).getAdapter();
        ServerLogin.idleUntil(100, 50, () -> !history.items.isEmpty());
        assertEquals(1, history.items.size());
        assertEquals(1, ((ChargeHistoryMonth) history.items.get(0)).getItems().size());
    }
}
