/*
 * Holds one adapter and one item, so each button on a row reports which entry it belongs to. Both
 * modes end by passing the item and the clicked view to onItemClick when one is set. Mode 1
 * changes the adapter's selection state first without calling notifyDataSetChanged, so rows show
 * the change only on a later rebind.
 */
package app.reply.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

// Click handler for a smart reply item. mode 0 forwards the click to the adapter's onItemClick
// callback as is; mode 1 first marks the item's prompt code as selected and clears the AI content.
public final class ReplyClickListener implements View.OnClickListener {
    /**
     * ReplyAdapter gives 0 to the insert button and 1 to the switch button.
     */
    public final int mode;
    public final ReplyAdapter adapter;
    public final ai.braw.libchatinput.aireply.common.model.SmartReplyData item;

    public ReplyClickListener(ReplyAdapter adapter, ai.braw.libchatinput.aireply.common.model.SmartReplyData item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function2 function2 = adapter.onItemClick;
                // With no callback set, the click does nothing further.
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    function2.invoke(item, view);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Set before the callback so the handler already sees the new selection. The empty
                // aiContent makes the selected row show the loading animation when rows next bind
                // in AI mode.
                adapter.promptCode = item.getAiPromptCode();
                adapter.aiContent = "";
                Function2 function2 = adapter.onItemClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    function2.invoke(item, view);
                }
                return;
            }
        }
    }
}
