/*
 * Runnable that plays one of two entrance animations on a WelcomeFragment, chosen by kind. Kind 0
 * animates the header layout through animateEntrance and passes a GuideFlowLambda as its callback.
 * Any other kind animates the title and the two hint texts, then scales in the continue button
 * owned by the host activity. The fragment's binding must exist when run executes, because both
 * branches read views from it.
 */
package app.guide;

import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.common.widget.AIButton;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.binding4.OnboardingBindingBase;

import app.util.SubscriptionViewHelper;

public final class GuideAnimRunnable implements Runnable {
    public final int kind;
    public final WelcomeFragment fragment;

    public GuideAnimRunnable(WelcomeFragment welcomeFragment, int i) {
        this.kind = i;
        this.fragment = welcomeFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WelcomeFragment welcomeFragment = this.fragment;
                // A null fragment fails here with NullPointerException before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                ConstraintLayout constraintLayout = welcomeFragment.getBinding().headerLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.cl1");
                welcomeFragment.animateEntrance(constraintLayout, 1.0f, 0.5f, 1.0f, 0.0f, 1000L, new GuideFlowLambda(welcomeFragment, 0));
                return;
            default:
                WelcomeFragment welcomeFragment3 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeFragment3, "this$0");
                // The labels passed to checkNotNullExpressionValue differ from the field names and
                // appear only in the exception message when a view is null.
                TextView textView = welcomeFragment3.getBinding().titleText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "mBinding.regHint");
                SubscriptionViewHelper.fadeSlideUp(textView, 300L, null, 4);
                TextView textView2 = welcomeFragment3.getBinding().hintText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvLogin");
                SubscriptionViewHelper.fadeIn(textView2, 1000L, 28);
                TextView textView3 = welcomeFragment3.getBinding().subtitleText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "mBinding.tvHaveAccount");
                SubscriptionViewHelper.fadeIn(textView3, 1000L, 28);
                // The continue button belongs to the host activity's binding, not the fragment's.
                // Outside a GuideActivity this step is skipped without error, but inside one a
                // null binding throws UninitializedPropertyAccessException.
                FragmentActivity activity = welcomeFragment3.getActivity();
                GuideActivity guideActivity = activity instanceof GuideActivity ? (GuideActivity) activity : null;
                if (guideActivity != null) {
                    OnboardingBindingBase binding = guideActivity.binding;
                    if (binding != null) {
                        AIButton aIButton = binding.getBtnContinue();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aIButton, "binding.btnContinue");
                        SubscriptionViewHelper.scaleIn(aIButton, 500L, null, 4);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
