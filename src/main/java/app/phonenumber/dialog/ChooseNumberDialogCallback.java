package app.phonenumber.dialog;

import android.app.Activity;
import unnamed.CommonUtilsKt;
import unnamed.NumberNavigator;
import app.dialog.DialogCallback;
import app.info.INumberModule;

/**
 * Dialog whose result opens the number chooser when allowed
 * (kind 4 of the shrinker-merged app.aicall.ui.ActionDialogListener, moved here).
 */
public final class ChooseNumberDialogCallback extends DialogCallback {

    public final Activity activity;

    public ChooseNumberDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int i4) {
                Object loadService2 = CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)");
                ((NumberNavigator) ((INumberModule) loadService2)).openNumberChooserIfAllowed(this.activity);
                return;
    }
}
