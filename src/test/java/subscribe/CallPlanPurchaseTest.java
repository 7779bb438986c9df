package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import app.billing.ProductInfoHolder;
import app.binding4.MainBindingBase;
import app.ble.callbacks.MeFragment2;
import app.subscribe.SubscribeAdapter2;
import app.ui.binding2.ProfileBaseBinding;
import com.aiphone.secondphonenumber.R;
import com.android.billingclient.api.ProductDetails;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// With the server's AI call plans, the Me tab's plan card (a user outside the subscription
// config's high-price regions counts as low-price) opens the AI call page; the plan row tapped becomes the
// selected plan (its row looks selected, the notes show its price), and Buy orders that plan, which the store leaves unpaid.
@RunWith(RobolectricTestRunner.class)
public class CallPlanPurchaseTest extends ServerLogin.WithServer {
    private static int rowColor(android.view.View row) {
        return ((android.graphics.drawable.GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void aTappedCallPlanIsTheOneBoughtAndLeftUnpaid() throws Exception {
        for (String id : new String[] {"call_week", "call_month"}) {
            JsonObject plan = new JsonObject();
            plan.addProperty("productId", id);
            plan.addProperty("type", "callPlan");
            server.products.add(plan);
        }
        // From the launcher (the guide walked, the next launch logs in and loads the server's plans), the Me tab.
        MainActivity main = FreshApp.mainFromLauncher();
        ServerLogin.idleUntil(100, 50, () -> !ProductInfoHolder.productList.isEmpty());
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        nav.getChildAt(3).performClick();
        ServerLogin.waitFor(() -> nav.getHomeItems()[3].page.isResumed());
        ((ProfileBaseBinding) ((MeFragment2) nav.getHomeItems()[3].page).mBinding).frameLayout.performClick();
        Intent[] next = new Intent[1];
        ServerLogin.idleUntil(100, 50, () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(AICallSubcriptionActivity.class.getName(), next[0].getComponent().getClassName());
        AICallSubcriptionActivity page = Robolectric.buildActivity(AICallSubcriptionActivity.class, next[0]).setup().get();
        RecyclerView rows = page.binding.productRecycler;
        ServerLogin.idleUntil(100, 50, () -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        SubscribeAdapter2 plans = (SubscribeAdapter2) rows.getAdapter();
        assertEquals(2, rows.getChildCount());
        int tap = plans.dataSet.indexOf(page.getSelectedProduct()) == 0 ? 1 : 0;
        ProductDetails tapped = (ProductDetails) plans.dataSet.get(tap);

        ServerLogin.waitFor(() -> true);
        rows.getChildAt(tap).performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The tapped row looks selected: its background draws another colour than the other row's.
        assertTrue(rows.getChildAt(tap).isSelected());
        assertNotEquals(rowColor(rows.getChildAt(1 - tap)), rowColor(rows.getChildAt(tap)));
        assertEquals(tapped.getProductId(), page.getSelectedProduct().getProductId());
        assertEquals(tap, page.getSelectedIndex());
        TextView price = new TextView(page);
        page.bindProductPrice(price, tapped);
        assertEquals(price.getText().toString(), page.getNotesText().getText().toString());

        page.findViewById(R.id.txt_continue).performClick();
        ServerLogin.idleUntil(100, 50, () -> PlanCardPurchaseTest.logged("apPayCancel"));
        assertTrue("the store's answer: not paid", PlanCardPurchaseTest.logged("apPayCancel"));
        assertEquals(1, server.orders.size());
        JsonObject order = server.orders.values().iterator().next();
        assertTrue(order.get("request").toString().contains(tapped.getProductId()));
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(BaseApplication.Companion.getInstance().getUser().hasEffectiveSubscribe());
        assertFalse(page.isFinishing());
    }
}
