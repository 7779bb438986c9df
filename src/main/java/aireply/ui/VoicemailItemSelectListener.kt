package aireply.ui

import ai.braw.common.model.vmList
import android.view.View
import app.number.settings.VoicemailListHandler

/**
 * The check icon of a voicemail greeting row (TopicListAdapter's voicemail list; kind 11 of the shrinker-merged
 * app.subscribe.ActionClickListener, moved here). A greeting of vmType -1 (not recorded yet) opens the greeting
 * editor for its position; any other greeting becomes the selected one: the server is told (upLoadItemCheck) unless
 * it already was, and only the tapped row keeps vmStu 1.
 */
class VoicemailItemSelectListener(
    private val item: vmList,
    private val adapter: TopicListAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val handler = adapter.callback as VoicemailListHandler?
        if (item.vmType != -1) {
            val activity = handler?.activity ?: return
            val selected = activity.voicemailList[position]
            if (selected.vmStu != 1) {
                activity.mViewModel.upLoadItemCheck(true, false, selected)
            }
            if (selected.vmType != -1) {
                activity.voicemailList.forEachIndexed { index, voicemail ->
                    voicemail.vmStu = if (index == position) 1 else 0
                }
                activity.adapter?.notifyDataSetChanged()
            }
        } else {
            handler?.openGreeting(position)
        }
    }
}
