/*
 * Binds a phone keypad whose keys are given as a list. Each row gets a value computed from the
 * screen width, the adapter and its own position through the binding. Long presses go through
 * ItemLongClickListener in mode 1, which passes the key at that position to onKeyLongClick.
 * onKeyClick is not called here; the adapter itself is handed to the binding.
 */
package ai.braw.businesshours;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectorBaseBinding;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneKeyboardAdapter extends SimpleAdapter {

    /**
     * Its size is the item count, and ItemLongClickListener reads entries from it by position.
     */
    public final List keyCodes;
    public final kotlin.jvm.functions.Function1 onKeyClick;
    public final kotlin.jvm.functions.Function1 onKeyLongClick;

    public PhoneKeyboardAdapter(
            ArrayList items,
            kotlin.jvm.functions.Function1 onKeyClick,
            kotlin.jvm.functions.Function1 onKeyLongClick
    ) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onKeyLongClick, "onItemLongClick");
        this.keyCodes = items;
        this.onKeyClick = onKeyClick;
        this.onKeyLongClick = onKeyLongClick;
    }

    @Override
    public final int getItemCount() {
        return this.keyCodes.size();
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int i
    ) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        SelectorBaseBinding binding = (SelectorBaseBinding) holder.getBinding();
        Context ctx = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "holder.itemView.context");
        // The screen width minus 172 dp, split three ways: a 1080 px screen at density 3 gives
        // (1080 - 516) / 3 = 188.
        binding.setItemCount((ViewUtilsKt.getScreenWidth(ctx) - ViewUtilsKt.intDpToPx(ctx, 172)) / 3);
        ((SelectorBaseBinding) holder.getBinding()).setChoice(this);
        ((SelectorBaseBinding) holder.getBinding()).setSelectedIndex(i);
        // Mode 1 is the branch of ItemLongClickListener that treats the adapter as a
        // PhoneKeyboardAdapter.
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, i, 1));
    }

    @Override
    public final int setViewHolderLayout(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return R.layout.item_phone_keyboard;
    }
}
