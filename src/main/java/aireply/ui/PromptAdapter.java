/*
 * Shows prompt chips in a RecyclerView and picks one of two row layouts for each item by its
 * aiCode. updateList diffs the old list against the new one and then swaps items in, so callers
 * replace the whole list rather than edit it. highlightPosition and aiTyping are read on each
 * bind, so after setting them the rows on screen change only when they are rebound or the list is
 * resubmitted. Both row kinds get a PromptItemClickListener built with this adapter, the bound
 * position and its item.
 */
package aireply.ui;

import ai.braw.libchatinput.aireply.common.model.PromptData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.TextItemBinding;
import app.databinding3.TopicItemBinding;
import kotlin.collections.CollectionsKt;
import app.inbox.InboxDiffCallback;
import app.util.LogTags;
import app.logging2.Logger2;
import com.aiphone.secondphonenumber.R;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PromptAdapter extends RecyclerView.Adapter {

    /**
     * View type of the "more" row; every other item uses 0, and onCreateViewHolder branches on
     * this same value.
     */
    public final int moreViewType = 1;

    public List items = CollectionsKt.emptyList();

    /**
     * Position shown selected and kept enabled; -1 matches no row, since positions start at 0.
     */
    public int highlightPosition = -1;
    /**
     * While true, every normal row except the highlighted one is disabled; the more row stays
     * enabled.
     */
    public boolean aiTyping;
    public Function1<PromptData, kotlin.Unit> clickListener;

    public final void updateList(List newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        // The diff is computed from the current items before they are replaced, and items must
        // hold the new list before dispatching so that rebinds triggered by the updates read it.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new InboxDiffCallback(this.items, newList, 1));
        this.items = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // An item whose aiCode equals "moretpocs" gets moreViewType (1); any other code, null
        // included, gets 0.
        return Intrinsics.areEqual(((PromptData) this.items.get(position)).getAiCode(), "moretpocs") ? this.moreViewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PromptData promptData = (PromptData) this.items.get(position);
        if (holder instanceof TopicViewHolder) {
            char[] cArr = LogTags.tags;
            Logger2.log("TopicView", "aiTypeing:" + this.aiTyping + ", position:" + position + ", high:" + this.highlightPosition);
            TextItemBinding textItemBinding = ((TopicViewHolder) holder).binding;
            textItemBinding.textView.setText(promptData.getAiName());
            TextView textView = textItemBinding.textView;
            // Enabled and selected are both set on every bind because recycled views keep the
            // state of their previous row. Example: with highlightPosition 2 and aiTyping true,
            // position 2 is enabled and selected, and position 0 is unselected and disabled.
            if (position == this.highlightPosition) {
                textView.setEnabled(true);
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
                textView.setEnabled(!this.aiTyping);
            }
            // The listener captures this bind's position, so it is rebuilt on each bind to stay
            // current after the list shifts.
            holder.itemView.setOnClickListener(new PromptItemClickListener(this, position, promptData));
            return;
        }
        if (holder instanceof MoreTopicViewHolder) {
            TopicItemBinding topicItemBinding = ((MoreTopicViewHolder) holder).binding;
            topicItemBinding.topicView.setText(promptData.getAiName());
            View view = topicItemBinding.layout;
            // The more row is reset to unselected and enabled regardless of aiTyping or the
            // highlight.
            view.setSelected(false);
            view.setEnabled(true);
            holder.itemView.setOnClickListener(new PromptItemClickListener(this, position, promptData));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == this.moreViewType) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int noId = TopicItemBinding.NO_ID;
            DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
            // Inflates without attaching to parent, because RecyclerView adds the row itself.
            TopicItemBinding topicItemBinding = (TopicItemBinding) ViewDataBinding.inflateInternal(from, R.layout.item_ai_reply_more_topic, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(topicItemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new MoreTopicViewHolder(topicItemBinding);
        }
        LayoutInflater from2 = LayoutInflater.from(parent.getContext());
        int noId = TextItemBinding.NO_ID;
        DataBinderMapperImpl dataBinderMapperImpl2 = DataBindingUtil.sMapper;
        TextItemBinding textItemBinding = (TextItemBinding) ViewDataBinding.inflateInternal(from2, R.layout.item_ai_reply_topic, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(textItemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TopicViewHolder(textItemBinding);
    }

    /** Shows [newList] (updateList), as TopicView hands over each aiResult. */
    public final void submitList(List newList) {
        updateList(newList);
    }
}
