package app.callrecord;

import ai.braw.aicall.record.CallRecordItem;
import ai.braw.aichat.db.TableFaceTranslationGroup;
import ai.braw.setting.model.BlockNumberModel;
import ai.braw.setting.ui.block.AiBlockListActivity;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DeleteItemBaseBinding;
import app.block.ActivityHolder;
import app.block.BlockMenuItemClickListener;
import app.block.BlockNumberAdapter;
import app.block.BlockNumberViewHolder;
import app.blocklist.BlockListLauncher;
import app.subscribe.ClickDispatcher2;
import d1.ZalvoNiaHistoryAdapter;
import app.util.ViewUtilsKt;
import app.widget.PopupMenuContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;

/**
 * Long-click handler shared by three adapters. Index 0 expects a CallRecordAdapter with a
 * CallRecordItem, 1 a ZalvoNiaHistoryAdapter with a TableFaceTranslationGroup, and any other
 * index a BlockNumberAdapter with a BlockNumberModel. A mismatched pair throws ClassCastException.
 */
public final class RecordLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final RecyclerView.Adapter target;
    public final Object item;

    public RecordLongClickListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.index = i;
        this.target = adapter;
        this.item = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(final View it) {
        int i = this.index;
        Object obj = this.item;
        RecyclerView.Adapter adapter = this.target;
        switch (i) {
            case 0:
                CallRecordAdapter callRecordAdapter = (CallRecordAdapter) adapter;
                CallRecordItem callRecordItem = (CallRecordItem) obj;
                Intrinsics.checkNotNullParameter(callRecordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(callRecordItem, "$recordModel");
                RecordListener recordListener = callRecordAdapter.listener;
                if (recordListener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    CallRecordFragmentListener callRecordFragmentListener = (CallRecordFragmentListener) recordListener;
                    // The row is marked selected before the popup shows, and DismissListener
                    // receives the same view.
                    it.setSelected(true);
                    int i2 = CallRecordFragment.DIALOG_ID;
                    Fragment fragment = callRecordFragmentListener.fragment;
                    ViewDataBinding inflate = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.layout_item_long_click_delete_pop, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            lay\u2026          false\n        )");
                    DeleteItemBaseBinding deleteItemBaseBinding = (DeleteItemBaseBinding) inflate;
                    // The popup wraps its content in both directions (-2 is WRAP_CONTENT) and is
                    // focusable because the last argument is true.
                    final PopupWindow popupWindow = new PopupWindow(deleteItemBaseBinding.D, -2, -2, true);
                    int[] iArr = new int[2];
                    it.getLocationOnScreen(iArr);
                    int height = it.getHeight();
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Gravity 0 with x at the full screen width pushes the popup to the right
                    // edge. y sits just below the row: a row at screen y 400 with height 120
                    // places it at 520.
                    popupWindow.showAtLocation(it, 0, ViewUtilsKt.getScreenWidth(requireContext), iArr[1] + height);
                    deleteItemBaseBinding.deleteView.setOnClickListener(new ClickDispatcher2(1, fragment, callRecordItem, popupWindow));
                    popupWindow.setOnDismissListener(new DismissListener(it, 0));
                }
                // true consumes the long press in every branch, even when no listener is set.
                return true;
            case 1:
                ZalvoNiaHistoryAdapter zalvoNiaHistoryAdapter = (ZalvoNiaHistoryAdapter) adapter;
                TableFaceTranslationGroup tableFaceTranslationGroup = (TableFaceTranslationGroup) obj;
                Intrinsics.checkNotNullParameter(zalvoNiaHistoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tableFaceTranslationGroup, "$messageData");
                Function2 function2 = zalvoNiaHistoryAdapter.onItemLongClick;
                // The history adapter only forwards the group and the view. With no
                // onItemLongClick set, the press is still consumed.
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(tableFaceTranslationGroup, it);
                }
                return true;
            default:
                BlockNumberAdapter blockNumberAdapter = (BlockNumberAdapter) adapter;
                BlockNumberModel blockNumberModel = (BlockNumberModel) obj;
                int i3 = BlockNumberViewHolder.TYPE_BLOCK_NUMBER;
                Intrinsics.checkNotNullParameter(blockNumberAdapter, "this$0");
                Intrinsics.checkNotNullParameter(blockNumberModel, "$item");
                ActivityHolder activityHolder = (ActivityHolder) blockNumberAdapter.itemListener;
                if (activityHolder != null) {
                    Intrinsics.checkNotNull(it);
                    BlockListLauncher blockListLauncher = AiBlockListActivity.Companion;
                    final AiBlockListActivity aiBlockListActivity = activityHolder.activity;
                    aiBlockListActivity.getClass();
                    // The menu is anchored to the pressed view and themed through PopupMenuContext
                    // with PopupMenuStyle. Item choices go to BlockMenuItemClickListener with this
                    // row's model.
                    PopupMenu popupMenu = new PopupMenu(new PopupMenuContext(aiBlockListActivity, R.style.PopupMenuStyle), it);
                    popupMenu.getMenuInflater().inflate(R.menu.popup_delete_block_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new BlockMenuItemClickListener(aiBlockListActivity, blockNumberModel));
                    popupMenu.show();
                }
                // Consumed even when itemListener is null, in which case no menu appears.
                return true;
        }
    }
}
