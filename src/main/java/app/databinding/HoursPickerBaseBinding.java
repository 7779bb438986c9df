/*
 * Holds the views of a time-range picker: four WheelPickers for start and end hour and minute, a
 * title, an info text and the layout that contains the pickers. The getters return the same views
 * under other names. getBtnConfirm is the one view not held in a field; it is found on the root
 * each time it is called.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import studio.clapp.wheelpicker.WheelPicker;

public abstract class HoursPickerBaseBinding extends ViewDataBinding {
    public final WheelPicker endHouse;
    public final WheelPicker endMin;
    public final TextView hoursInfo;
    public final ConstraintLayout pickerLayout;
    public final WheelPicker startHouse;
    public final WheelPicker startMin;
    public final TextView title;

    /**
     * Arguments arrive in a different order from the field list: the second and third are the
     * start pickers, and the last two are the end pickers.
     */
    public HoursPickerBaseBinding(Object obj, View view, TextView textView, WheelPicker wheelPicker, WheelPicker wheelPicker2, TextView textView2, ConstraintLayout constraintLayout, WheelPicker wheelPicker3, WheelPicker wheelPicker4) {
        super(obj, view, 0);
        this.title = textView;
        this.startHouse = wheelPicker;
        this.startMin = wheelPicker2;
        this.hoursInfo = textView2;
        this.pickerLayout = constraintLayout;
        this.endHouse = wheelPicker3;
        this.endMin = wheelPicker4;
    }

    public TextView getTvTitle() { return title; }
    /**
     * findViewById returns null if the root has no view with the done id, and the cast throws if
     * that view is not a TextView.
     */
    public TextView getBtnConfirm() { return (TextView) getRoot().findViewById(R.id.done); }
    public WheelPicker getStartHourPicker() { return startHouse; }
    public WheelPicker getStartMinutePicker() { return startMin; }
    public WheelPicker getEndHourPicker() { return endHouse; }
    public WheelPicker getEndMinutePicker() { return endMin; }
}
