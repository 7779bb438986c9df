package ai.braw.setting.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ai.braw.number.ServerLogin;
import app.databinding2.AbstractRenameBinding;
import app.databinding2.SettingsBindingBase;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The account screen's name row opens RenameActivity; the new name is
// saved to the server stand-in and shown on the account screen.
@RunWith(RobolectricTestRunner.class)
public class RenameAccountTest extends ServerLogin.WithServer {
    @Test
    public void newNameIsSavedAndShown() throws Exception {
        ServerLogin s = new ServerLogin();
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        ServerLogin.waitFor(() -> false);
        ((SettingsBindingBase) account.mBinding).logoutBar.performClick();
        Intent toRename = shadowOf(account).getNextStartedActivity();
        assertEquals(RenameActivity.class.getName(), toRename.getComponent().getClassName());

        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class, toRename).setup().get();
        ((AbstractRenameBinding) rename.mBinding).nameEditText.setText("Robin");
        ServerLogin.waitFor(() -> true);
        assertTrue("Save shows on the title bar", rename.findViewById(R.id.tvRight).isShown());
        rename.findViewById(R.id.tvRight).performClick();
        ServerLogin.waitFor(rename::isFinishing);
        assertEquals("Robin", s.user.name);

        AccountInfoActivity again = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        ServerLogin.waitFor(() -> "Robin".contentEquals(((SettingsBindingBase) again.mBinding).logoutBar.tvRightContent.getText()));
        assertEquals("Robin", ((SettingsBindingBase) again.mBinding).logoutBar.tvRightContent.getText().toString());
    }
}
