/*
 * Holds one plan row inflated from layout_subscribe_videocall_with_ft_introduce_item.
 * SubscribePlanAdapter creates one for every row and writes name, price and selection into its
 * binding.
 */
package app.subscribe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductItemBindingBase;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallIntroViewHolder extends RecyclerView.ViewHolder {
    /**
     * SubscribePlanAdapter reads rootLayout, radioButton, productName and productPrice from this
     * binding.
     */
    public final ProductItemBindingBase binding;

    public VideoCallIntroViewHolder(ViewGroup parent) {
        this(inflateBinding(parent));
    }

    private VideoCallIntroViewHolder(ProductItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Inflates the item layout and runs the checks before the view holder is built
    private static ProductItemBindingBase inflateBinding(ViewGroup parent) {
        // attachToParent is false so the RecyclerView attaches the row; the null component uses
        // the default.
        ProductItemBindingBase b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_subscribe_videocall_with_ft_introduce_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(\n            Lay\u2026, parent, false\n        )");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return b;
    }

}
