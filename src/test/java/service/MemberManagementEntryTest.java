package service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.number.ServerLogin;
import app.ble.callbacks.MeFragment2;
import app.ui.binding2.ProfileBaseBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        MeFragment2 me = FreshApp.openMeTab();
        MainActivity main = (MainActivity) me.requireActivity();

        ((ProfileBaseBinding) me.mBinding).ratioLayout.performClick();
        assertEquals(ManageSubcriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
