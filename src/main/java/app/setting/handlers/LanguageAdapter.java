/*
 * Lists selectable languages in a RecyclerView, one row per LanguageChangeBean showing its name,
 * flag and a check mark. The list and the current language and country code are public fields set
 * from outside. A row shows the check only when both codes match. Each row's tap is wired to an
 * ActionClickListener built from this adapter, the code 11 and the row's item.
 */
package app.setting.handlers;

import ai.braw.common.model.LanguageChangeBean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import app.databinding2.AbstractCountryItemBinding;
import app.dialog.ActionClickListener;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final kotlin.jvm.functions.Function1<LanguageChangeBean, kotlin.Unit> listener;

    /**
     * Starts empty, so getItemCount is 0 until a list is assigned. After reassigning it, rows
     * refresh only once the adapter is notified.
     */
    public List languages= kotlin.collections.CollectionsKt.emptyList();

    /**
     * Together with countryCode, marks the selected entry. Both start empty, so no row is checked
     * at first.
     */
    public String language = "";

    public String countryCode = "";

    public LanguageAdapter(kotlin.jvm.functions.Function1<LanguageChangeBean, kotlin.Unit> listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return this.languages.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder view = (LanguageViewHolder) holder;
        final LanguageChangeBean item = (LanguageChangeBean) this.languages.get(position);
        final AbstractCountryItemBinding binding = view.binding;
        // The holder's presenter is always this adapter, because onCreateViewHolder passes this.
        LanguageAdapter adapter = view.presenter;
        binding.getRoot().setOnClickListener(new ActionClickListener(adapter, 11, item));
        binding.tvName.setText(item.getNameResId());
        binding.imgFlag.setImageResource(item.getImgResId());
        ImageView selectedIv = binding.selectedIv;
        // Both values must match. For example, an item whose language matches but whose country
        // code differs stays unchecked. areEqual also treats two nulls as equal.
        selectedIv.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(adapter.language, item.getLanguage()) && kotlin.jvm.internal.Intrinsics.areEqual(adapter.countryCode, item.getCountryCode()) ? View.VISIBLE : View.GONE);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        AbstractCountryItemBinding binding = (AbstractCountryItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_user_change_lan_country, parent, false, null);
        return new LanguageViewHolder(this, binding);
    }

}
