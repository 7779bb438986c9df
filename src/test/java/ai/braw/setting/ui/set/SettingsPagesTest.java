package ai.braw.setting.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;

import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.number.ServerLogin;
import ai.braw.setting.ui.notification.NotificationSetActivity;
import app.databinding2.AbstractNotificationSettingsBinding;
import app.databinding2.RatesBaseBinding;
import androidx.databinding.DataBindingUtil;
import app.binding2.BaseDialogBinding;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The settings pages (the language is LanguageSettingTest): settings -> privacy policy opens
// the in-app web page on its address and title; settings -> rates, the country row opens the
// country search and the country it answers is the one the rates screen shows; settings ->
// notifications, the message-preview switch is saved to the server.
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest extends ServerLogin.WithServer {
    @Test
    public void privacyPageAndRatesCountry() throws Exception {
        ServerLogin s = new ServerLogin();
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        settings.findViewById(R.id.privacyPoclicyOb).performClick();
        Intent toWeb = shadowOf(settings).getNextStartedActivity();
        AiWebViewActivity web = Robolectric.buildActivity(AiWebViewActivity.class, toWeb).setup().get();
        // The web page must load exactly the url extra the settings list put on the intent,
        // compared through the shadow WebView's last loaded URL.
        assertEquals(toWeb.getStringExtra("url"), shadowOf(web.getWebView()).getLastLoadedUrl());
        assertEquals(settings.getString(R.string.privacy_policy), web.pageTitle);

        settings.findViewById(R.id.ratesOb).performClick();
        Intent toRates = shadowOf(settings).getNextStartedActivity();
        ActivityController<RatesActivity> ratesController = Robolectric.buildActivity(RatesActivity.class, toRates).setup();
        RatesActivity rates = ratesController.get();
        ((RatesBaseBinding) rates.mBinding).clSelectCountry.performClick();
        // The rates screen starts the search for a result, so its intent is read from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        Intent toSearch = shadowOf(rates).getNextStartedActivityForResult().intent;
        assertEquals(SearchTransActivity.class.getName(), toSearch.getComponent().getClassName());
        assertEquals(3, toSearch.getIntExtra(SearchTransActivity.SEARCH_TYPE, -1));
        // The result goes straight to the rates activity with the country name under RESULT and
        // the REQCODE extra beside it, and the view model's countryName must then hold that name.
        shadowOf(rates).receiveResult(toSearch, Activity.RESULT_OK,
                new Intent().putExtra("RESULT", "Canada").putExtra("REQCODE", 1003));
        assertEquals("Canada", rates.getVM().countryName.getValue());

        // Settings -> notifications: the message-preview switch shows what the server holds; turned
        // off, it is saved there.
        settings.findViewById(R.id.notificationSetOb).performClick();
        Intent toNotification = shadowOf(settings).getNextStartedActivity();
        NotificationSetActivity notification = Robolectric.buildActivity(NotificationSetActivity.class, toNotification).setup().get();
        CompoundButton preview = ((AbstractNotificationSettingsBinding) notification.mBinding).showMsgPreviewOb.findViewById(R.id.ivSwitch);
        // The switch must first show the server's value as on; a click before that would toggle
        // from the wrong state.
        ServerLogin.waitFor(preview::isChecked);
        preview.performClick();
        ServerLogin.waitFor(() -> s.user.msgPre == 0);
        assertEquals(0, s.user.msgPre);
        assertFalse(notification.getViewModel().getShowMsgPreview().getValue());
    }

    @Test
    public void logOutEndsTheSessionAtTheServer() throws Exception {
        ServerLogin s = new ServerLogin();
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        settings.findViewById(R.id.logOffTv).performClick();
        ServerLogin.waitFor(() -> true);
        // The dialog's binding is found from its customView child, and its confirm view is clicked
        // to accept logging out.
        BaseDialogBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.confirmView.performClick();
        // The wait lasts until some start is recorded, and peekNextStartedActivity leaves that
        // intent in place for the assertion below to consume.
        ServerLogin.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertNull(s.user.token);
        assertEquals(GuideActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
