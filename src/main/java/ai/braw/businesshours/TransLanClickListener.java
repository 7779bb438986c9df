package ai.braw.businesshours;

import android.view.View;

import ai.braw.common.model.TransLanModel;

/**
 * A language row of TransLanAdapter: selects the language and tells the adapter's listener;
 * disabled languages ignore clicks.
 * Un-merged from app.subscribe.ActionClickListener (mode 5); language, adapter and position as it
 * passed them.
 */
public final class TransLanClickListener implements View.OnClickListener {
    public final TransLanModel lanInfo;
    public final TransLanAdapter transLanAdapter;
    public final int position;

    public TransLanClickListener(TransLanModel lanInfo, TransLanAdapter transLanAdapter, int position) {
        this.lanInfo = lanInfo;
        this.transLanAdapter = transLanAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Disabled languages ignore clicks and leave the selection unchanged.
        if (lanInfo.getUnenable()) {
            return;
        }
        transLanAdapter.selectedPosition = position;
        transLanAdapter.notifyDataSetChanged();
        transLanAdapter.listener.invoke(lanInfo);
    }
}
