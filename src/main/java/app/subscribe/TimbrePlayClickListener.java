package app.subscribe;

import android.view.View;

import ai.braw.aicall.ui.AiCallSettingViewModel;
import ai.braw.common.model.TimbreItem;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

/**
 * The play button of a voice row of MultiModeAdapter (mode 1): marks the voice as the one playing
 * and redraws; the host listener, when there is one, is told the voice and its row.
 * Un-merged from app.subscribe.ActionClickListener (mode 4); voice, adapter and position as it
 * passed them. The listener is the adapter's host (the mode 1 constructor leaves it null).
 */
public final class TimbrePlayClickListener implements View.OnClickListener {
    public final TimbreItem timbre;
    public final MultiModeAdapter adapter;
    public final int position;

    public TimbrePlayClickListener(TimbreItem timbre, MultiModeAdapter adapter, int position) {
        this.timbre = timbre;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Clicking the timbre that is already playing does nothing. Otherwise every item is
        // cleared first, so exactly one is marked playing.
        if (timbre.isPlaying()) {
            return;
        }
        Iterator it = ((AiCallSettingViewModel) adapter.data).getTimbreItems().iterator();
        while (it.hasNext()) {
            ((TimbreItem) it.next()).setPlaying(false);
        }
        timbre.setPlaying(true);
        adapter.notifyDataSetChanged();
        Object listener = adapter.host;
        if (listener != null) {
            ((Function2) listener).invoke(timbre, Integer.valueOf(position));
        }
    }
}
