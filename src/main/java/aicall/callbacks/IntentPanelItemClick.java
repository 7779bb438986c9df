package aicall.callbacks;

import ai.braw.aicall.model.CollectInfo;
import ai.braw.aicall.widget.PreIntentTranslateBottomView;
import android.view.View;

/**
 * Hides the intent panel of the translate bottom view, then handles the clicked item (opcode 4 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class IntentPanelItemClick implements Runnable {
    public final Object target;
    public final Object payload;

    public IntentPanelItemClick(PreIntentTranslateBottomView view, CollectInfo item) {
        this.target = view;
        this.payload = item;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        PreIntentTranslateBottomView intentView = (PreIntentTranslateBottomView) target;
        CollectInfo item = (CollectInfo) payload;
        View intentRoot = intentView.getMBinding().intentRoot;
        // 8 is View.GONE. The intent panel is hidden before the item is handled.
        intentRoot.setVisibility(View.GONE);
        intentView.onItemClicked(item, false);
        return;
    }
}
