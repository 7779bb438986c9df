/*
 * Observer that keeps the controller's isSelected in step with whether the observed Integer
 * matches the previousValue captured at construction.
 */
package app.misc.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataToggleObserver implements Observer {
    public final Integer previousValue;
    public final LargerImageController fragment;

    public LiveDataToggleObserver(Integer num, LargerImageController largerImageController) {
        this.previousValue = num;
        this.fragment = largerImageController;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // forces the controller class to be initialized
        int i = LargerImageController.$r8$clinit;
        LargerImageController largerImageController = this.fragment;
        Intrinsics.checkNotNullParameter(largerImageController, "this$0");
        Integer num2 = this.previousValue;
        // The same value while isSelected is FALSE turns it TRUE, and a different value while it
        // is TRUE turns it FALSE. With previousValue 3, a 3 selects and a later 5 deselects. A
        // null isSelected passes neither test, so nothing changes.
        if (Intrinsics.areEqual(num2, num) && Intrinsics.areEqual(largerImageController.isSelected.getValue(), Boolean.FALSE)) {
            largerImageController.isSelected.setValue(Boolean.TRUE);
        } else {
            if (!Intrinsics.areEqual(largerImageController.isSelected.getValue(), Boolean.TRUE) || Intrinsics.areEqual(num2, num)) {
                return;
            }
            largerImageController.isSelected.setValue(Boolean.FALSE);
        }
    }
}
