/*
 * Holds one language row: the inflated binding, whose root becomes itemView, and the adapter that
 * created it so binding code can read the adapter's selection.
 */
package app.setting.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractCountryItemBinding;

/**
 * Adapter中每一项的View和数据的绑定类
 *
*/

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final LanguageAdapter presenter;
    public final AbstractCountryItemBinding binding;

    public LanguageViewHolder(LanguageAdapter presenter, AbstractCountryItemBinding mBinding) {
        super(mBinding.getRoot());
        this.presenter = presenter;
        this.binding = mBinding;
    }

}
