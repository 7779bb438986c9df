package app.subscribe.flow;

import android.view.View;

import ai.braw.common.model.ChargeHistoryMonth;

/**
 * A month header of BalanceUseAdapter: expands or collapses the month and redraws only its row.
 * Un-merged from app.subscribe.ActionClickListener (mode 14, its default branch); month, adapter
 * and position as it passed them.
 */
public final class MonthToggleClickListener implements View.OnClickListener {
    public final ChargeHistoryMonth month;
    public final BalanceUseAdapter adapter;
    public final int position;

    public MonthToggleClickListener(ChargeHistoryMonth month, BalanceUseAdapter adapter, int position) {
        this.month = month;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        month.setClose(!month.isClose());
        adapter.notifyItemChanged(position);
    }
}
