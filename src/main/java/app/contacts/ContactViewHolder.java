/*
 * Row holder for RecordAdapter's list: the binding's constraint root becomes the item view that
 * RecyclerView manages and recycles, and the binding and owning adapter are kept as fields.
 */
package app.contacts;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;

import app.callrecord.RecordAdapter;

/**
 * RecyclerView item view-holder for a [ContactItem].
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final RecordAdapter owner;
    public final MultiLayoutBinding binding;

    public ContactViewHolder(RecordAdapter owner, MultiLayoutBinding multiLayoutBinding) {
        super(multiLayoutBinding.getConstraintRoot());
        this.owner = owner;
        binding = multiLayoutBinding;
    }
}
