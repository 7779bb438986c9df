/*
 * Routes a long press to one of three per-adapter handlers chosen by index. The stored adapter and
 * item are passed through unchanged, and that handler's result is returned as the consumed flag.
 */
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
import app.block.BlockNumberLongClickListener;
import app.block.BlockNumberAdapter;
import app.block.BlockNumberViewHolder;
import d1.HistoryItemLongClickListener;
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
    /**
     * Any value other than 0 or 1, negatives included, selects the block-number handler.
     */
    public final int index;
    public final RecyclerView.Adapter target;
    public final Object item;

    /**
     * Adapter and item are kept as untyped references; nothing here checks their concrete types,
     * which only matter once the chosen handler runs.
     */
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
                // A new handler object is built on every long press, so no handler state carries
                // over from one press to the next.
                return new CallRecordLongClickListener(adapter, obj).onLongClick(it);
            case 1:
                return new HistoryItemLongClickListener(adapter, obj).onLongClick(it);
            default:
                return new BlockNumberLongClickListener(adapter, obj).onLongClick(it);
        }
    }
}
