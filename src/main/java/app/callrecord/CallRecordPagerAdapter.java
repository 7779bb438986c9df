/*
 * Supplies three pager pages, building a new fragment for each position on request.
 */
package app.callrecord;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class CallRecordPagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int i) {
        // Position 1 gives ChangeConfigState, 2 gives TranscribedFragment, and 0 or any other
        // value gives CallRecordFragment.
        if (i != 0) {
            return i != 1 ? i != 2 ? new CallRecordFragment() : new TranscribedFragment() : new ChangeConfigState();
        }
        return new CallRecordFragment();
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    public CallRecordPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
