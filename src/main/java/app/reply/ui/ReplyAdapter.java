/*
 * Binds a list of smart reply entries to rows that show a name, content text, a loading animation
 * and two buttons. How each row looks depends on shared adapter state: aiMode, the selected
 * promptCode and the pending aiContent. setAiContent updates that state and redraws all rows.
 * ReplyClickListener sets promptCode and clears aiContent before calling onItemClick, so on the
 * next bind in AI mode the chosen row shows the animation until text arrives.
 */
package app.reply.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.LoadingInsertBinding;

import com.aiphone.secondphonenumber.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class ReplyAdapter extends RecyclerView.Adapter {
    /**
     * When false, every row is enabled and shows its own content. When true, only the row whose
     * prompt code matches promptCode shows aiContent.
     */
    public boolean aiMode;
    /**
     * Text for the selected prompt; null or empty makes that row show the loading animation
     * instead.
     */
    public String aiContent;
    /**
     * Must be set before the adapter is used, because getItemCount reads its size directly.
     * onBindViewHolder casts every element to SmartReplyData.
     */
    public List<Object> items;
    public Function2<Object, android.view.View, kotlin.Unit> onItemClick;
    /**
     * Compared with Intrinsics.areEqual, so a null promptCode matches an item whose prompt code is
     * also null.
     */
    public String promptCode;

    public final void setAiContent(String aiContent, boolean aiMode) {
        Intrinsics.checkNotNullParameter(aiContent, "aiContent");
        this.aiMode = aiMode;
        this.aiContent = aiContent;
        // Redraws every row because both values affect how all rows bind, not only the selected
        // one.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast runs before the holder check, so an element of another type fails for any
        // holder.
        ai.braw.libchatinput.aireply.common.model.SmartReplyData smartReplyData = (ai.braw.libchatinput.aireply.common.model.SmartReplyData) items.get(position);
        if (holder instanceof ReplyViewHolder) {
            LoadingInsertBinding binding = ((ReplyViewHolder) holder).binding;
            binding.titleView.setText(smartReplyData.getAiName());
            if (!aiMode) {
                binding.insertView.setVisibility(View.VISIBLE);
                binding.insertView.setEnabled(true);
                binding.switchView.setVisibility(View.VISIBLE);
                binding.switchView.setEnabled(true);
                binding.animationView.setVisibility(View.GONE);
                binding.contentView.setVisibility(View.VISIBLE);
                binding.contentView.setText(smartReplyData.getAiContent());
            } else if (Intrinsics.areEqual(promptCode, smartReplyData.getAiPromptCode())) {
                binding.insertView.setVisibility(View.GONE);
                binding.switchView.setVisibility(View.GONE);
                CharSequence charSequence = aiContent;
                // Empty means the reply is still being produced, so the animation stands in for
                // the text.
                if (charSequence == null || charSequence.length() == 0) {
                    binding.contentView.setText("");
                    binding.contentView.setVisibility(View.GONE);
                    binding.animationView.setVisibility(View.VISIBLE);
                } else {
                    binding.contentView.setText(aiContent);
                    binding.contentView.setVisibility(View.VISIBLE);
                    binding.animationView.setVisibility(View.GONE);
                }
            } else {
                // The row shows its own content with both buttons visible but disabled.
                binding.insertView.setVisibility(View.VISIBLE);
                binding.insertView.setEnabled(false);
                binding.switchView.setVisibility(View.VISIBLE);
                binding.switchView.setEnabled(false);
                binding.animationView.setVisibility(View.GONE);
                binding.contentView.setVisibility(View.VISIBLE);
                binding.contentView.setText(smartReplyData.getAiContent());
            }
            // Listeners are replaced on every bind, so a recycled row never acts on the item it
            // showed before.
            binding.insertView.setOnClickListener(new ReplyClickListener(this, smartReplyData, 0));
            binding.switchView.setOnClickListener(new ReplyClickListener(this, smartReplyData, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = LoadingInsertBinding.NO_ID;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        LoadingInsertBinding loadingInsertBinding = (LoadingInsertBinding) ViewDataBinding.inflateInternal(from, R.layout.item_ai_reply_smart_reply, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(loadingInsertBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ReplyViewHolder(loadingInsertBinding);
    }
}
