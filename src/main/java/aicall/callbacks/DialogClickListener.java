/*
 * Closes a bottom-sheet picker dialog on a click, in one of two modes chosen by the int passed to
 * the constructor, acting on a shared WheelPickerDialogState. Mode 0 only dismisses. Any other
 * value first reports the current selection through the state's onSelected callback and then
 * dismisses. Both modes clear the state's dialog field afterwards, so the next time the picker is
 * shown it needs a new dialog.
 */
package aicall.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 dismisses only, and any other value confirms the selection
     * first.
     */
    public final int kind;
    public final WheelPickerDialogState state;

    public DialogClickListener(WheelPickerDialogState wheelPickerDialog, int i) {
        this.kind = i;
        this.state = wheelPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WheelPickerDialogState this$0 = this.state;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BottomSheetDialog dialog = this$0.dialog;
                // The null check keeps a click that arrives after the field was cleared from
                // failing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                this$0.dialog = null;
                return;
            default:
                WheelPickerDialogState this$02 = this.state;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int selected = this$02.selectedIndex;
                // The callback fires only when selectedIndex lies inside items. For example, with
                // 3 items an index of 3 or -1 skips the callback but still dismisses.
                if (selected >= 0) {
                    List list = this$02.items;
                    if (selected < list.size()) {
                        Object item = list.get(this$02.selectedIndex);
                        Integer index = this$02.selectedIndex;
                        // Passes the item and its boxed index, e.g. ("B", 1) for items [A, B, C]
                        // with selectedIndex 1.
                        this$02.onSelected.invoke(item, index);
                    }
                }
                BottomSheetDialog dialog2 = this$02.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                this$02.dialog = null;
                return;
        }
    }
}
