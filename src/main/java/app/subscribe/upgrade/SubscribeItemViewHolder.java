/*
 * Row holder for the upgrade product list: it inflates layout_subscribe_upgrade_item through data
 * binding and keeps the binding so the adapter can reach the row's views.
 */
package app.subscribe.upgrade;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductItemBinding;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeItemViewHolder extends RecyclerView.ViewHolder {
    public final ProductItemBinding binding;

    private SubscribeItemViewHolder(ProductItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SubscribeItemViewHolder(ViewGroup parent) {
        this(inflateBinding(parent));
    }

    private static ProductItemBinding inflateBinding(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so layout params are built against it.
        ProductItemBinding inflate = DataBindingUtil.inflate(inflater, R.layout.layout_subscribe_upgrade_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…, parent, false\n        )");
        return inflate;
    }

}
