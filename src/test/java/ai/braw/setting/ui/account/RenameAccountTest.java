/*
 * Runs two flows on the account screen against the server that ServerLogin.WithServer sets up:
 * renaming through the logoutBar row, and logging out through the versionText row's dialog. Each
 * test first creates a ServerLogin, whose user record is what the checks read. It then opens
 * AccountInfoActivity directly and gives it time through waitFor before the first click.
 */
package ai.braw.setting.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.number.ServerLogin;
import androidx.databinding.DataBindingUtil;
import app.binding2.BaseDialogBinding;
import app.databinding2.AbstractRenameBinding;
import app.databinding2.SettingsBindingBase;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The account screen's name row opens RenameActivity; the new name is
// saved to the server stand-in and shown on the account screen.
@RunWith(RobolectricTestRunner.class)
public class RenameAccountTest extends ServerLogin.WithServer {
    @Test
    public void newNameIsSavedAndShown() throws Exception {
        ServerLogin s = new ServerLogin();
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // The condition never holds, so this call ends only at waitFor's own limit, which gives
        // the screen's start-up work time to run before the first click.
        ServerLogin.waitFor(() -> false);
        ((SettingsBindingBase) account.mBinding).logoutBar.performClick();
        Intent toRename = shadowOf(account).getNextStartedActivity();
        assertEquals(RenameActivity.class.getName(), toRename.getComponent().getClassName());

        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class, toRename).setup().get();
        ((AbstractRenameBinding) rename.mBinding).nameEditText.setText("Robin");
        ServerLogin.waitFor(() -> true);
        assertTrue("Save shows on the title bar", rename.findViewById(R.id.tvRight).isShown());
        rename.findViewById(R.id.tvRight).performClick();
        // The rename screen closes itself once saving is done, so the server's name is read only
        // after it is finishing.
        ServerLogin.waitFor(rename::isFinishing);
        assertEquals("Robin", s.user.name);

        // A fresh account screen is built so that the shown name comes from a new load and not
        // from the first screen's state.
        AccountInfoActivity again = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        ServerLogin.waitFor(() -> "Robin".contentEquals(((SettingsBindingBase) again.mBinding).logoutBar.tvRightContent.getText()));
        assertEquals("Robin", ((SettingsBindingBase) again.mBinding).logoutBar.tvRightContent.getText().toString());
    }

    @Test
    public void logOutDialogsCancelKeepsTheSessionAndLogOutEndsIt() throws Exception {
        ServerLogin s = new ServerLogin();
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        ServerLogin.waitFor(() -> false);
        ((SettingsBindingBase) account.mBinding).versionText.performClick();
        ServerLogin.waitFor(() -> true);
        // The dialog's bound root is found through its customView child; the lookup is repeated
        // below because the second click shows a new dialog.
        BaseDialogBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.cancelView.performClick();
        ServerLogin.waitFor(() -> false);
        // Cancel must leave the server's token in place, so the session is still open for the
        // second attempt.
        assertNotNull(s.user.token);

        ((SettingsBindingBase) account.mBinding).versionText.performClick();
        ServerLogin.waitFor(() -> true);
        dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.confirmView.performClick();
        // peek leaves the intent queued, so the check below can still take it with
        // getNextStartedActivity.
        ServerLogin.waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertNull(s.user.token);
        assertEquals(GuideActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }
}
