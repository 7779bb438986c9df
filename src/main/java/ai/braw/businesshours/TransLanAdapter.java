/*
 * Shows a language list split into letter groups: items of type -1 are group titles, and other
 * items are languages. The view type is a layout id, and getViewHolder passes it to
 * getDataBinding, so in onBindViewHolder the binding class tells the two row kinds apart.
 * selectedPosition marks one row as selected, and a change to it or to items shows only after rows
 * are rebound. scrollToIndex uses getIndexPosition to jump to a letter's title.
 */
package ai.braw.businesshours;

import ai.braw.common.base.adapter.BaseAdapter;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.model.TransLanModel;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintBaseBinding;
import app.binding.SingleTextBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Objects;

public final class TransLanAdapter extends BaseAdapter {
    public final kotlin.jvm.functions.Function1 listener;
    public ArrayList<TransLanModel> items;
    /**
     * Adapter position of the selected row. It starts at 1, and only rows bound through
     * ConstraintBaseBinding read it.
     */
    public int selectedPosition;

    public TransLanAdapter(kotlin.jvm.functions.Function1 callbackHandler) {
        this.listener = callbackHandler;
        this.items = new ArrayList<>();
        this.selectedPosition = 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Example: an item with type -1 gets the title layout, and an item of any other type gets
        // the language layout.
        return items.get(i).getType() == -1 ? R.layout.item_trans_lan_first_title : R.layout.item_trans_lan_first;
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int i) {
        return new BaseViewHolder(getDataBinding(parent, i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        Object item = items.get(i);
        TransLanModel model = (TransLanModel) item;
        ViewDataBinding binding = viewHolder.getBinding();
        if (binding instanceof ConstraintBaseBinding) {
            ((ConstraintBaseBinding) binding).rootLayout.setSelected(i == selectedPosition);
            ((ConstraintBaseBinding) binding).contentView.setOnClickListener(new TransLanClickListener(model, this, i));
            ((ConstraintBaseBinding) binding).titleView.setText(model.getI18nName());
        } else if (binding instanceof SingleTextBinding) {
            // An empty name hides the row content and returns early, skipping the text update.
            if (model.getName().length() == 0) {
                ((SingleTextBinding) binding).contentView.setVisibility(View.GONE);
                return;
            }
            ((SingleTextBinding) binding).contentView.setVisibility(View.VISIBLE);
            // The name "-1" is shown as the lange_top string instead of as literal text.
            if (Objects.equals(model.getName(), "-1")) {
                ((SingleTextBinding) binding).textView.setText(R.string.lange_top);
            } else {
                ((SingleTextBinding) binding).textView.setText(model.getName());
            }
        }
    }

    /** Position of the first group title (type -1) whose index is the given letter, or -1. */
    public int getIndexPosition(String index) {
        // Linear scan, so a letter used by several titles returns the first of them.
        for (int i = 0; i < items.size(); i++) {
            TransLanModel model = items.get(i);
            if (model.getType() == -1 && Objects.equals(model.getIndex(), index)) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the list so the group title of the given letter is at the top; a null or unknown letter does nothing. */
    public void scrollToIndex(String index, RecyclerView recyclerView) {
        if (index == null) {
            return;
        }
        int position = getIndexPosition(index);
        // Only LinearLayoutManager is handled; any other layout manager leaves the list where it
        // is.
        if (position != -1 && recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            ((androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
