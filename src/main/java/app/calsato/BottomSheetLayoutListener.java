/*
 * One-shot layout listener that runs once the sheet's custom container has been measured. It then
 * decides whether the bottom sheet may skip its collapsed state or must be opened expanded.
 */
package app.calsato;

import android.content.res.Resources;
import android.view.ViewTreeObserver;

import app.binding2.DragSheetBaseBinding;

public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DragSheetBaseBinding layoutView;
    public final CalsaToSingleResultDialog sheet;

    public BottomSheetLayoutListener(DragSheetBaseBinding dragSheetBaseBinding, CalsaToSingleResultDialog sheet) {
        this.layoutView = dragSheetBaseBinding;
        this.sheet = sheet;
    }

    @Override
    public final void onGlobalLayout() {
        DragSheetBaseBinding layoutView = this.layoutView;
        // Unregisters itself first, so the check runs on the first global layout only and not on
        // every later relayout.
        layoutView.customContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        boolean fitsHalfScreen;
        // Compares against half the full display height taken from system metrics. On a
        // 2400-pixel-tall display, a container of up to 1200 pixels counts as fitting.
        if (layoutView.customContainer.getHeight() <= Resources.getSystem().getDisplayMetrics().heightPixels / 2) {
            fitsHalfScreen = true;
        } else {
            fitsHalfScreen = false;
        }
        CalsaToSingleResultDialog sheet = this.sheet;
        sheet.getBehavior().setSkipCollapsed(fitsHalfScreen);
        // A taller container is set to state 3, the expanded state of BottomSheetBehavior, so it
        // opens fully rather than collapsed.
        if (!fitsHalfScreen) {
            sheet.getBehavior().setState(3);
        }
    }
}
