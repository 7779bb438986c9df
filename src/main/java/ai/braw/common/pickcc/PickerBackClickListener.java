package ai.braw.common.pickcc;

import android.view.View;
import ai.braw.common.pickcc.CountryCodePickerActivity;

/**
 * Click on the country code picker's back button: closes the picker
 * (kind 20 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class PickerBackClickListener implements View.OnClickListener {
    public final Object target;

    public PickerBackClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                CountryCodePickerActivity pickerActivity = (CountryCodePickerActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) pickerActivity, "this$0");
                pickerActivity.finish();
                return;
    }
}
