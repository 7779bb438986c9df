/*
 * Wraps a data-bound item inflated from layout_subscribe_with_gift_item_2 in a RecyclerView view
 * holder. The public constructor inflates through inflateBinding, then delegates to the private
 * one.
 */
package app.subscribe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ItemBindingBase;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeWithGiftItem2ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so adapters can fill the views; its root is the itemView.
     */
    public final ItemBindingBase binding;

    public SubscribeWithGiftItem2ViewHolder(ViewGroup parent) {
        this(inflateBinding(parent));
    }

    private SubscribeWithGiftItem2ViewHolder(ItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Inflates the item layout and runs the checks before the view holder is built
    private static ItemBindingBase inflateBinding(ViewGroup parent) {
        // attachToParent is false so the RecyclerView adds the view itself. A null binding
        // component uses the default.
        ItemBindingBase b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_subscribe_with_gift_item_2,
                parent,
                false,
                null
        );

        Intrinsics.checkNotNullExpressionValue(b, "inflate(\n            Lay\u2026, parent, false\n        )");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return b;
    }


}
