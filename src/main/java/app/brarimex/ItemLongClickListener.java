/*
 * Handles a long press on a message row for one of two message adapters. The index given at
 * construction picks the adapter type. Either way, the holder's binding root view and the row's
 * message go to that adapter's callback, whose boolean is returned, so true consumes the press.
 */
package app.brarimex;

import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;

import android.view.View;

import app.ui.binding2.AbstractCountdownBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick: 0 for the first adapter type, any other value for the
     * second.
     */
    public final int index;
    public final SimpleAdapter adapter;
    public final BaseViewHolder holder;
    public final TableFaceTranslationMessage messageData;

    public ItemLongClickListener(SimpleAdapter adapter, BaseViewHolder holder, TableFaceTranslationMessage messageData, int index) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
        this.messageData = messageData;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int index = this.index;
        TableFaceTranslationMessage messageData = this.messageData;
        BaseViewHolder holder = this.holder;
        SimpleAdapter adapter = this.adapter;
        // index 0 expects adapter to be a ZalvoNiaMessageAdapter. Any other value expects a
        // TransMessageAdapter, or the cast throws ClassCastException.
        switch (index) {
            case 0:
                ZalvoNiaMessageAdapter this$0 = (ZalvoNiaMessageAdapter) adapter;
                // These checks throw before the callback runs if the adapter, holder or message is
                // null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(messageData, "$messageData");
                // The holder's binding must be an AbstractCountdownBinding, or this cast throws;
                // its root is the whole row view.
                View itemView = ((AbstractCountdownBinding) holder.getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.binding.root");
                // The callback receives the row's root view, not the view passed to onLongClick,
                // which is ignored.
                return this$0.callback.invoke(itemView, messageData);
            default:
                TransMessageAdapter transAdapter = (TransMessageAdapter) adapter;
                Intrinsics.checkNotNullParameter(transAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(messageData, "$messageData");
                View itemView2 = ((AbstractCountdownBinding) holder.getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(itemView2, "holder.binding.root");
                return transAdapter.callback.invoke(itemView2, messageData);
        }
    }
}
