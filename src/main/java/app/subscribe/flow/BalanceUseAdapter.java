/*
 * RecyclerView adapter that shows one collapsible row per ChargeHistoryMonth, followed by a single
 * trailing end row. updateDatasSafe swaps the list and redraws. The view type is the layout id
 * itself and is handed straight to getDataBinding. onBindViewHolder fills each month row with a
 * title, an arrow, a click listener and a nested list of that month's entries.
 */
package app.subscribe.flow;

import ai.braw.common.base.adapter.BaseAdapter;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.model.ChargeHistoryMonth;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;

import app.ui.binding3.TimeSelectorBinding;
import ai.braw.businesshours.NoteHistoryAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceUseAdapter extends BaseAdapter {
    /**
     * Raw list whose elements onBindViewHolder casts to ChargeHistoryMonth. A null or
     * non-ChargeHistoryMonth element fails only when its row is bound.
     */
    public ArrayList items = new ArrayList<>();

    /** Replaces the rows with list (none when null) and redraws. */
    public final void updateDatasSafe(java.util.List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * One row past the data, so 3 months give 4 rows. An empty list still yields 1, so the end row
     * is always present.
     */
    @Override
    public final int getItemCount() {
        // One extra row for the end item
        return items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The position just past the data, for example 3 in a 3-item list, gets the end layout.
        // Every other position gets the month layout.
        if (position == items.size()) {
            return R.layout.layout_balance_use_item_end;
        }
        return R.layout.layout_balance_use_item;
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BaseViewHolder<>(getDataBinding(parent, viewType));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The end row has nothing to bind, so the position equal to size is skipped.
        if (position < items.size()) {
            Object item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            ChargeHistoryMonth chargeHistoryMonth = (ChargeHistoryMonth) item;
            ViewDataBinding binding = baseViewHolder.getBinding();
            if (binding instanceof TimeSelectorBinding) {
                TimeSelectorBinding timeSelectorBinding = (TimeSelectorBinding) binding;
                timeSelectorBinding.arrowImage.setImageResource(
                        chargeHistoryMonth.isClose() ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                MonthToggleClickListener listener = new MonthToggleClickListener(chargeHistoryMonth, this, position);
                timeSelectorBinding.timeLayout.setOnClickListener(listener);
                // 8 and 0 are View.GONE and View.VISIBLE. A closed month hides its nested list and
                // shows the up arrow.
                int visibility = chargeHistoryMonth.isClose() ? 8 : 0;
                RecyclerView recyclerView = timeSelectorBinding.itemList;
                recyclerView.setVisibility(visibility);
                timeSelectorBinding.timeText.setText(chargeHistoryMonth.getTitle());
                // A fresh layout manager and NoteHistoryAdapter are attached on every bind, so a
                // recycled holder never keeps a previous month's entries.
                recyclerView.setLayoutManager(new LinearLayoutManager(timeSelectorBinding.rootLayout.getContext()));
                recyclerView.setAdapter(new NoteHistoryAdapter(chargeHistoryMonth));
            }
        }
    }
}
