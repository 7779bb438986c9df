/*
 * DiffUtil callback that compares two list snapshots in one of two modes chosen by the type code:
 * 0 treats elements as InboxBaseItem, and any other value treats them as PromptData. DiffUtil
 * reads the two sizes, calls areItemsTheSame to pair old and new positions, and calls
 * areContentsTheSame only for pairs already judged the same, to decide whether that row needs
 * rebinding.
 */
package app.inbox;

import ai.braw.aichat.ui.inbox.model.InboxBaseItem;
import ai.braw.aichat.ui.inbox.model.InboxConversationItem;
import ai.braw.libchatinput.aireply.common.model.PromptData;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InboxDiffCallback extends DiffUtil.Callback {
    public final List newList;
    public final List oldList;
    /**
     * Must match the element type of both lists, or the first comparison fails with
     * ClassCastException.
     */
    public final int type;

    public InboxDiffCallback(List oldList, List newList, int type) {
        this.type = type;
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        int type = this.type;
        List newItems = this.newList;
        List oldItems = this.oldList;
        switch (type) {
            case 0:
                return ((InboxBaseItem) oldItems.get(oldPosition)).getId() == ((InboxBaseItem) newItems.get(newPosition)).getId();
            default:
                Object oldValue = oldItems.get(oldPosition);
                PromptData promptData = (PromptData) oldValue;
                Object newValue = newItems.get(newPosition);
                PromptData promptData2 = (PromptData) newValue;
                // PromptData rows count as the same item when their aiCode values are equal; the
                // comparison is null-safe, so two null codes match.
                return Intrinsics.areEqual(promptData.getAiCode(), promptData2.getAiCode());
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        int type = this.type;
        List newItems = this.newList;
        List oldItems = this.oldList;
        switch (type) {
            case 0:
                Object oldObject = oldItems.get(oldPosition);
                InboxBaseItem inboxBaseItem = (InboxBaseItem) oldObject;
                Object newObject = newItems.get(newPosition);
                InboxBaseItem inboxBaseItem2 = (InboxBaseItem) newObject;
                // Two conversation items are compared by their con objects with equals, so any
                // difference equals detects causes a rebind. Any other pairing falls back to the
                // id test, which areItemsTheSame already passed, so those rows report unchanged
                // content.
                return inboxBaseItem instanceof InboxConversationItem && inboxBaseItem2 instanceof InboxConversationItem ? Intrinsics.areEqual(((InboxConversationItem) inboxBaseItem).getCon(), ((InboxConversationItem) inboxBaseItem2).getCon()) : inboxBaseItem.getId() == inboxBaseItem2.getId();
            default:
                Object oldValue = oldItems.get(oldPosition);
                PromptData promptData = (PromptData) oldValue;
                Object newValue = newItems.get(newPosition);
                // The whole PromptData objects are compared with null-safe equals.
                return Intrinsics.areEqual(promptData, (PromptData) newValue);
        }
    }
}
