/*
 * View holder for the layout_upgrade_subscribe_dialog_item row. The public constructor inflates a
 * ProductHeaderBinding through inflateBinding and passes it to the private constructor, which
 * keeps it and uses its root as itemView.
 */
package app.subscribe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductHeaderBinding;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeSubscribeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Held for the holder's lifetime so adapters can update the header views when binding.
     */
    public final ProductHeaderBinding binding;

    public UpgradeSubscribeViewHolder(ViewGroup parent) {
        this(inflateBinding(parent));
    }

    private UpgradeSubscribeViewHolder(ProductHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Inflates the item layout and runs the checks before the view holder is built
    private static ProductHeaderBinding inflateBinding(ViewGroup parent) {
        // Inflated without attaching to parent, as RecyclerView requires, and with the default
        // binding component.
        ProductHeaderBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_upgrade_subscribe_dialog_item,
                parent,
                false,
                null
        );

        Intrinsics.checkNotNullExpressionValue(b, "inflate(\n            and\u2026          false\n        )");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return b;
    }


}
