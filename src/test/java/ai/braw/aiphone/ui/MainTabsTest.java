/*
 * Opens MainActivity directly, or from the launcher for the Me tab card, then taps the bottom
 * navigation's children. After each tap it checks the pager index, the resumed fragment in the
 * navigation's home items and the selected child. The child index matches the pager index for tabs
 * 0, 2 and 3, while child 1 starts NewZalvoNiaActivity instead of paging. The number card test
 * binds numbers at the test server after launch and waits for the Me tab's list to show them.
 */
package ai.braw.aiphone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import ai.braw.aichat.ui.InBoxFragment;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.number.ServerLogin;
import app.binding4.MainBindingBase;
import app.ble.callbacks.MeFragment2;
import app.ui.binding2.ProfileBaseBinding;
import app.util.PhoneNumberUtils2;
import notification.NumberItemViewHolder;
import app.callrecord.AiCallRecordFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The main screen's bottom navigation: tapping a tab shows that tab's fragment in the pager; the
// face-to-face tab opens its own screen and the pager stays where it was.
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    /**
     * Advances the main looper's clock by 600 ms and runs what falls due, so delayed work posted
     * by a tab change has run before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void tappingATabShowsItsFragment() {
        // As StartNavigationAction opens it after the login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        assertTrue(nav.getHomeItems()[0].page instanceof AiCallRecordFragment);
        assertTrue(nav.getHomeItems()[0].page.isResumed());

        nav.getChildAt(2).performClick();
        idle();
        assertEquals(2, main.viewpager.getCurrentItem());
        assertTrue(nav.getHomeItems()[2].page instanceof InBoxFragment);
        assertTrue(nav.getHomeItems()[2].page.isResumed());
        assertTrue(nav.getChildAt(2).isSelected());

        nav.getChildAt(3).performClick();
        idle();
        assertEquals(3, main.viewpager.getCurrentItem());
        assertTrue(nav.getHomeItems()[3].page.isResumed());

        // Drains the started-activity queue so the read below sees only what the face-to-face tap
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        nav.getChildAt(1).performClick();
        idle();
        assertEquals(3, main.viewpager.getCurrentItem());
        assertTrue(nav.getChildAt(3).isSelected());
        assertEquals(NewZalvoNiaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // From the launcher, two numbers bound at the server (as the number chooser binds them):
    // the Me tab, shown again, lists both on its number card above its add row.
    @Test
    public void meTabCardListsTheBoundNumbers() throws Exception {
        ServerLogin login = new ServerLogin();
        MainActivity main = FreshApp.mainFromLauncher();
        String[] bound = {"12015550147", "12015550148"};
        for (String number : bound) login.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"" + number + "\"}");
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        nav.getChildAt(3).performClick();
        ServerLogin.waitFor(() -> nav.getHomeItems()[3].page.isResumed());
        RecyclerView card = ((ProfileBaseBinding) ((MeFragment2) nav.getHomeItems()[3].page).mBinding).getManageNumbersBinding().recyclerView;
        // Three rows: the two bound numbers and the add row.
        ServerLogin.waitFor(() -> card.getAdapter().getItemCount() == 3);
        // Measuring and laying out the list makes it bind view holders, because
        // findViewHolderForAdapterPosition returns null for positions not laid out. measure(0, 0)
        // passes UNSPECIFIED specs before the 1000 by 2000 pixel layout.
        card.measure(0, 0);
        card.layout(0, 0, 1000, 2000);
        assertEquals(3, card.getAdapter().getItemCount());
        java.util.Set<String> shown = new java.util.HashSet<>();
        // Only positions 0 and 1 hold numbers; they go into a set so the card's order does not
        // matter.
        for (int i = 0; i < 2; i++) {
            shown.add(((NumberItemViewHolder) card.findViewHolderForAdapterPosition(i)).binding.textTitle.getText().toString());
        }
        // The expected texts go through the same formatter with its second argument false, so the
        // check is on which numbers show, not on their format.
        assertEquals(java.util.Set.of(PhoneNumberUtils2.formatInternational(bound[0], false),
                PhoneNumberUtils2.formatInternational(bound[1], false)), shown);
    }
}
