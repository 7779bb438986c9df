/*
 * Shows the view model's translation cost time as a label over the result frame, in black text on
 * white and sized to its content. run casts target to the FrameLayout and payload to the
 * CalsaToViewModel that the constructor was given.
 */
package app.calsato;

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;
import ai.braw.common.model.CalsaToResultUploadReq;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Adds the translation's cost time as a label over the result frame (opcode 9 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class TransCostTimeLabel implements Runnable {
    public final Object target;
    public final Object payload;

    public TransCostTimeLabel(FrameLayout frame, CalsaToViewModel viewModel) {
        this.target = frame;
        this.payload = viewModel;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        FrameLayout transResultFrame = (FrameLayout) target;
        CalsaToViewModel transViewModel = (CalsaToViewModel) payload;
        TextView textView = new TextView(transResultFrame.getContext());
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.BLACK);
        CalsaToResultUploadReq uploadReq = transViewModel.getUploadReq();
        StringBuilder timeText = new StringBuilder();
        timeText.append("time:");
        // Without an upload request, StringBuilder appends the null as text, which gives
        // "time:null"; a cost of 1234 gives "time:1234".
        timeText.append(uploadReq != null ? Long.valueOf(uploadReq.getTransCostTime()) : null);
        textView.setText(timeText.toString());
        // Because it is added last, the label draws above the frame's other children, at the
        // frame's default top-start position.
        transResultFrame.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return;
    }
}
