package ai.braw.aicall.record;

import android.view.View;
import ai.braw.common.widget.CustomCountDownView;

/**
 * Click on the test screen's countdown view: starts a 10 s countdown
 * (kind 1 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class CountDownStartClickListener implements View.OnClickListener {
    public final Object target;

    public CountDownStartClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                CustomCountDownView countDownView = (CustomCountDownView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) countDownView, "countDownView");
                countDownView.startCountdown(10, null);
                return;
    }
}
