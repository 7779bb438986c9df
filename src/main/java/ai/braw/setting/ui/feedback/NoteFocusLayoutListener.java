/*
 * Each global layout pass of the tree this listener is registered on moves focus to the feedback
 * screen's note field, reaching it through the activity's binding.
 */
package ai.braw.setting.ui.feedback;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.setting.ui.feedback.AIFeedbackActivity;
import android.view.ViewTreeObserver;
import app.databinding2.AbstractFeedbackBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Feedback screen: focuses the note field
 * (kind 2 of the shrinker-merged app.aicall.ui.LayoutListener, moved here).
 */
public final class NoteFocusLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Must be an AIFeedbackActivity, or the cast in onGlobalLayout throws ClassCastException.
     */
    public final Object target;

    public NoteFocusLayoutListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
                BaseDbActivity feedbackActivity = (AIFeedbackActivity) this.target;
                // A null target passes the cast but throws here.
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((AbstractFeedbackBinding) feedbackActivity.getMBinding()).noteEt.requestFocus();
                return;
    }
}
