/*
 * Completion listener for yf.i_2 tasks, with kind choosing the handler. Kind 0 runs in a
 * GuideActivity. When the task reports success, it records rate_alert_show, stores 2 under
 * openInAppReview, and starts the review flow. The flow either completes immediately or opens
 * PlayCoreDialogWrapperActivity with a result receiver. Any other kind passes the stored Intent to
 * the xi.g service's a method and does not read the task.
 */
package app.guide;

import ai.braw.aiphone.guide.GuideActivity;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;

import app.analytics.EventRouter;

import app.util.ConfigStoreKt;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import uf.y6_2;

import unnamed.MediaSurfaceLogger;

public final class ReviewCompleteListener implements yf.d_2 {
    public final int kind;
    public final Object payload;
    public final ContextWrapper context;

    public ReviewCompleteListener(ContextWrapper contextWrapper, Object obj, int i) {
        this.kind = i;
        this.context = contextWrapper;
        this.payload = obj;
    }

    @Override
    public final void b(yf.i_2 task) {
        switch (this.kind) {
            case 0: {
                GuideActivity guideActivity = (GuideActivity) this.context;
                y6_2 manager = (y6_2) this.payload;
                int i = GuideActivity.DEFAULT_PAGE_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "$manager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
                // When task.g() is false, nothing is logged, stored or launched.
                if (task.g()) {
                    EventRouter.instance.trackSimpleEvent("rate_alert_show", null);
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(guideActivity), "openInAppReview", 2);
                    kh.b reviewInfo = (kh.b) (kh.a_2) task.e();
                    yf.r_2 reviewFlow;
                    // When reviewInfo.b is set, the flow completes at once through yf.l_2.e(null)
                    // and no activity starts. Otherwise the confirmation intent from reviewInfo.a
                    // is shown in the wrapper activity, and its result reaches completionSource
                    // through kh.c_2 on the Handler in manager.b.
                    if (reviewInfo.b) {
                        reviewFlow = yf.l_2.e(null);
                    } else {
                        Intent intent = new Intent(guideActivity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.a);
                        intent.putExtra("window_flags", guideActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        yf.j_2 completionSource = new yf.j_2();
                        intent.putExtra("result_receiver", new kh.c_2((Handler) manager.b, completionSource));
                        guideActivity.startActivity(intent);
                        reviewFlow = completionSource.a;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reviewFlow, "manager.launchReviewFlow(this, task.result)");
                    // A MediaSurfaceLogger is attached to the flow's result, which is not
                    // otherwise used here.
                    reviewFlow.j(new MediaSurfaceLogger());
                }
                return;
            }
            default: {
                xi.g service = (xi.g) this.context;
                Intent intent = (Intent) this.payload;
                int i = xi.g.A;
                service.a(intent);
                return;
            }
        }
    }
}
