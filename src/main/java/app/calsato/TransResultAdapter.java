/*
 * A RecyclerView adapter for the main result list of CalsaToResultDialog. It shows each result's
 * original and translated text in a TransResultViewHolder and attaches a copy listener to each
 * row. The onItemClick function is kept for those listeners, which receive the adapter itself.
 */
package app.calsato;

import ai.braw.aichat.model.TransResult;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import app.ui.binding2.TransTextBaseBinding;


import kotlin.jvm.functions.Function0;

public final class TransResultAdapter extends BaseQuickAdapter {
    public final Function0 onItemClick;

    public TransResultAdapter(Function0 clickListener) {
        this.onItemClick = clickListener;
    }

    @Override // baseadapter.AdapterHelper
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
        return new TransResultViewHolder(viewGroup);
    }

    @Override // baseadapter.AdapterHelper
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        TransResultViewHolder holder = (TransResultViewHolder) viewHolder;
        TransResult transResult = (TransResult) item;
        // A null item leaves the row's views as they were. Otherwise a new copy listener replaces
        // any listener from an earlier bind of a recycled holder.
        if (transResult != null) {
            TransTextBaseBinding transTextBaseBinding = holder.binding;
            transTextBaseBinding.tvOriTxt.setText(transResult.getOriText());
            transTextBaseBinding.tvTransTxt.setText(transResult.getTransText());
            TransResultCopyClickListener clickDispatcher = new TransResultCopyClickListener(this, transTextBaseBinding);
            transTextBaseBinding.imgCopy.setOnClickListener(clickDispatcher);
        }
    }
}
