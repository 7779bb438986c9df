/*
 * Reacts to Boolean LiveData updates on the greeting screen, picked by kind, and ignores false in
 * both cases. On true, kind 0 resets the greeting bean to type -1 with an empty name, sets
 * recordState to 0, refreshes the buttons and then closes the screen. Any other kind only closes
 * the screen.
 */
package app.number.settings;

import ai.braw.common.model.vmList;
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class GreetingObserver implements Observer {

    public final int kind;
    public final NumSettingVoicemailGreetingActivity activity;

    public GreetingObserver(NumSettingVoicemailGreetingActivity numSettingVoicemailGreetingActivity, int i) {
        this.kind = i;
        this.activity = numSettingVoicemailGreetingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // The cast expects a Boolean; a null update fails the not-null check below before
                // booleanValue is called.
                Boolean flag = (Boolean) obj;
                int initialState = NumSettingVoicemailGreetingActivity.INITIAL_STATE;
                NumSettingVoicemailGreetingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(flag, "it");
                if (flag.booleanValue()) {
                    vmList vmList = activity.vmBean;
                    if (vmList != null) {
                        // The bean is changed in place before finish, so any holder of the same
                        // vmList object sees type -1 and an empty name.
                        vmList.setVmType(-1);
                    }
                    vmList vmList2 = activity.vmBean;
                    if (vmList2 != null) {
                        vmList2.setVmName("");
                    }
                    // Reset to 0 and the buttons refreshed before finish, so the activity's state
                    // matches the cleared bean.
                    activity.recordState = 0;
                    activity.updateButtons();
                    activity.finish();
                    return;
                }
                return;
            default:
                // This branch leaves vmBean and recordState untouched and only finishes on true.
                Boolean flag2 = (Boolean) obj;
                int initialState2 = NumSettingVoicemailGreetingActivity.INITIAL_STATE;
                NumSettingVoicemailGreetingActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(flag2, "it");
                if (flag2.booleanValue()) {
                    activity2.finish();
                    return;
                }
                return;
        }
    }
}
