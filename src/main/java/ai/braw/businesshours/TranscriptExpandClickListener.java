package ai.braw.businesshours;

import android.view.View;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.speech.AICallTranscript;

import java.util.ArrayList;

/**
 * An arrow row of SummaryOrNumberAdapter: shows or hides the transcript's text and redraws the
 * expand button.
 * Un-merged from app.subscribe.ActionClickListener (mode 3); adapter, position and holder as it
 * passed them.
 */
public final class TranscriptExpandClickListener implements View.OnClickListener {
    public final SummaryOrNumberAdapter summaryAdapter;
    public final int position;
    public final BaseViewHolder holder;

    public TranscriptExpandClickListener(SummaryOrNumberAdapter summaryAdapter, int position, BaseViewHolder holder) {
        this.summaryAdapter = summaryAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AICallTranscript transcript = (AICallTranscript) ((ArrayList) summaryAdapter.data).get(position);
        transcript.setShowText(!transcript.getShowText());
        summaryAdapter.bindExpandButton(position, holder);
    }
}
