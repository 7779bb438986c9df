/*
 * Adds one MaskView for a detected text line to a frame, laid over the line's position in the
 * image. Kind 0 shows the translated text and any other kind the original text. Each mask gets a
 * click listener of the matching kind bound to the view model.
 */
package app.calsato;

import ai.braw.aichat.model.DetectedTextLine;
import ai.braw.aichat.ui.photo_trans.MaskView;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class TextMaskRunnable implements Runnable {
  public final int kind;
  public final DetectedTextLine lineItem;
  public final FrameLayout frame;
  public final CalsaToViewModel viewModel;

  public TextMaskRunnable(DetectedTextLine lineItem, FrameLayout frame, CalsaToViewModel viewModel, int kind) {
    this.kind = kind;
    this.lineItem = lineItem;
    this.frame = frame;
    this.viewModel = viewModel;
  }

  @Override
  public final void run() {
    int kindVal = this.kind;
    CalsaToViewModel model = this.viewModel;
    FrameLayout frame = this.frame;
    DetectedTextLine lineItem = this.lineItem;
    switch (kindVal) {
      case 0: {
          // Translated text mask
          int lineWidth = lineItem.getLineWidth();
          int lineHeight = lineItem.getLineHeight();
          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(lineWidth, lineHeight);
          params.leftMargin = kotlin.math.MathKt.roundToInt(lineItem.getBoundingPolygon().get(0).getX());
          params.topMargin = kotlin.math.MathKt.roundToInt(lineItem.getBoundingPolygon().get(0).getY());
          Context context = frame.getContext();
          View view = new MaskView(context, lineItem.getTransText(), lineWidth, lineHeight, lineItem.isVerticalText(), false);
          view.setOnClickListener(new TransLineClickListener(model, lineItem, 0));
          frame.addView(view, params);
          // The pivot is set to the top-left corner so the mask rotates by the text angle around
          // the same polygon point it is placed at.
          view.setRotation(lineItem.getTextAngle());
          view.setPivotX(0.0F);
          view.setPivotY(0.0F);
          return;
      }
      default: {
          // Original text mask
          int lineWidth = lineItem.getLineWidth();
          int originLineHeight = lineItem.getLineHeight();
          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(lineWidth, originLineHeight);
          Context context = frame.getContext();
          // The last argument is true here and false for the translated mask. Otherwise the two
          // branches differ only in the text shown and the listener kind.
          MaskView maskView = new MaskView(context, lineItem.getText(), lineWidth, originLineHeight, lineItem.isVerticalText(), true);
          maskView.setOnClickListener(new TransLineClickListener(model, lineItem, 1));
          params.leftMargin = kotlin.math.MathKt.roundToInt(lineItem.getBoundingPolygon().get(0).getX());
          params.topMargin = kotlin.math.MathKt.roundToInt(lineItem.getBoundingPolygon().get(0).getY());
          frame.addView(maskView, params);
          maskView.setRotation(lineItem.getTextAngle());
          maskView.setPivotX(0.0F);
          maskView.setPivotY(0.0F);
          return;
      }
      }
  }
}
