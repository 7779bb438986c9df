/*
 * Handles a long press on a call record row. The row view is marked selected, the delete popup is
 * inflated and placed just below the row, and its delete button is wired to
 * CallRecordDeleteClickListener with the fragment, the record and the popup. Dismissing the popup
 * hands the row view to SelectedClearDismissListener. The fragment comes from the adapter's
 * listener; with no listener set nothing is shown, but the press is still consumed.
 */
package app.callrecord;

import ai.braw.aicall.record.CallRecordItem;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.DeleteItemBaseBinding;
import app.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.aiphone.secondphonenumber.R;

/**
 * Long press on a call record row: selects it and shows the delete popup at the row
 * (kind 0 of the shrinker-merged app.callrecord.RecordLongClickListener, moved here).
 */
public final class CallRecordLongClickListener implements View.OnLongClickListener {
    /**
     * Cast to CallRecordAdapter on each press, and item must be a CallRecordItem, or the casts
     * throw.
     */
    public final RecyclerView.Adapter target;
    public final Object item;

    public CallRecordLongClickListener(RecyclerView.Adapter adapter, Object obj) {
        this.target = adapter;
        this.item = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(final View it) {
        Object obj = this.item;
        RecyclerView.Adapter adapter = this.target;
                CallRecordAdapter callRecordAdapter = (CallRecordAdapter) adapter;
                CallRecordItem callRecordItem = (CallRecordItem) obj;
                Intrinsics.checkNotNullParameter(callRecordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(callRecordItem, "$recordModel");
                CallRecordFragmentListener recordListener = callRecordAdapter.listener;
                if (recordListener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    CallRecordFragmentListener callRecordFragmentListener = recordListener;
                    it.setSelected(true);
                    Fragment fragment = callRecordFragmentListener.fragment;
                    ViewDataBinding inflate = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.layout_item_long_click_delete_pop, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            lay\u2026          false\n        )");
                    DeleteItemBaseBinding deleteItemBaseBinding = (DeleteItemBaseBinding) inflate;
                    // -2 is WRAP_CONTENT for width and height; focusable true lets the popup take
                    // key input such as back.
                    final PopupWindow popupWindow = new PopupWindow(deleteItemBaseBinding.getRoot(), -2, -2, true);
                    int[] iArr = new int[2];
                    // iArr receives the row's x and y on screen; only y is used.
                    it.getLocationOnScreen(iArr);
                    int height = it.getHeight();
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Gravity 0 is no gravity, so x and y are screen offsets: x is the full screen
                    // width, pushing the popup toward the right edge, and y is the row's bottom,
                    // e.g. a row at y 400 with height 120 puts the popup at 520.
                    popupWindow.showAtLocation(it, 0, ViewUtilsKt.getScreenWidth(requireContext), iArr[1] + height);
                    deleteItemBaseBinding.deleteView.setOnClickListener(new CallRecordDeleteClickListener(fragment, callRecordItem, popupWindow));
                    popupWindow.setOnDismissListener(new SelectedClearDismissListener(it));
                }
                // Returning true consumes the long press so no click follows, even when no
                // listener showed a popup.
                return true;
    }
}
