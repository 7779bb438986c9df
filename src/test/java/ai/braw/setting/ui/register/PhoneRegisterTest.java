/*
 * Drives the phone-linking pager of BindPhoneActivity page by page. The static page helper forces
 * a layout so that the pager's fragments exist, and it picks one fragment by its position
 * argument. The tests type into that fragment's binding, press next, and then wait on the
 * activity's view model (country code, next-enabled flag, phone and code errors) and on the
 * server's issued SMS codes. A right code ends with the activity finishing and a
 * RegisterSuccessActivity intent. Bad input must leave the token, the server's mobile and the open
 * activity as they were.
 */
package ai.braw.setting.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ai.braw.aiphone.ui.MainActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.pickcc.CountryCodePickerActivity;
import ai.braw.common.model.UserInfo;
import ai.braw.number.ServerLogin;
import ai.braw.setting.ui.set.SettingListActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import app.binding2.DialogBaseBinding;
import app.databinding2.RegisterBindingBase;
import register.RegisterFragment;

// Settings -> linked number (BindPhoneActivity); the country picked in
// the country code picker comes back to the phone page; a phone number sends
// for an SMS code at the server stand-in, the code it issued signs the user in with that number,
// and the register-success screen follows, on to the main screen.
@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterTest extends ServerLogin.WithServer {
    /**
     * Returns the laid-out RegisterFragment whose position argument matches, or null when none has
     * a view yet; callers poll it inside waitFor. Position 2 is the page shown when the pager's
     * current item is 1.
     */
    static RegisterFragment page(BindPhoneActivity bind, int position) {
        View root = bind.getWindow().getDecorView();
        // An exact 1000 by 2000 measure and layout of the whole window lets the pager create and
        // attach its page views before anything is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        for (Fragment f : bind.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so a page that exists but isn't created yet
            // still gives null and the wait goes on.
            if (f instanceof RegisterFragment && f.getArguments().getInt("position") == position && f.getView() != null) {
                return (RegisterFragment) f;
            }
        }
        return null;
    }

    @Test
    public void phoneAndIssuedCodeSignIn() throws Exception {
        ServerLogin s = new ServerLogin();
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        settings.findViewById(R.id.linkedNumberOb).performClick();
        Intent toBind = shadowOf(settings).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().visible().get();
        ServerLogin.waitFor(() -> page(bind, 1) != null);
        RegisterFragment phonePage = page(bind, 1);
        // The phone field's country-code row opens the picker; the country picked comes back to the page.
        phonePage.getRegisterBinding().phoneEditText.getBinding().containerLayout.performClick();
        Intent toPicker = shadowOf(bind).getNextStartedActivity();
        assertEquals(CountryCodePickerActivity.class.getName(), toPicker.getComponent().getClassName());
        CountryCodePickerActivity picker = Robolectric.buildActivity(CountryCodePickerActivity.class, toPicker).setup().visible().get();
        // The picker is laid out at the same fixed size so that its RecyclerView binds rows; only
        // the rows bound at this size are searched.
        View list = picker.getWindow().getDecorView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        RecyclerView rows = picker.getIndexableLayout().recyclerView;
        // If no bound row reads exactly Canada +1, nothing is clicked and the finishing check
        // below fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().equals("Canada +1")) {
                rows.getChildAt(i).performClick();
                break;
            }
        }
        assertTrue(picker.isFinishing());
        // Robolectric doesn't pass results between activities built separately, so the picker's
        // result code and intent are handed to the bind activity by hand.
        shadowOf(bind).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ServerLogin.waitFor(() -> true);
        // The picked country must appear as the lower-case code ca in the view model and as +1 on
        // the field's label.
        assertEquals("ca", bind.getViewModel().getCountryCode().getValue());
        assertEquals("+1", phonePage.getRegisterBinding().phoneEditText.getBinding().labelView.getText().toString());

        phonePage.getRegisterBinding().phoneEditText.setText("2015550123");
        // Next is pressed only once the view model has enabled it for the typed number.
        ServerLogin.waitFor(() -> Boolean.TRUE.equals(bind.getViewModel().getNextEnabled().getValue()));
        phonePage.getRegisterBinding().nextButton.performClick();
        ServerLogin.waitFor(() -> page(bind, 2) != null && bind.getViewpager().getCurrentItem() == 1);
        // The server keys issued codes by the full number with its country code, here 1 followed
        // by the ten typed digits.
        String code = server.smsCodes.get("12015550123");
        assertEquals(4, code.length());

        RegisterFragment codePage = page(bind, 2);
        codePage.getRegisterBinding().verifyCodeView.getMEtInput().setText(code);
        ServerLogin.waitFor(() -> true);
        codePage.getRegisterBinding().nextButton.performClick();
        ServerLogin.waitFor(bind::isFinishing);

        Intent next = shadowOf(bind).getNextStartedActivity();
        assertNotNull("register success opened", next);
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        // The app's stored user must now carry the user id and token the server holds, so the
        // sign-in replaced the session.
        assertEquals(s.user.uid, user.getUserId());
        assertEquals(s.user.token, user.getAiToken());
        assertEquals("12015550123", s.user.mobile);

        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class, next).setup().get();
        success.findViewById(R.id.AIButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    // The rules the job rests on: a number that is no valid phone number sends no SMS and names the
    // error; a code other than the one issued is refused and leaves the user as it was.
    @Test
    public void badNumberOrWrongCodeIsRefused() throws Exception {
        ServerLogin s = new ServerLogin();
        // The token from before any attempt is kept, so the end of the test can prove that the
        // refused code changed nothing.
        String token = BaseApplication.Companion.getInstance().getUser().getAiToken();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("from", "Setting")).setup().visible().get();
        ServerLogin.waitFor(() -> page(bind, 1) != null);
        RegisterFragment phonePage = page(bind, 1);
        // Five digits are no valid number, so pressing next must set a phone error instead of
        // requesting a code.
        phonePage.getRegisterBinding().phoneEditText.setText("12345");
        ServerLogin.waitFor(() -> true);
        phonePage.getRegisterBinding().nextButton.performClick();
        ServerLogin.waitFor(() -> !bind.getViewModel().phoneError.getValue().isEmpty());
        assertEquals(bind.getString(R.string.please_check_the_phone_number), bind.getViewModel().phoneError.getValue());
        // No issued code's key may end in 12345, which shows that no SMS was requested for the bad
        // number.
        assertTrue(server.smsCodes.keySet().stream().noneMatch(phone -> phone.endsWith("12345")));

        phonePage.getRegisterBinding().phoneEditText.setText("2015550177");
        ServerLogin.waitFor(() -> Boolean.TRUE.equals(bind.getViewModel().getNextEnabled().getValue()));
        phonePage.getRegisterBinding().nextButton.performClick();
        ServerLogin.waitFor(() -> page(bind, 2) != null && bind.getViewpager().getCurrentItem() == 1);
        // The test expects the code issued for this number to be 0177, its last four digits, so
        // the 1234 typed below is a wrong code.
        assertEquals("0177", server.smsCodes.get("12015550177"));
        RegisterFragment codePage = page(bind, 2);
        codePage.getRegisterBinding().verifyCodeView.getMEtInput().setText("1234");
        ServerLogin.waitFor(() -> true);
        codePage.getRegisterBinding().nextButton.performClick();
        ServerLogin.waitFor(() -> !bind.getViewModel().getCodeError().getValue().isEmpty());
        assertEquals(bind.getString(R.string.verify_code_error), bind.getViewModel().getCodeError().getValue());
        // A refused code must leave the app's token as it was, the server's mobile unset and the
        // link page open.
        assertEquals(token, BaseApplication.Companion.getInstance().getUser().getAiToken());
        assertNull(s.user.mobile);
        assertFalse(bind.isFinishing());
    }

    // Back on the link page's first step asks to set the number up later; its one button closes the page.
    @Test
    public void setUpLaterButtonClosesTheLinkPage() throws Exception {
        new ServerLogin();
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        settings.findViewById(R.id.linkedNumberOb).performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(settings).getNextStartedActivity()).setup().visible().get();
        ServerLogin.waitFor(() -> page(bind, 1) != null);
        // Back may take more than one tap before the set-up-later dialog shows. At most three taps
        // are tried, and if none shows it, the lookup below gets a null dialog.
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog() == null; i++) {
            ((RegisterBindingBase) bind.mBinding).backgroundImage.performClick();
            ServerLogin.waitFor(() -> true);
        }
        DialogBaseBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.confirmView.performClick();
        assertTrue(bind.isFinishing());
    }
}
