/*
 * Opens the country code picker from one of two screens, chosen by an integer kind, and starts it
 * through that screen's own activity result launcher. The host object is cast to the screen type
 * that matches the kind. It supplies the starting short country code under the "InitShortCC"
 * extra. Any kind other than 0 or 1 does nothing.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallActivity;
import ai.braw.aicall.ui.CallViewModel;
import ai.braw.common.pickcc.CountryCodePickerActivity;
import ai.braw.number.setting.NumSettingSaveForwardNumActivity;
import android.content.Intent;
import app.dialog.ClearableAction;
import kotlin.jvm.internal.Intrinsics;
import register.RegisterFragment;

public final class CountryCodePickerLauncher extends ClearableAction {
    public final int kind;
    public final Object host;

    /**
     * The host must match the kind: a CallActivity for 0 and a NumSettingSaveForwardNumActivity
     * for 1, or the cast in clear throws ClassCastException.
     */
    public CountryCodePickerLauncher(Object obj, int kind) {
        this.kind = kind;
        this.host = obj;
    }

    @Override
    public final void clear() {
        int i = this.kind;
        Object obj = this.host;
        // kind selects which screen opens the country code picker
        switch (i) {
            case 0:
                CallActivity callActivity = (CallActivity) obj;
                Intent intent = new Intent(callActivity, CountryCodePickerActivity.class);
                // The code is read from the view model's current value, and checkNotNull throws if
                // that value is null, so the picker is never launched without a starting code.
                Object countryCode = ((CallViewModel) callActivity.getVM()).getCountryCode().getValue();
                Intrinsics.checkNotNull(countryCode);
                intent.putExtra("InitShortCC", (String) countryCode);
                // Only the call screen passes chinaType, set to 1.
                intent.putExtra("chinaType", 1);
                callActivity.getOpenSettingsLauncher().launch(intent);
                return;
            case 1:
                NumSettingSaveForwardNumActivity numSettingSaveForwardNumActivity = (NumSettingSaveForwardNumActivity) obj;
                Intent intent2 = new Intent(numSettingSaveForwardNumActivity, CountryCodePickerActivity.class);
                intent2.putExtra("InitShortCC", numSettingSaveForwardNumActivity.getCountryCode());
                // The picked code comes back through the settings screen's result launcher, not
                // through this class.
                numSettingSaveForwardNumActivity.getResultLauncher().launch(intent2);
                return;
        }
    }
}
