/*
 * Improve panel on the shared AI reply model. It inflates the improve-result layout, starts the
 * icon and apply buttons disabled, records string prompt clicks in lastInput, and re-enables the
 * prompt labels whenever the panel becomes selected.
 */
package ai.braw.libchatinput.aireply.improve

import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.common.model.PromptData
import ai.braw.libchatinput.aireply.common.view.AIReplyBaseView
import android.content.Context
import android.view.LayoutInflater
import app.databinding3.ImproveResultBinding

class ImproveView @JvmOverloads constructor(
    model: AiReplyViewModel,
    context: Context,
) : AIReplyBaseView(model, context) {
    val TAG: String = "AiChatImproveView"

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var binding: ImproveResultBinding? = null
    var promptData: PromptData? = null
    var lastInput = ""

    override fun initView() {
        binding =
            ImproveResultBinding.inflate(LayoutInflater.from(context))
        // Inflated without a parent, so the root gets FrameLayout default layout params when
        // added.
        addView(binding!!.root)
        binding?.iconView?.isEnabled = false
        binding?.applyButton?.isEnabled = false


        binding?.promptScrollView?.itemClickListener = {
            if (it is String) {

                lastInput = it


            }
        }

        binding?.iconView?.setOnClickListener {


        }

        binding?.applyButton?.setOnClickListener {


        }


    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            binding?.promptScrollView?.flagSelected = false
            // Enabling with keepSelected enables every label; binding is null-checked because
            // setSelected can be called before attach runs initView.
            binding?.promptScrollView?.updateSelection(true, true)

        }
    }


    override fun observeViewModel() {
        mShareViewModel.run {
            replyList.observe(mLifecycleOwner) {

            }

            aiSummary.observe(mLifecycleOwner) {

            }

            // Registered in addition to the base class's isLoading observer.
            isLoading.observe(mLifecycleOwner) {

            }

            displayedContent.observe(mLifecycleOwner) {

            }

            hasInput.observe(mLifecycleOwner) { hasInput ->

            }
        }

    }
}
