/*
 * Exercises the business-hours screen against the local AppServer. A logged-in user binds NUM,
 * opens BusinessHoursSettingActivity from the number's settings, switches it on, marks Monday,
 * then drags Monday's end hour from 21 to 22. Each step is checked in the server's stored JSON.
 * The test then edits Tuesday in that JSON directly and reopens the screen to check the switch,
 * the day marks and the H:mm-H:mm texts. Times are minutes since midnight, so 9:00 is 540, 22:00
 * is 1320 and a whole day ends at 1440.
 */
package ai.braw.number.setting;

import static ai.braw.number.setting.NumberSettingsTest.NUM;
import static ai.braw.number.setting.NumberSettingsTest.open;
import static ai.braw.number.setting.NumberSettingsTest.settingsFromList;
import static ai.braw.number.setting.NumberSettingsTest.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import ai.braw.number.ServerLogin;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BusinessHoursBaseBinding;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import studio.clapp.wheelpicker.WheelPicker;

// Business hours: switched on and a day picked in BusinessHoursSettingActivity
// (opened from the number's settings), saved to the server stand-in and shown again; each day shows its
// range as H:mm-H:mm, a whole day ending at 24:00. A day's time is picked in the time picker its row
// opens (the end hour dragged one step up) and saved.
@RunWith(RobolectricTestRunner.class)
public class BusinessHoursTest extends ServerLogin.WithServer {
    @Test
    public void businessHoursAreSavedAndShownAgain() throws Exception {
        ServerLogin s = new ServerLogin();
        s.post("/aiphone/number/user/phone/bind", "{\"phNum\":\"" + NUM + "\"}");
        NumberSettingsActivity settings = settingsFromList();
        settings.getBinding().businessHours.performClick();
        Intent toHours = shadowOf(settings).getNextStartedActivity();
        BusinessHoursSettingActivity hours = open(BusinessHoursSettingActivity.class, toHours);
        // The screen's first load is asynchronous; its phone number equalling NUM shows that the
        // load has answered.
        ServerLogin.waitFor(() -> hours.getViewModel().getBusinessHoursInfo().getValue().getPhoneNumber().equals(NUM));

        toggle(((BusinessHoursBaseBinding) hours.mBinding).businessHours);
        // Switching on makes the server store an entry for NUM. Later reads of businessHoursDetail
        // need that entry, so the test waits for it.
        ServerLogin.waitFor(() -> s.user.businessHours.get(NUM) != null);
        RecyclerView days = ((BusinessHoursBaseBinding) hours.mBinding).businessHoursInfo;
        days.measure(0, 0);
        days.layout(0, 0, 1000, 4000);
        // ivLeftIcon is the day's mark; tapping it makes the server store effective 1 for
        // timeDetails[1].
        days.getChildAt(1).findViewById(R.id.ivLeftIcon).performClick(); // Monday
        ServerLogin.waitFor(() -> s.user.businessHours.get(NUM).getAsJsonObject("businessHoursDetail")
                .getAsJsonArray("timeDetails").get(1).getAsJsonObject().get("effective").getAsInt() == 1);
        assertEquals(1, s.user.businessHours.get(NUM).get("businessHoursSwitch").getAsInt());

        // Monday's row opens the time picker at 9:00-21:00; its end hour dragged up one step is 22.
        days.measure(0, 0);
        days.layout(0, 0, 1000, 4000);
        // The row's item area opens the time picker dialog, taken here as the latest dialog shown.
        days.getChildAt(1).findViewById(R.id.item).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        WheelPicker endHour = picker.findViewById(R.id.endHouse);
        // A press at y=200, a move to y=150 and a release there is a 50-pixel upward drag. The
        // assertion shows it moves the end wheel one step, from 21 to 22.
        endHour.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        endHour.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 150, 0));
        endHour.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 150, 0));
        assertEquals("22", endHour.getCurrentItem());
        // Done saves the range: the end becomes 22 * 60 = 1320, while the start stays 9 * 60 =
        // 540.
        picker.findViewById(R.id.done).performClick();
        ServerLogin.waitFor(() -> s.user.businessHours.get(NUM).getAsJsonObject("businessHoursDetail")
                .getAsJsonArray("timeDetails").get(1).getAsJsonObject().get("endTime").getAsInt() == 22 * 60);
        assertEquals(9 * 60, s.user.businessHours.get(NUM).getAsJsonObject("businessHoursDetail")
                .getAsJsonArray("timeDetails").get(1).getAsJsonObject().get("startTime").getAsInt());

        // A whole-day range for Tuesday, as saved from elsewhere: its end shows as 24:00, not 0:00.
        com.google.gson.JsonObject tuesday = s.user.businessHours.get(NUM).getAsJsonObject("businessHoursDetail")
                .getAsJsonArray("timeDetails").get(2).getAsJsonObject();
        // Changing the server's JSON in place makes Tuesday run from 0 to 1440 minutes without
        // going through the app.
        tuesday.addProperty("startTime", 0);
        tuesday.addProperty("endTime", 24 * 60);

        // Reusing the same intent builds a new screen that loads its state from the server again.
        BusinessHoursSettingActivity again = open(BusinessHoursSettingActivity.class, toHours);
        RecyclerView shown = ((BusinessHoursBaseBinding) again.mBinding).businessHoursInfo;
        ServerLogin.waitFor(() -> again.getViewModel().getBusinessHoursInfo().getValue().getBusinessHoursSwitch() == 1);
        shown.measure(0, 0);
        shown.layout(0, 0, 1000, 4000);
        assertTrue(((CompoundButton) ((BusinessHoursBaseBinding) again.mBinding).businessHours.findViewById(R.id.ivSwitch)).isChecked());
        assertTrue(shown.getChildAt(1).findViewById(R.id.ivLeftIcon).isSelected());
        // Tuesday got new times but its effective flag was left as stored, and it shows unmarked.
        assertFalse(shown.getChildAt(2).findViewById(R.id.ivLeftIcon).isSelected());
        assertEquals("9:00-22:00", ((TextView) shown.getChildAt(1).findViewById(R.id.tvRightContent)).getText().toString());
        // An end of 1440 minutes renders as 24:00 instead of wrapping to 0:00.
        assertEquals("0:00-24:00", ((TextView) shown.getChildAt(2).findViewById(R.id.tvRightContent)).getText().toString());
    }
}
