/*
 * A row holder that inflates the photo translation list item layout and keeps its binding for the
 * adapter to fill.
 */
package app.calsato;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import app.ui.binding2.TransTextBaseBinding;

public final class TransResultViewHolder extends RecyclerView.ViewHolder {
    public final TransTextBaseBinding binding;

    public TransResultViewHolder(ViewGroup viewGroup) {
        this(inflateBinding(viewGroup));
    }

    private TransResultViewHolder(TransTextBaseBinding transTextBaseBinding) {
        super(transTextBaseBinding.getRoot());
        this.binding = transTextBaseBinding;
    }

    private static TransTextBaseBinding inflateBinding(ViewGroup viewGroup) {
        // The parent is passed so its layout params apply, but attach is false because
        // RecyclerView adds the row itself.
        TransTextBaseBinding inflate = (TransTextBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_photo_trans_list_item, viewGroup, false, null);
        return inflate;
    }
}
