/*
 * Display callback that, once display succeeds, schedules a DelayedTransitionTask carrying its
 * five saved values; failures are ignored.
 */
package app.transitions;

import android.view.View;

import app.imagepreview.transition.TransitionCallback;

import display.DisplayCallback;

import transition.TransitionDirection;

public final class DelayedPostRunnable implements DisplayCallback {
    public final View itemView;
    public final TransitionDirection type;
    public final long duration;
    public final TransitionCallback listener;
    public final View fullView;

    public DelayedPostRunnable(long duration, TransitionCallback listener, TransitionDirection type, View itemView, View fullView) {
        this.itemView = itemView;
        this.type = type;
        this.duration = duration;
        this.listener = listener;
        this.fullView = fullView;
    }

    @Override
    public void onSuccess() {
        // View.post queues the task on itemView's UI-thread message queue, so it runs after the
        // current work instead of inside this callback.
        this.itemView.post(
                new DelayedTransitionTask(duration, listener, type, itemView, fullView));
    }

    @Override
    public void onFailure() {
    }
}
