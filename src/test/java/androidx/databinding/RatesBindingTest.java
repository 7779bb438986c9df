package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ai.braw.setting.ui.set.RatesActivity;
import ai.braw.setting.ui.set.SearchTransActivity;
import app.databinding2.RatesBaseBinding;
import app.databinding2.RatesBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

// Data binding through the rates screen: BaseDbActivity inflates activity_rates with
// DataBindingUtil.setContentView, sets the screen's RatesVm as variable 23 and the activity as
// lifecycle owner; RatesBinding writes the view model's LiveData into the country texts.
@RunWith(RobolectricTestRunner.class)
public class RatesBindingTest {

    /** The layout's binding is found through the app's mappers and shows the variable's value. */
    @Test
    public void setContentViewBindsTheViewModel() {
        RatesActivity activity = Robolectric.buildActivity(RatesActivity.class).setup().get();
        RatesBaseBinding binding = (RatesBaseBinding) activity.mBinding;

        assertEquals(RatesBinding.class, binding.getClass());
        assertSame(binding, DataBindingUtil.findBinding(binding.tvCountryCode));
        assertSame(activity.getVM(), binding.mRatesVm);
        assertEquals("+1", binding.tvCountryCode.getText().toString());
    }

    /** The country the user picks changes the view model's LiveData, and the binding rebinds. */
    @Test
    public void pickedCountryIsRebound() {
        RatesActivity activity = Robolectric.buildActivity(RatesActivity.class).setup().get();
        RatesBaseBinding binding = (RatesBaseBinding) activity.mBinding;

        binding.clSelectCountry.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchTransActivity.class.getName(), search.getComponent().getClassName());
        shadow.receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("REQCODE", 1003).putExtra("RESULT", "Canada"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Canada", binding.tvCountryName.getText().toString());
    }
}
