/*
 * Toggles the photo translation result between its list view and its full-text view, using
 * transListIcon's selected state to choose the direction. When that icon is selected, the click
 * selects fullTransIcon, slides viewTransList to the indicator's far edge, hides the list
 * container and shows the copy/share layout. Otherwise it selects transListIcon, slides
 * viewTransList back to zero, shows the list and hides the copy/share layout. Both slides last 300
 * ms.
 */
package app.calsato;

import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import anim.AnimatorBuilder;
import app.ui.binding2.DialogFullPhotoTransResultBinding;
import app.binding.ViewRootHolder;
import net.FlagResolver;

/**
 * Click on the translation result's list/full-text icons: slides the list and swaps the copy/share layout
 * (kind 10 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class TransListToggleClickListener implements View.OnClickListener {
    public final Object target;

    public TransListToggleClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                DialogFullPhotoTransResultBinding binding = (DialogFullPhotoTransResultBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) binding, "$binding");
                // 1 is View.LAYOUT_DIRECTION_RTL, and the edges used for the slide flip with it.
                boolean rtl = binding.getRoot().getLayoutDirection() == 1;
                if (binding.transListIcon.isSelected()) {
                    binding.transListIcon.setSelected(false);
                    binding.fullTransIcon.setSelected(true);
                    // This is the distance from viewTransList's trailing edge to indicatorBg's
                    // trailing edge. Left-to-right subtracts the right edges: for example,
                    // indicatorBg.right 400 minus viewTransList.right 200 gives 200, a shift of
                    // 200 px to the right. Right-to-left subtracts the left edges instead.
                    float left = (rtl ? binding.indicatorBg.getLeft() : binding.indicatorBg.getRight()) - (rtl ? binding.viewTransList.getLeft() : binding.viewTransList.getRight());
                    View transListView = binding.viewTransList;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) transListView, "binding.viewTransList");
                    AnimatorBuilder animatorBuilderWrapView = FlagResolver.wrapView(transListView);
                    animatorBuilderWrapView.translationX(left);
                    animatorBuilderWrapView.animator.duration = 300L;
                    animatorBuilderWrapView.start();
                    ViewRootHolder calsaToList = binding.calsaToList;
                    int transKind = calsaToList.kind;
                    ViewGroup viewGroup = calsaToList.container;
                    View transListRoot = transKind == 2 ? (ConstraintLayout) viewGroup : (ConstraintLayout) viewGroup;
                    // The list and the copy/share layout are shown one at a time, and each branch
                    // shows one while hiding the other.
                    transListRoot.setVisibility(View.GONE);
                    binding.copyShareLayout.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.transListIcon.setSelected(true);
                    binding.fullTransIcon.setSelected(false);
                    View transListView = binding.viewTransList;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) transListView, "binding.viewTransList");
                    AnimatorBuilder animatorBuilderWrapView2 = FlagResolver.wrapView(transListView);
                    // A translationX of 0 puts viewTransList back at its laid-out position,
                    // undoing the offset set by the other branch.
                    animatorBuilderWrapView2.translationX(0.0f);
                    animatorBuilderWrapView2.animator.duration = 300L;
                    animatorBuilderWrapView2.start();
                    ViewRootHolder calsaToList2 = binding.calsaToList;
                    int transKind2 = calsaToList2.kind;
                    ViewGroup viewGroup2 = calsaToList2.container;
                    View transListRoot2 = transKind2 == 2 ? (ConstraintLayout) viewGroup2 : (ConstraintLayout) viewGroup2;
                    transListRoot2.setVisibility(View.VISIBLE);
                    binding.copyShareLayout.getRoot().setVisibility(View.GONE);
                }
                return;
    }
}
