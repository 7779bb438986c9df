/*
 * Holds the footer row of the number list. The public constructor inflates
 * layout_manage_number_me_fragment_footer into a CreateNumBaseBinding. It does this in a static
 * helper because the binding must exist before the super call can receive its root view. The view
 * is created unattached, and RecyclerView adds it to parent itself.
 */
package notification;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.CreateNumBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final CreateNumBaseBinding binding;

    public FooterViewHolder(ViewGroup viewGroup) {
        this(inflate(viewGroup));
    }

    private FooterViewHolder(CreateNumBaseBinding binding) {
        super(binding.getRoot());
        this.binding= binding;
    }

    /**
     * The context is read from viewGroup before the Kotlin null check runs. A null parent
     * therefore fails on getContext.
     */
    private static CreateNumBaseBinding inflate(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = CreateNumBaseBinding.bindingVersion;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        CreateNumBaseBinding inflate = (CreateNumBaseBinding) ViewDataBinding.inflateInternal(from, R.layout.layout_manage_number_me_fragment_footer, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026, parent, false\n        )");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return inflate;
    }
}
