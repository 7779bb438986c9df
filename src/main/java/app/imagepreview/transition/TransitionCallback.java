/*
 * Callback told when a transition in a given direction starts and ends between two views; the end
 * call also receives a DisplayCallback.
 */
package app.imagepreview.transition;

import android.view.View;

import transition.TransitionDirection;

import display.DisplayCallback;

public interface TransitionCallback {
  public void onTransitionStart(TransitionDirection direction, View fromView, View toView);

  public void onTransitionEnd(TransitionDirection direction, View fromView, View toView, DisplayCallback callback);
}
