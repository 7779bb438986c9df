/*
 * Adapter that shows a finite list of EvaluationData as a list without end. Every adapter position
 * is folded back into the real list by a modulo, both when binding and when producing item ids. As
 * a result, positions exactly one list length apart show the same entry and report the same id.
 */
package app.guide;

import ai.braw.libmessagelist.view.RoundImageView;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RootBinding2;

import com.bumptech.glide.Glide;

import java.util.List;

public final class EvaluateAdapter extends com.chad.library.adapter4.BaseQuickAdapter {
    // Reports an endless count so the list loops over its items.
    @Override
    public final int getItemCount(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        EvaluateViewHolder evaluateViewHolder = (EvaluateViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evaluateViewHolder, "holder");
        // Maps the adapter position onto the real list: with three items, position 7 binds item 7
        // % 3 = 1. This is never reached for an empty list, because getItemCount then returns 0.
        EvaluationData evaluationData2 = (EvaluationData) getItems().get(i % getItems().size());
        RootBinding2 rootBinding2 = evaluateViewHolder.binding;
        // Glide loads the drawable resource id into the round image view, and the request is
        // scoped to that view.
        Glide.with((RoundImageView) rootBinding2.imageView).load(Integer.valueOf(evaluationData2.headResourceId)).into((RoundImageView) rootBinding2.imageView);
        ((TextView) rootBinding2.tertiaryView).setText(evaluationData2.title);
        ((TextView) rootBinding2.primaryView).setText(evaluationData2.content);
        ((TextView) rootBinding2.secondaryView).setText(evaluationData2.time);
    }

    @Override
    public final long getItemId(int i) {
        // With four items, position 9 gets id 9 % 4 = 1, which matches the item bound at that
        // position.
        return ((long) i) % ((long) getItems().size());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new EvaluateViewHolder(viewGroup);
    }
}
