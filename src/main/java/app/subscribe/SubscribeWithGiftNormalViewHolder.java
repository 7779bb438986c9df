/*
 * Holds a product card inflated from layout_subscribe_with_gift_normal_item. The public
 * constructor inflates via inflateBinding and hands the binding to the private constructor.
 */
package app.subscribe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductCardBinding;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeWithGiftNormalViewHolder extends RecyclerView.ViewHolder {
    /**
     * Its root is used as the itemView, and adapters write to its views during binding.
     */
    public final ProductCardBinding binding;

    public SubscribeWithGiftNormalViewHolder(ViewGroup parent) {
        this(inflateBinding(parent));
    }

    private SubscribeWithGiftNormalViewHolder(ProductCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Inflates the item layout and runs the checks before the view holder is built
    private static ProductCardBinding inflateBinding(ViewGroup parent) {
        // parent supplies the context and layout params but is not attached, since the
        // RecyclerView adds the item itself.
        ProductCardBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_subscribe_with_gift_normal_item,
                parent,
                false,
                null
        );

        Intrinsics.checkNotNullExpressionValue(b, "inflate(\n            Lay\u2026, parent, false\n        )");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return b;
    }


}
