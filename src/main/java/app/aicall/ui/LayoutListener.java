/*
 * Global layout callback shared by two kinds of target, chosen by kind: kind 3 forwards each
 * layout pass to an AndroidComposeView's y method, and every other kind debounces layout passes
 * for a CallDelayedTask.
 */
package app.aicall.ui;

import conversation.CallAiFragment;
import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.setting.ui.account.RenameActivity;
import ai.braw.setting.ui.feedback.AIFeedbackActivity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.databinding.ViewDataBinding;
import app.account.RenameCompanion;
import app.binding.CallAiBinding2;
import app.callai.Companion;
import app.databinding2.AbstractFeedbackBinding;
import app.databinding2.AbstractRenameBinding;
import app.timer.CallDelayedTask;
import app.util.ViewUtilsKt;
import app.widget.ChatDelayedRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 3:
                AndroidComposeView composeView = (AndroidComposeView) this.target;
                Class c = AndroidComposeView.C1;
                Intrinsics.checkNotNullParameter(composeView, "this$0");
                composeView.y();
                return;
            default:
                CallDelayedTask task = (CallDelayedTask) this.target;
                int i2 = CallDelayedTask.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(task, "this$0");
                Handler handler = task.handler;
                // Clearing every pending callback and message on the handler before posting means
                // a burst of layout passes runs the runnable once, 2000 ms after the last pass;
                // passes at 0 ms and 1500 ms fire it only at 3500 ms. This also removes anything
                // else queued on that handler.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new ChatDelayedRunnable(task, 5), 2000L);
                return;
        }
    }
}
