/*
 * Drives the block-list screen's controls, with the case picked by mode. One case refreshes the
 * select-all label and icon from the selected flags in viewModel.resultData. The other flips edit
 * mode. Edit mode is tracked in activity.isDialogShowing, and each flip changes that flag, the
 * adapter's editing state, the title bar's right text and the bottom layout's height together.
 */
package app.block

import ai.braw.setting.ui.block.AiBlockListActivity
import com.aiphone.secondphonenumber.R
import app.util.intDpToPx
/**
 * Mode 0 refreshes the "select all" controls, any other mode toggles the edit state of the block list.
 */
class BlockListActionTask(val activity: AiBlockListActivity, val mode: Int) : () -> Unit {
    override fun invoke() {
        when(mode) {
            0 -> {
                val list = activity.viewModel.resultData.value ?: return
                // empty is true when no item is unselected, meaning all are selected or the list
                // is empty, so the label offers cancel2; with 3 items of which 1 is unselected, it
                // shows select_all.
                val empty = list.firstOrNull { item-> !item.selected } == null
                activity.mBinding.selectAllText.text =
                    activity.getString(if(empty) R.string.cancel2 else R.string.select_all)
                activity.mBinding.selectAllIcon.setImageResource(
                    if(empty) R.drawable.edit_delete_selected else R.drawable.edit_delete
                )
            }

            else -> if(activity.isDialogShowing) {
                // Leaving edit mode clears every item's selected flag, so the next edit starts
                // with nothing chosen.
                activity.viewModel.resultData.value.orEmpty().forEach {
                    it.selected = false
                }
                activity.isDialogShowing = false
                activity.blockAdapter?.setEditing(false)
                activity.mBinding.titleBar.tvRight.text = activity.getString(R.string.edit2)
                // A height of 0 collapses the bottom bar that entering edit mode opened to 52 dp.
                activity.mBinding.bottomLayout.layoutParams.height = 0
            } else {
                activity.isDialogShowing = true
                // isDialogShowing was just set to true, so the conditionals here always pick done,
                // editing on and 52 dp.
                activity.mBinding.titleBar.tvRight.text = activity.getString(if(activity.isDialogShowing) R.string.done else R.string.edit)
                activity.blockAdapter?.setEditing(activity.isDialogShowing)
                activity.mBinding.bottomLayout.layoutParams.height =
                    if(activity.isDialogShowing) activity.intDpToPx(52) else 0
            }
        }
    }

}
