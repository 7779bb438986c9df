/*
 * Backs a ViewPager2 with three fixed pages: the AI conversation, the summary and the notes, all
 * sharing one CallAiViewModel. The fragments are built once in the constructor, and only the AI
 * page receives the callback. createFragment returns these same instances by position instead of
 * creating new ones.
 */
package ai.braw.businesshours;

import ai.braw.aicall.ui.CallAiViewModel;

import conversation.CallAiFragment;
import app.aicall.ui.CallNoteFragment;
import app.aicall.ui.SummaryFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CallPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragmentList;

    public CallPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, CallAiViewModel callAiViewModel,
                            Function0<Object> interfaceAiCallback) {
        super(fragmentManager, lifecycle);
        CallAiFragment callAiFragment = new CallAiFragment();
        SummaryFragment summaryFragment = new SummaryFragment();
        CallNoteFragment callNoteFragment = new CallNoteFragment();
        callAiFragment.setViewModel(callAiViewModel);
        callAiFragment.callback = interfaceAiCallback;
        summaryFragment.setViewModel(callAiViewModel);
        callNoteFragment.setViewModel(callAiViewModel);
        // The order of this list fixes the page positions: 0 is the AI page, 1 is the summary and
        // 2 is the notes.
        this.fragmentList = CollectionsKt.arrayListOf(new Fragment[]{callAiFragment, summaryFragment, callNoteFragment});
    }

    @Override
    public final Fragment createFragment(int i) {
        // Any position outside 0..2 throws IndexOutOfBoundsException.
        Object obj = this.fragmentList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "fragmentList[position]");
        return (Fragment) obj;
    }

    @Override
    public final int getItemCount() {
        return this.fragmentList.size();
    }
}
