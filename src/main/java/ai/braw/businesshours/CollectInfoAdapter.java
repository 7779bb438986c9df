/*
 * Binds CollectInfo items into IntentViewHolder rows: each row's text view shows the item's
 * getNewTransLn value, and its click listener gets the row holder, the item and this adapter. The
 * TranslateViewUpdater passed in is kept as the listener function.
 */
package ai.braw.businesshours;

import ai.braw.aicall.model.CollectInfo;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewRootHolder;

import aicall.callbacks.TranslateViewUpdater;

public final class CollectInfoAdapter extends com.chad.library.adapter4.BaseQuickAdapter {
    public final kotlin.jvm.functions.Function1 listener;

    public CollectInfoAdapter(TranslateViewUpdater translateViewUpdater) {
        this.listener = translateViewUpdater;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, Object item) {
        IntentViewHolder viewHolder = (IntentViewHolder) holder;
        CollectInfo info = (CollectInfo) item;
        // A null item leaves the row untouched, so a recycled row keeps whatever it showed before.
        if (info != null) {
            ViewRootHolder viewRootHolder = viewHolder.binding;
            ((TextView) viewRootHolder.view).setText(info.getNewTransLn());
            ((TextView) viewRootHolder.view).setSelected(false);
            ((RelativeLayout) viewRootHolder.getRoot())
                    .setOnClickListener(new CollectInfoClickListener(viewRootHolder, info, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int i) {
        return new IntentViewHolder(parent);
    }
}
