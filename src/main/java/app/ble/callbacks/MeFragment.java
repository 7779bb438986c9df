package app.ble.callbacks;

import ai.braw.common.base.vm.BaseViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * The name SettingsClickListener gives the Me tab's page (MeFragment2, which extends this): the
 * row listener reads its class-init marker, reports the row label and asks it for the
 * subscription step.
 */
public abstract class MeFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends HiltInjectedFragment<VM, DB> {

    /** MeFragment2's companion constant, read by the row listener before each row. */
    public static final int initMarker = MeFragment2.zero;

    /** Reports a row of the Me page as aiphone_me_enter_click with its label. */
    public static void accessMethod(String label) {
        MeFragment2.reportEnterClick(label);
    }

    public abstract void checkSubscriptionAction();
}
