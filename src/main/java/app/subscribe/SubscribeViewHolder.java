/*
 * Row holder for PlanListAdapter's mode 0. It inflates layout_manage_subscribe_item through data
 * binding without attaching it to the parent, and keeps the binding so the adapter can fill the
 * row's views.
 */
package app.subscribe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding3.SimpleDialogBindingBase;

import com.aiphone.secondphonenumber.R;

public final class SubscribeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled by PlanListAdapter on every bind; the holder itself sets no values.
     */
    public final SimpleDialogBindingBase binding;

    /**
     * The binding must exist before the superclass constructor, which needs its root view, so a
     * static helper builds it inside the this(...) call.
     */
    public SubscribeViewHolder(ViewGroup viewGroup) {
        this(inflate(viewGroup));
    }

    private SubscribeViewHolder(SimpleDialogBindingBase simpleDialogBindingBase) {
        super(simpleDialogBindingBase.getRoot());
        this.binding = simpleDialogBindingBase;
    }

    private static SimpleDialogBindingBase inflate(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds row views to the parent itself.
        SimpleDialogBindingBase binding = (SimpleDialogBindingBase) androidx.databinding.DataBindingUtil.inflate(from,
                R.layout.layout_manage_subscribe_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026, parent, false\n        )");
        // This check follows the use of the parent above, so a null parent already fails at
        // getContext.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return binding;
    }
}
