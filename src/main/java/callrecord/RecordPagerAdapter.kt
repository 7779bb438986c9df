package callrecord

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callrecord.CallRecordFragment
import app.callrecord.TranscribedFragment

/**
 * The two pages of ai.braw.aicall.record.AiCallRecordActivity: page 0 the call records (tvRecord),
 * page 1 the transcribed texts (tvText).
 */
class RecordPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 1) TranscribedFragment() else CallRecordFragment()
}
