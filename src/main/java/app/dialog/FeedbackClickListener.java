/*
 * Handles the three buttons of a feedback view, with one listener instance per button chosen by
 * index. Index 0 only fades the view out. Index 1 records a good rating and any other index a bad
 * one. Each rating updates the selected state of the two image views, fades out, notifies the
 * view's optional callback and sends an analytics event.
 */
package app.dialog;

import ai.braw.common.widget.CalsaToFeedbackView;

import android.view.View;
import android.widget.ImageView;

import app.analytics.EventRouter;
import app.binding.MultiLayoutBinding;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * 0 means close, 1 means good, and any other value means bad; nothing checks the range.
     */
    public final int index;
    public final CalsaToFeedbackView feedbackView;

    public FeedbackClickListener(CalsaToFeedbackView feedbackView, int id) {
        this.index = id;
        this.feedbackView = feedbackView;
    }

    @Override
    public final void onClick(View view) {
        int id = this.index;
        CalsaToFeedbackView calsaToFeedbackView = this.feedbackView;
        switch (id) {
            case 0:

                Intrinsics.checkNotNullParameter(calsaToFeedbackView, "this$0");
                calsaToFeedbackView.fadeOut();
                return;

            case 1:
                Intrinsics.checkNotNullParameter(calsaToFeedbackView, "this$0");
                // Selection is exclusive: bodyView marks the good choice and contentView the bad
                // one.
                MultiLayoutBinding multiLayoutBinding = calsaToFeedbackView.binding;
                ((ImageView) multiLayoutBinding.bodyView).setSelected(true);
                ((ImageView) multiLayoutBinding.contentView).setSelected(false);
                calsaToFeedbackView.fadeOut();
                // The callback is optional; when it is unset, only the UI and analytics steps run.
                Function1 function1 = calsaToFeedbackView.onClickBtnListener;
                if (function1 != null) {
                    function1.invoke("good");
                }
                // Both ratings send the same event name and differ only in the res parameter.
                Map map = MapsKt.mapOf(new Pair("res", "good"));
                EventRouter eventRouter = EventRouter.instance;
                eventRouter.trackSimpleEvent("local_trans_photo_result_rate_click", map);
                return;

            // Mirrors case 1 with the selection reversed and the value bad.
            default:
                Intrinsics.checkNotNullParameter(calsaToFeedbackView, "this$0");
                MultiLayoutBinding multiLayoutBinding2 = calsaToFeedbackView.binding;
                ((ImageView) multiLayoutBinding2.bodyView).setSelected(false);
                ((ImageView) multiLayoutBinding2.contentView).setSelected(true);
                calsaToFeedbackView.fadeOut();
                Function1 function12 = calsaToFeedbackView.onClickBtnListener;
                if (function12 != null) {
                    function12.invoke("bad");
                }
                Map map2 = MapsKt.mapOf(new Pair("res", "bad"));
                EventRouter eventRouter2 = EventRouter.instance;
                eventRouter2.trackSimpleEvent("local_trans_photo_result_rate_click", map2);
                return;
        }
    }
}
