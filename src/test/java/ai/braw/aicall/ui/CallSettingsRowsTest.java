package ai.braw.aicall.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import ai.braw.setting.ui.set.CallSettingActivity;
import ai.braw.setting.ui.set.RatesActivity;
import app.databinding2.OptionBarsBindingBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The call settings: the AI call settings row opens its page, the rates row the rates page.
@RunWith(RobolectricTestRunner.class)
public class CallSettingsRowsTest {
    @Test
    public void rowsOpenTheirPages() throws Exception {
        CallSettingActivity settings = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        OptionBarsBindingBase rows = (OptionBarsBindingBase) settings.mBinding;
        rows.containerLayout.performClick();
        assertEquals(AICallSettingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        rows.optionBar3.performClick();
        assertEquals(RatesActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

    }
}
