package app.subscribe;

import android.view.View;

import feedback.ui.FeedbackQuestion;

/**
 * A feedback type of OptionListAdapter (mode 1): single choice that a second click clears; the
 * adapter's onSelect gets the type's text when it is now selected and "" when it was cleared.
 * Un-merged from app.subscribe.ActionClickListener (mode 12); adapter, position and question as it
 * passed them.
 */
public final class FeedbackOptionClickListener implements View.OnClickListener {
    public final OptionListAdapter adapter;
    public final int position;
    public final FeedbackQuestion option;

    public FeedbackOptionClickListener(OptionListAdapter adapter, int position, FeedbackQuestion option) {
        this.adapter = adapter;
        this.position = position;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        int previousSelection = adapter.selectedPosition;
        // Single choice: a different previously selected option is cleared and redrawn.
        if (previousSelection != -1 && previousSelection != position) {
            ((FeedbackQuestion) adapter.dataSet.get(previousSelection)).selected = false;
            // This must run before selectedPosition is overwritten below, or the old row would
            // not be redrawn.
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        adapter.notifyItemChanged(position);
        adapter.selectedPosition = position;
        String selectedValue = (option.selected ^= true) ? option.text : "";
        adapter.onSelect.invoke(selectedValue);
    }
}
