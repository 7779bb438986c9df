package aicall.callbacks;

import studio.clapp.wheelpicker.WheelPicker;
import wheel.ui.WheelChangeListener;

/**
 * The option picker's wheel listener (kind 3 of the merged app.aicall.ui.CallbackDispatcher, moved
 * here): the picked value's position in the picker state's items becomes its selectedIndex.
 */
public final class WheelPickerIndexListener implements WheelChangeListener {
    public final WheelPickerDialogState target;

    public WheelPickerIndexListener(WheelPickerDialogState target) {
        this.target = target;
    }

    @Override
    public void onValueChanged(WheelPicker picker, String oldVal, String newVal) {
                WheelPickerDialogState target5 = target;
                // A value not in `items` sets the index to -1.
                target5.selectedIndex = target5.items.indexOf(newVal);
    }
}
