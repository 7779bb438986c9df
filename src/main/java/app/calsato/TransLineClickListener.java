/*
 * Handles a tap on one detected text line over the photo: it publishes that line through the view
 * model's transResult and records a tap event. Action 0 also highlights the tapped view and stores
 * a weak reference to its text view in the view model. Other action ids skip that styling.
 */
package app.calsato;

import ai.braw.aichat.model.DetectedTextLine;
import ai.braw.aichat.ui.photo_trans.MaskView;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;

import app.analytics.EventRouter;

import android.graphics.Color;
import android.view.View;

import com.aiphone.secondphonenumber.R;

import java.lang.ref.WeakReference;

public final class TransLineClickListener implements View.OnClickListener {
    public final int actionId;
    public final DetectedTextLine lineItem;
    public final CalsaToViewModel viewModel;

    public TransLineClickListener(CalsaToViewModel calsaToViewModel, DetectedTextLine detectedTextLine, int actionId) {
        this.actionId = actionId;
        this.viewModel = calsaToViewModel;
        this.lineItem = detectedTextLine;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        DetectedTextLine detectedTextLine = this.lineItem;
        CalsaToViewModel calsaToViewModel = this.viewModel;
        switch (actionId) {
            case 0:
                // For action 0 the clicked view must be a MaskView. The weak reference lets the
                // view model reach the text view without keeping it alive.
                MaskView maskView = (MaskView) view;
                if (maskView != null) {
                    calsaToViewModel.setViewRef(new WeakReference<>(maskView.textView));
                    maskView.setBackgroundResource(R.drawable.shape_trans_photo_single_click_bg);
                    maskView.setTextColor(Color.parseColor("#FF00CABF"));
                }
                calsaToViewModel.getTransResult().setValue(detectedTextLine);
                EventRouter.instance.trackSimpleEvent("local_trans_photo_result_item_tap", null);
                return;
            default:
                calsaToViewModel.getTransResult().setValue(detectedTextLine);
                EventRouter.instance.trackSimpleEvent("local_trans_photo_result_item_tap", null);
                return;
        }
    }
}
