package register;

import ai.braw.common.pickcc.CountryCodePickerActivity;
import android.content.Intent;
import app.dialog.ClearableAction;

/**
 * Opens the country code picker from the register screen's phone field
 * (kind 2 of the shrinker-merged app.aicall.ui.CountryCodePickerLauncher, moved here).
 */
public final class CountryCodePickOpener extends ClearableAction {
    public final Object host;

    public CountryCodePickOpener(Object obj) {
        this.host = obj;
    }

    @Override
    public final void onCheck(boolean valid) {
        Object obj = this.host;
                RegisterFragment registerFragment = (RegisterFragment) obj;
                Intent intent3 = new Intent(registerFragment.getContext(), CountryCodePickerActivity.class);
                registerFragment.activityLauncher.launch(intent3);
    }
}
