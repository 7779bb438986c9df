/*
 * Forwards a long press on a history row to the adapter's onItemLongClick with the row's
 * TableFaceTranslationGroup and the pressed view; target must be a ZalvoNiaHistoryAdapter and item
 * such a group, else the casts throw.
 */
package d1;

import ai.braw.aichat.db.TableFaceTranslationGroup;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import d1.ZalvoNiaHistoryAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Long press on a face translation history row: handed to the adapter's onItemLongClick
 * (kind 1 of the shrinker-merged app.callrecord.RecordLongClickListener, moved here).
 */
public final class HistoryItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter target;
    public final Object item;

    public HistoryItemLongClickListener(RecyclerView.Adapter adapter, Object obj) {
        this.target = adapter;
        this.item = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(final View it) {
        Object obj = this.item;
        RecyclerView.Adapter adapter = this.target;
                ZalvoNiaHistoryAdapter zalvoNiaHistoryAdapter = (ZalvoNiaHistoryAdapter) adapter;
                TableFaceTranslationGroup tableFaceTranslationGroup = (TableFaceTranslationGroup) obj;
                // A null adapter or item throws here, before the callback is looked up.
                Intrinsics.checkNotNullParameter(zalvoNiaHistoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tableFaceTranslationGroup, "$messageData");
                Function2 function2 = zalvoNiaHistoryAdapter.getOnItemLongClick();
                // With no onItemLongClick set, the press is still reported as handled.
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(tableFaceTranslationGroup, it);
                }
                // True consumes the long press, so the view does not also deliver a click.
                return true;
    }
}
