package app.subscribe;

import android.view.View;

import app.dialog.TagInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A tag chip of MultiModeAdapter (mode 3): hands the chip's text to the host callback; no
 * selection or redraw happens.
 * Un-merged from app.subscribe.ClickListener (type 5); index and adapter as it passed them.
 */
public final class TagChipClickListener implements View.OnClickListener {
    public final int index;
    public final MultiModeAdapter adapter;

    public TagChipClickListener(int index, MultiModeAdapter adapter) {
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ((Function1) adapter.host).invoke(((TagInfo) ((List) adapter.data).get(index)).tagText);
    }
}
