/*
 * ViewPager2 adapter that serves four page sets, chosen by the constructor used and recorded in
 * kind. These are a caller-supplied ArrayList of fragments (0), a fixed six-page guide ending in
 * the given last fragment (1), the pages of the main activity's bottom-navigation home items (2),
 * and registration pages built on demand (3). getItemCount and createFragment both switch on kind
 * and cast source to the matching type, so the two fields must always agree. In modes 2 and 3 the
 * count is read live from the activity on each call.
 */
package app.callbacks3;

import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.setting.ui.register.RegisterActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.binding4.MainBindingBase;
import app.guide.GuideNumberFragment;
import app.guide.GuideEvaluationFragment;
import app.guide.GuideStep2Fragment;
import app.guide.GuideStep3Fragment;
import app.guide.GuideStep6Fragment;
import app.guide.WelcomeFragment;
import kotlin.jvm.internal.Intrinsics;
import register.RegisterFragment;

import java.util.ArrayList;
import java.util.List;

public final class GuideFragmentAdapter extends FragmentStateAdapter {

    /**
     * Set once per constructor: 0 list, 1 guide list, 2 MainActivity, 3 RegisterActivity.
     */
    public final int kind;

    // fragment list, fragments, MainActivity or RegisterActivity depending on kind
    public final Object source;

    //GuideActivity
    public GuideFragmentAdapter(GuideActivity fragmentActivity, GuideEvaluationFragment lastFragment) {
        super(fragmentActivity);
        kind = 1;
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(lastFragment, "lastFragment");
        // Fixed order: welcome, step 2, step 3, step 6, number, then the caller's fragment, six
        // pages in all.
        this.source = kotlin.collections.CollectionsKt.listOf(new Fragment[]{new WelcomeFragment(), new GuideStep2Fragment(), new GuideStep3Fragment(), new GuideStep6Fragment(), new GuideNumberFragment(), lastFragment});
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.source).size();
            case 1:
                return ((List) this.source).size();
            case 2:
                return ((MainBindingBase) ((MainActivity) this.source).getMBinding()).bottomNavigation.getHomeItems().length;
            default:
                // The page count shrinks as the view model's offset grows: offset 0 gives 3 pages,
                // offset 1 gives 3 - 1 = 2.
                int tmpPosition = ((RegisterActivity) this.source).getViewModel().getPageOffset();
                return 3 - tmpPosition;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.kind) {
            case 0:
                Object fragment = ((ArrayList) this.source).get(position);
                Intrinsics.checkNotNullExpressionValue(fragment, "fragmentList[position]");
                return (Fragment) fragment;
            case 1:
                return (Fragment) ((List) this.source).get(position);
            case 2:
                return ((MainBindingBase) ((MainActivity) this.source).getMBinding()).bottomNavigation.getHomeItems()[position].page;
            default:
                int defaultPos = RegisterFragment.DEFAULT_POSITION;
                int currentItem = ((RegisterActivity) this.source).getViewModel().getPageOffset();
                // Shifting by the same offset keeps absolute page indices. With offset 1, adapter
                // position 0 is passed to RegisterFragment as "position" 1.
                int realPosition = position + currentItem;
                Fragment registerFragment = new RegisterFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", realPosition);

                registerFragment.setArguments(bundle);

                return registerFragment;
        }
    }

    public GuideFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList fragmentList) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        this.source = fragmentList;
        this.kind = 0;

    }

    public GuideFragmentAdapter(MainActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 2;
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.source = fragmentActivity;
    }

    public GuideFragmentAdapter(RegisterActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 3;
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.source = fragmentActivity;
    }
}
