/*
 * View holder for rows inflated from layout_subscribe_with_gift_item. Construction runs in two
 * steps: inflateBinding builds the binding, and the private constructor registers its root as
 * itemView.
 */
package app.subscribe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductBindingBase;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeWithGiftViewHolder extends RecyclerView.ViewHolder {
    /**
     * The inflated binding, which adapters use to reach the row's views.
     */
    public final ProductBindingBase binding;

    public SubscribeWithGiftViewHolder(ViewGroup parent) {
        this(inflateBinding(parent));
    }

    private SubscribeWithGiftViewHolder(ProductBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Inflates the item layout and runs the checks before the view holder is built
    private static ProductBindingBase inflateBinding(ViewGroup parent) {
        // attachToParent false leaves adding the view to the RecyclerView; the null component
        // selects the default binding component.
        ProductBindingBase b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_subscribe_with_gift_item,
                parent,
                false,
                null
        );

        Intrinsics.checkNotNullExpressionValue(b, "inflate(\n            Lay\u2026, parent, false\n        )");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return b;
    }


}
