package ai.braw.setting.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import ai.braw.aiphone.FreshApp;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.common.model.UserInfoRes;
import ai.braw.number.ServerLogin;
import app.ble.callbacks.MeFragment2;
import app.databinding2.SettingsBindingBase;
import app.ui.binding2.ProfileBaseBinding;
import com.aiphone.secondphonenumber.R;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Me tab -> account; a number is bound while the page is open (the bind flow stores the
// server's user anew); linking Google, the sign-in stand-in answers "unavailable": the error is shown and the
// bound number stays, in the app and on the page.
@RunWith(RobolectricTestRunner.class)
public class GoogleLinkFailureTest extends ServerLogin.WithServer {
    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void failedLinkKeepsTheNumberAndShowsTheError() throws Exception {
        MeFragment2 me = FreshApp.openMeTab();
        ServerLogin s = new ServerLogin();
        ((ProfileBaseBinding) me.mBinding).secondLayout.performClick();
        Intent toAccount = shadowOf(me.requireActivity()).getNextStartedActivity();
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class, toAccount).setup().get();
        SettingsBindingBase page = (SettingsBindingBase) account.mBinding;
        ServerLogin.waitFor(() -> false);

        s.user.mobile = "+12015550123";
        // the app's user object itself takes the server's info (the app's own background writes store that object,
        // so none of them puts back a user without the number)
        UserInfo bound = BaseApplication.Companion.getInstance().getUser();
        bound.setExtInfo(new Gson().fromJson(s.post("/aiphone/user/account/v1/info/get", "{}").get("data"), UserInfoRes.class));
        BaseApplication.Companion.getInstance().setUser(bound);
        ServerLogin.waitFor(() -> page.notificationBar.tvRightContent.getText().length() > 0);
        String shown = page.notificationBar.tvRightContent.getText().toString();
        assertEquals("2015550123", shown.replaceAll("\\D", "").substring(1));

        page.phoneBar.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.signInGoogleLl).performClick();
        ServerLogin.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("sign-in service unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals("2015550123", BaseApplication.Companion.getInstance().getUser().getLocalNumber());
        assertEquals(shown, page.notificationBar.tvRightContent.getText().toString());
        assertFalse(Boolean.TRUE.equals(account.getAccountInfoVm().getShowLoading().getValue()));
    }
}
