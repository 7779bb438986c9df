/*
 * Turns a tap on the number guide page's button into the next guide step: the fragment passed in
 * as target supplies the host activity, the guide moves to page 5 only if that host is a
 * GuideActivity, and then the index is saved and the tap is logged.
 */
package app.guide;

import android.view.View;
import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.common.base.app.BaseApplication;
import androidx.fragment.app.FragmentActivity;
import app.analytics.EventRouter;
import app.guide.GuideNumberFragment;
import app.util.ConfigStoreKt;

/**
 * Click on the number guide page's button: moves the guide to page 5 and stores the guide index
 * (kind 17 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class GuideNumberNextClickListener implements View.OnClickListener {
    public final Object target;

    public GuideNumberNextClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                // The cast throws if target is not a GuideNumberFragment, and a null target gets
                // past the cast but fails the check on the next line.
                GuideNumberFragment numberFragment = (GuideNumberFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) numberFragment, "this$0");
                FragmentActivity activity4 = numberFragment.getActivity();
                // With no GuideActivity host, such as a detached fragment, the page stays where it
                // is, yet the index write and the event below still happen.
                GuideActivity guideActivity4 = activity4 instanceof GuideActivity ? (GuideActivity) activity4 : null;
                if (guideActivity4 != null) {
                    guideActivity4.moveToPage(5);
                }
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 5);
                EventRouter.instance.trackSimpleEvent("guide_btn_3", null);
                return;
    }
}
