/*
 * Robolectric tests of the guide's last page, each starting from a cleared preference store.
 * guideAtLastPage launches the app, steps the guide to its final page and waits for the device
 * login to give the user an id. The other tests reuse it before pressing the go button or the
 * invitation link. The tests read outcomes from three sources: the activities the guide started,
 * the toasts it showed, and the JSON bodies the test server last received.
 */
package ai.braw.aiphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ai.braw.aiphone.guide.GiftSubscriptionForTargetCampaignActivity;
import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.aiphone.guide.InputInvitationCodeActivity;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.number.ServerLogin;
import app.binding4.ButtonPageBaseBinding;
import app.binding4.InputPageBaseBinding;
import app.network3.TokenInterceptor;
import app.util.ConfigStoreKt;
import com.aiphone.secondphonenumber.R;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The guide's end from the launcher (StartRunTest's walk; the daily reminder's cancel is checked there): a
// campaign's gift granted at the go button's invitation exchange, and the invitation-code page's exchange.
@RunWith(RobolectricTestRunner.class)
public class GuideEndTest extends ServerLogin.WithServer {
    /** The client config shows the guide's invitation link (invitationCodeShowType 1); the app fetches it at its start. */
    @BeforeClass
    public static void invitationLinkShown() {
        // Added once per class, before the app starts and fetches its client config.
        server.clientConfig.add("config", com.google.gson.JsonParser.parseString("{\"invitationConfig\":{\"invitationCodeShowType\":1}}"));
    }

    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    /** The guide from the launcher, walked with its continue button to its last page, its device login done. */
    public static GuideActivity guideAtLastPage() throws Exception {
        // Registers androidx startup's InitializationProvider under the app's authority so its
        // initializers run before the launch.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.aiphone.secondphonenumber.androidx-startup");
        GuideActivity guide = (GuideActivity) StartRunTest.next(StartRunTest.launch());
        // The guide opens on page 0, so count minus one clicks reach the last page; the idle after
        // each click lets the pager settle.
        for (int page = 1; page < guide.binding.getViewPager().getAdapter().getItemCount(); page++) {
            guide.binding.getBtnContinue().performClick();
            StartRunTest.idle();
        }
        // The device login runs in the background; the guide counts as ready only once the user
        // has an id.
        ServerLogin.waitFor(() -> !BaseApplication.Companion.getInstance().getUser().getUserId().isEmpty());
        return guide;
    }

    @Test
    public void giftGrantedAtTheExchangeShowsItsPageThenMain() throws Exception {
        JsonObject yearly = new JsonObject();
        yearly.addProperty("productId", "sub_yearly");
        yearly.addProperty("subscriptionPeriod", 5);
        // The server grants this yearly product to any exchange that sends the campaign name as
        // its code.
        server.campaignGifts.put("spring_gift", yearly);
        // The install's campaign, as the attribution (AdjustTracker.handleAttribution) stores it.
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "adCampaign", "spring_gift");
        GuideActivity guide = guideAtLastPage();
        guide.getPageTracker().getMBinding().goButton.performClick();
        Activity gift = StartRunTest.next(guide);
        assertEquals(GiftSubscriptionForTargetCampaignActivity.class, gift.getClass());
        // The go button's exchange must send the stored campaign as distributionCode.
        assertEquals("spring_gift", server.lastBodies.get("/aiphone/user/distribution/exchange").get("distributionCode").getAsString());
        // Only the gift page may have been started, and the guide itself finishes.
        assertNull("the gift page alone", shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
        ButtonPageBaseBinding page = (ButtonPageBaseBinding) ((GiftSubscriptionForTargetCampaignActivity) gift).getMBinding();
        assertEquals(gift.getString(R.string.subscription_gift_title, gift.getString(R.string.time_yearly)), page.titleText.getText().toString());
        page.startButton.performClick();
        // The gift page starts main through the application context, so the intent is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gift.isFinishing());
    }

    @Test
    public void invitationCodeTypedOnItsPageIsExchanged() throws Exception {
        // Signing in a second device creates a friend whose distributeCode is a valid code. The
        // store is then reset and the recorded exchange removed, so the null check below fails
        // only if this test sends one.
        String friendCode = server.users.get(ServerLogin.signIn("friend-device", "friend-token").getUserId()).distributeCode;
        FreshApp.reset();
        server.lastBodies.remove("/aiphone/user/distribution/exchange");
        GuideActivity guide = guideAtLastPage();
        guide.getPageTracker().getMBinding().invitationText.performClick();
        Activity first = StartRunTest.next(guide);
        assertEquals(InputInvitationCodeActivity.class, first.getClass());
        InputPageBaseBinding page = (InputPageBaseBinding) ((InputInvitationCodeActivity) first).getMBinding();

        // Blank input gives the error toast without contacting the server.
        page.inputText.setText("   ");
        page.actionButton.performClick();
        ServerLogin.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(first.getString(R.string.invitation_code_error), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBodies.get("/aiphone/user/distribution/exchange"));

        // The code goes out with its spaces removed, as NOSUCH1, and the server's error message is
        // shown as the toast.
        page.inputText.setText("NO SUCH 1");
        page.actionButton.performClick();
        ServerLogin.waitFor(() -> "invitation code not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("invitation code not found", ShadowToast.getTextOfLatestToast());
        assertEquals("NOSUCH1", server.lastBodies.get("/aiphone/user/distribution/exchange").get("distributionCode").getAsString());

        // The page once more, as the guide's link opened it, with the friend's code.
        InputInvitationCodeActivity second = Robolectric.buildActivity(InputInvitationCodeActivity.class,
                first.getIntent()).setup().get();
        page = (InputPageBaseBinding) second.getMBinding();
        page.inputText.setText(friendCode);
        page.actionButton.performClick();
        ServerLogin.waitFor(() -> second.getString(R.string.invitation_code_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(second.getString(R.string.invitation_code_success), ShadowToast.getTextOfLatestToast());
        assertEquals(friendCode, server.lastBodies.get("/aiphone/user/distribution/exchange").get("distributionCode").getAsString());
    }

    /** A user left with no id taps the go button: while a registration runs no spinner starts; a failed login stops it. */
    @Test
    public void goButtonSpinnerStopsWhenTheLoginFails() throws Exception {
        GuideActivity guide = guideAtLastPage();
        // Clearing the id makes the go button try to log in again.
        BaseApplication.Companion.getInstance().getUser().setUserId("");
        View go = guide.getPageTracker().getMBinding().goButton;
        TextView label = label(go);
        // While a registration is flagged as running, the click leaves the label visible, so no
        // spinner replaces it.
        BaseApplication.Companion.getInstance().setMIsUserReging(true);
        go.performClick();
        assertEquals(View.VISIBLE, label.getVisibility());
        BaseApplication.Companion.getInstance().setMIsUserReging(false);

        // With the server stopped the login fails, and the label must come back. The finally block
        // restarts the server and points the interceptor at its URL so later tests can reach it.
        server.stop();
        try {
            go.performClick();
            ServerLogin.waitFor(() -> label.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, label.getVisibility());
        } finally {
            server.start();
            TokenInterceptor.setBaseUrls(server.url(), server.url());
        }
    }

    /**
     * Depth-first search for the first TextView inside v, v itself included; returns null if there
     * is none.
     */
    private static TextView label(View v) {
        if (v instanceof TextView) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = label(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }
}
