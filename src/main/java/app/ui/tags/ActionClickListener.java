/*
 * One click listener that serves two roles, chosen by kind. Kind 0 treats controller as a
 * TagEditFlowLayout and view as one of its TagViews: it checks that tag at position and hides the
 * input cursor. Every other kind treats controller as an IndexAdapter and view as one of its
 * RecyclerView.ViewHolders, and resolves the clicked item by adapter position.
 */
package app.ui.tags;

import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;
import ai.braw.aichat.view.flowlayout.TagView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.task.IndexAdapter;
import app.task.IndexCallback;
import app.task.IndexEntry;
import app.task.IndexItem;
import app.task.IndexSection;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener{

    private final int kind;

    /**
     * For kind 0 this is a child index; for the other kinds it is compared with Integer.MAX_VALUE
     * and with the value one below it.
     */
    private final int position;

    private final Object controller;
    private final Object view;

    public ActionClickListener(Object holder, Object newChild, int i, int flag) {
        this.kind = flag;

        this.position = i;

        this.controller = holder;

        this.view = newChild;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                int index;
                // getAdapterPosition returns -1 when the holder has no current position, and such
                // clicks are dropped.
                if ((index = ((RecyclerView.ViewHolder) this.view).getAdapterPosition()) != -1) {
                    IndexAdapter holder2 = (IndexAdapter) this.controller;
                    List items = holder2.items;
                    IndexItem item = (IndexItem) items.get(index);
                    // 2147483646 is Integer.MAX_VALUE - 1 and leads to no action; MAX_VALUE passes
                    // the item's type, its adapter index and its data as an IndexEntry to the
                    // listener, if one is set.
                    if (this.position != 2147483646) {
                        if (position == Integer.MAX_VALUE) {
                            IndexCallback callback = holder2.listener;
                            if (callback != null) {
                                callback.onIndexSelected(item.type, index, (IndexEntry) item.data);
                            }
                        } else {
                            // indexOfKey checks whether the key is present first, so a key missing
                            // from itemProviders is looked up in defaultProviders instead.
                            if (holder2.itemProviders.indexOfKey(position) >= 0) {
                                IndexSection section = holder2.itemProviders.get(position);

                            } else {
                                IndexSection section = holder2.defaultProviders.get(position);

                            }
                        }
                    }
                }

                break;
            case 0:
                TagEditFlowLayout layout = (TagEditFlowLayout) controller;
                TagEditFlowLayout.checkTag(layout, (TagView) view, this.position);
                layout.inputView.setCursorVisible(false);
                break;
        }

    }


}
