/*
 * Holds one phone-number row. The public constructor inflates
 * layout_manage_number_item_me_fragment into an AbstractItemBinding. It uses a static helper
 * because the binding has to exist before super can take its root view. The view is inflated
 * unattached, since RecyclerView adds item views to parent itself.
 */
package notification;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.AbstractItemBinding;

import com.aiphone.secondphonenumber.R;

public final class NumberItemViewHolder extends RecyclerView.ViewHolder {
    public final AbstractItemBinding binding;

    public NumberItemViewHolder(ViewGroup viewGroup) {
        this(inflate(viewGroup));
    }

    private NumberItemViewHolder(AbstractItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * getContext is called on viewGroup before the Kotlin parent check runs, so a null parent
     * fails at that call.
     */
    private static AbstractItemBinding inflate(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = AbstractItemBinding.bindingVersion;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        AbstractItemBinding inflate = (AbstractItemBinding) ViewDataBinding.inflateInternal(from, R.layout.layout_manage_number_item_me_fragment, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026, parent, false\n        )");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return inflate;
    }
}
