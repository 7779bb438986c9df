/*
 * Click listener for GuideEvaluationFragment, with kind choosing the action: kind 0 moves on
 * through onNextClicked, and any other kind opens invitation-code entry and records a
 * guide_rate_page_click event with type entercode.
 */
package app.guide;

import android.view.View;

import app.analytics.EventRouter;

public final class GuideClickListener implements View.OnClickListener {
    public final int kind;
    public final GuideEvaluationFragment fragment;

    public GuideClickListener(GuideEvaluationFragment guideNumberFragment2, int i) {
        this.kind = i;
        this.fragment = guideNumberFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        GuideEvaluationFragment guideNumberFragment2 = this.fragment;
        switch (i) {
            case 0:
                int i2 = GuideEvaluationFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideNumberFragment2, "this$0");
                guideNumberFragment2.onNextClicked();
                return;
            default:
                int i3 = GuideEvaluationFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideNumberFragment2, "this$0");
                // The page is opened before the event is tracked, so an exception from
                // openInvitationCode means the event is not recorded.
                guideNumberFragment2.openInvitationCode();
                EventRouter.instance.trackSimpleEvent("guide_rate_page_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "entercode")));
                return;
        }
    }
}
