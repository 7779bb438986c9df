/*
 * Callback given the picker plus current and changed value strings.
 */
package wheel.ui;

import studio.clapp.wheelpicker.WheelPicker;

public interface WheelChangeListener {
    void onValueChanged(WheelPicker picker, String currentValue, String changedValue);
}
