package service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.number.ServerLogin;
import app.binding4.MainBindingBase;
import app.ble.callbacks.MeFragment2;
import app.ui.binding2.ProfileBaseBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subscribe.ManageSubcriptionActivity;

// Member management, where the app starts it: the Me tab's plan entry asks the chat module
// (IAiChat.openMemberManagement), which opens the subscription management screen.
@RunWith(RobolectricTestRunner.class)
public class MemberManagementEntryTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void planEntryOpensMemberManagement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        nav.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        MeFragment2 me = (MeFragment2) nav.getHomeItems()[3].page;
        while (shadowOf(main).getNextStartedActivity() != null) { }

        ((ProfileBaseBinding) me.mBinding).ratioLayout.performClick();
        assertEquals(ManageSubcriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
