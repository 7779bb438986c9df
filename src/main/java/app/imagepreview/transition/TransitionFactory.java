/*
 * Builds transition sets and direction-specific transitions of a given duration, and starts a
 * transition from a selected view to a target, reporting to a TransitionCallback.
 */
package app.imagepreview.transition;

import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import transition.TransitionDirection;

public interface TransitionFactory {
  public TransitionSet createTransitionSet(long duration);
  public Transition createTransition(TransitionDirection direction, long duration, TransitionCallback callback);
  public void startTransition(TransitionDirection type, View selected, View target, TransitionCallback callback);
}
