/*
 * Holds the state shared by a bottom-sheet wheel picker: the activity, the prompt text, the items,
 * the selection callback, the picker and dialog once created, and the selected index.
 * DialogClickListener reads the selected index and callback when the user confirms, and clears the
 * dialog when it closes.
 */
package aicall.callbacks;

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import studio.clapp.wheelpicker.WheelPicker;

import kotlin.jvm.functions.Function2;
public final class WheelPickerDialogState {
    public final Activity activity;
    public final String prompt;
    public final List items;
    public final Function2 onSelected;
    public WheelPicker wheelPicker;
    public BottomSheetDialog dialog;
    public int selectedIndex;

    public WheelPickerDialogState(Activity activity, List values, Function2 onSelected) {
        String stringRes = ViewUtilsKt.getStringRes(R.string.please_select);
        this.activity = activity;
        prompt = stringRes;
        items = values;
        this.onSelected = onSelected;
        // selectedIndex starts at 0, so confirming without scrolling reports the first item when
        // the list is non-empty.
        selectedIndex = 0;
    }
}
