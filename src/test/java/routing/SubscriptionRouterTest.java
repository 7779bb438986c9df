package routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.CampaignSubConfig;
import ai.braw.common.model.GuideConfig;
import ai.braw.common.model.PageConfig;
import ai.braw.common.model.SubscriptionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The rules the guide's routing rests on (SubscriptionRouter.resolveRouting): the main screen already open,
// a redeemed AI call, the guide config's subscribe switch, the ad campaign's page config by display type,
// and without a campaign the stored client type.
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRouterTest {
    private static SubscriptionConfig subscription;

    private static RoutingType route(boolean mainOpen, int redeemType, int needSub, String campaign, int clientType) {
        GuideConfig guide = new GuideConfig();
        guide.setNeedIntoSubscribePage(needSub);
        Application app = RuntimeEnvironment.getApplication();
        // set again for each route: the app's start replaces its config object once the cached one is read
        BaseApplication.Companion.getInstance().getAppConfig().setSubscriptionConfig(subscription);
        return new SubscriptionRouter().resolveRouting(
                new RoutingContext(app, guide, campaign, "1", mainOpen, redeemType, clientType), false).routingType;
    }

    @Test
    public void routesByMainScreenRedeemGuideCampaignAndClientType() {
        subscription = new SubscriptionConfig();
        subscription.setCampaignSubConfig(Arrays.asList(
                new CampaignSubConfig("design", Collections.singletonList(new PageConfig(25, 100, 0, null))),
                new CampaignSubConfig("gift", Collections.singletonList(new PageConfig(3, 100, 0, null))),
                new CampaignSubConfig("other", Collections.singletonList(new PageConfig(26, 100, 0, null)))));

        assertEquals(RoutingType.DEFAULT_SUBSCRIPTION, route(true, 0, 1, "", 0));
        assertEquals(RoutingType.AI_CALL_SUBSCRIPTION, route(false, 2, 1, "", 0));
        assertEquals(RoutingType.HOME_PAGE, route(false, 0, 0, "design", 0));
        assertEquals(RoutingType.DESIGN_TRIAL_SUBSCRIPTION, route(false, 0, 1, "design", 0));
        assertEquals(RoutingType.GIFT_SUBSCRIPTION, route(false, 0, 1, "gift", 0));
        assertEquals(RoutingType.CREDIT_SUBSCRIPTION, route(false, 0, 1, "other", 0));
        assertEquals(RoutingType.NUMBER_DIALOG, route(false, 0, 1, "", 9));
        assertEquals(RoutingType.CREDIT_SUBSCRIPTION, route(false, 0, 1, "", 7));
        assertEquals(RoutingType.GIFT_SUBSCRIPTION, route(false, 0, 1, "", 5));
        assertEquals(RoutingType.DEFAULT_SUBSCRIPTION, route(false, 0, 1, "", 0));

        // With the settings screen under the main screen nothing opens; the page that asked closes.
        Robolectric.buildActivity(ai.braw.setting.ui.set.SettingListActivity.class).setup();
        SubscriptionRoutingResult fromSettings = new SubscriptionRouter().resolveRouting(new RoutingContext(
                RuntimeEnvironment.getApplication(), new GuideConfig(), "", "1", true, 0, 0), false);
        assertEquals(RoutingType.NONE, fromSettings.routingType);
        assertTrue(fromSettings.shouldFinishCurrentPage);
        GuideConfig intoSubscribe = new GuideConfig();
        intoSubscribe.setNeedIntoSubscribePage(1);
        assertFalse(new SubscriptionRouter().resolveRouting(new RoutingContext(
                RuntimeEnvironment.getApplication(), intoSubscribe, "", "1", false, 0, 0), false).shouldFinishCurrentPage);
    }
}
