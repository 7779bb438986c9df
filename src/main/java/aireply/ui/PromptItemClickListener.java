package aireply.ui;

import ai.braw.libchatinput.aireply.common.model.PromptData;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A tap on a prompt row of PromptAdapter (a topic, or the "more topics" row): the tapped row becomes the highlighted
 * one and the prompt goes to the adapter's clickListener (TopicView picks it as the next AI topic).
 */
public final class PromptItemClickListener implements View.OnClickListener {
    public final PromptAdapter adapter;
    public final int position;
    public final PromptData promptData;

    public PromptItemClickListener(PromptAdapter adapter, int position, PromptData promptData) {
        this.adapter = adapter;
        this.position = position;
        this.promptData = promptData;
    }

    @Override
    public void onClick(View v) {
        if (adapter.moreViewType != adapter.getItemViewType(position)) {
            adapter.highlightPosition = position;
            adapter.notifyDataSetChanged();
        }
        Function1<PromptData, kotlin.Unit> listener = adapter.clickListener;
        if (listener != null) {
            listener.invoke(promptData);
        }
    }
}
