package app.calsato;

import android.content.res.Resources;
import android.view.ViewTreeObserver;

import app.binding2.DragSheetBaseBinding;

/**
 * Decides the sheet's behaviour from the content height measured on the first layout pass.
 */
public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DragSheetBaseBinding layoutView;
    public final TransDetailDialog sheet;

    public BottomSheetLayoutListener(DragSheetBaseBinding dragSheetBaseBinding, TransDetailDialog sheet) {
        this.layoutView = dragSheetBaseBinding;
        this.sheet = sheet;
    }

    @Override
    public final void onGlobalLayout() {
        DragSheetBaseBinding layoutView = this.layoutView;
        // Removes itself first so the check runs once, not on every later layout.
        layoutView.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        boolean fitsHalfScreen;
        // Content at most half the screen height (1200 px on a 2400 px display) sets
        // skipCollapsed. Taller content is expanded at once with state 3. Uses the system display
        // metrics, not the window size.
        if (layoutView.contentLayout.getHeight() <= Resources.getSystem().getDisplayMetrics().heightPixels / 2) {
            fitsHalfScreen = true;
        } else {
            fitsHalfScreen = false;
        }
        TransDetailDialog sheet = this.sheet;
        sheet.getBehavior().skipCollapsed = fitsHalfScreen;
        if (!fitsHalfScreen) {
            sheet.getBehavior().setState(3);
        }
    }
}
