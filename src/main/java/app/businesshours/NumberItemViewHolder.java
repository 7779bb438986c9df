/*
 * Wraps a list row inflated from the manage-number item layout and keeps its data binding, so an
 * adapter can fill the row's views directly.
 */
package app.businesshours;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactItemBaseBinding;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class NumberItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the same binding whose root view becomes the holder's itemView.
     */
    public final ContactItemBaseBinding binding;

    public NumberItemViewHolder(ViewGroup viewGroup) {
        // The helper is static because a constructor can run nothing before its this(...) call; it
        // builds the binding that the private constructor then takes.
        this(inflateBinding(viewGroup));
    }

    private NumberItemViewHolder(ContactItemBaseBinding contactItemBaseBinding) {
        super(contactItemBaseBinding.getRoot());
        this.binding = contactItemBaseBinding;
    }

    // The binding is inflated first so that its root view can be handed to the superclass.
    private static ContactItemBaseBinding inflateBinding(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int i = ContactItemBaseBinding.mutableCollectionSentinel;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        // The parent supplies layout parameters but is not attached to (false), which leaves the
        // RecyclerView to add the row itself.
        ContactItemBaseBinding contactItemBaseBinding = (ContactItemBaseBinding) ViewDataBinding.inflateInternal(inflater,
                    R.layout.layout_manage_number_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(contactItemBaseBinding, "inflate(\n            Lay\u2026, parent, false\n        )");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return contactItemBaseBinding;
    }
}
