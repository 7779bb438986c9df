/*
 * Confirms a new auto-reply or edits an existing one. The reply comes from an AutoReplyParamsBean
 * parcel under "AutoReply", the number from "auto_reply_number", and the mode from "NewAddType".
 * In add mode the right title action just closes the screen. In edit mode it deletes the reply by
 * template code; the delete text is shown for non-default replies and hidden for default ones.
 * Typing enables the confirm button by length and switches the restore and delete state against
 * the original text. Confirm sends the text through commitReply, and a successful add, edit or
 * delete result closes the screen.
 */
package ai.braw.number.autoreply

import ai.braw.common.model.AiReplyListReq
import ai.braw.common.model.AutoReplyParamsBean
import ai.braw.number.autoreply.vm.AutoReplayViewModel
import app.analytics.EventRouter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ReplyEditBaseBinding
import ai.braw.common.widget.setOnRightClickListener
import ai.braw.number.autoreply.AutoReplySelectActivity as AiTemplateTrainingActivity

@AndroidEntryPoint
class AutoReplyEditActivity : Hilt_AutoReplyEditActivity<AutoReplayViewModel, ReplyEditBaseBinding>() {
    /** The shared ApiService; ActivityInjector sets it (Hilt field injection). */
    @JvmField var eventListener: app.network3.ApiService? = null

    private var newAddType = false
    private lateinit var mAutoReplyData: AutoReplyParamsBean

    override fun layoutId(): Int {
        return R.layout.num_setting_auto_replay_confirm_activity
    }

    override fun initVariableVmId(): Int {
        return 100
    }

    override fun initObserver() {
        // Loading shows the loading dialog; a result closes the screen only when it succeeded.
        mViewModel.loadingData.observe(this) {
            mViewModel.showLoading.value = it == true
        }
        mViewModel.deleteResultData.observe(this) {
            if (it == true) finish()
        }
        mViewModel.addResultData.observe(this) {
            if (it == true) finish()
        }
        mViewModel.editResultData.observe(this) {
            if (it == true) finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // API 33 and later use the typed overload, older versions the untyped one; with either, a
        // missing parcel throws at the !!.
        mAutoReplyData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            "AutoReply",
            AutoReplyParamsBean::class.java
        )!! else intent.getParcelableExtra<AutoReplyParamsBean>("AutoReply")!!

        mViewModel.currentPhoneNumber = intent.getStringExtra("auto_reply_number").orEmpty()

        // Defaults to true, so a caller that omits the extra gets add mode.
        newAddType = intent.getBooleanExtra("NewAddType", true)
        mBinding.replyTitle.text = mAutoReplyData.aiName
        mBinding.editText.run {
            setText(mAutoReplyData.aiContent)
            // Puts the cursor at the end of the prefilled reply.
            setSelection(text.length)
        }

        if (newAddType) {
            mBinding.titleBar.run {
                setTitleText(getString(R.string.confirm_reply))
                setRightText(null, false)
            }
            mBinding.recoverText.setVisibility(View.GONE)
        } else {
            mBinding.titleBar.setTitleText(getString(R.string.edit_reply_title))
            mBinding.recoverText.setEnabled(false)
            // A null value counts as non-default, the same as any value other than 1.
            if (null == mAutoReplyData.aiDefaultReply || mAutoReplyData.aiDefaultReply != 1) {
                // Show a highlighted "delete" action on the right of the title bar
                val titleBar = mBinding.titleBar
                val deleteText = getString(R.string.delete)
                // The right text view is set up directly so it can take the red color; the icon
                // beside it is hidden.
                titleBar.rightTextView.run {
                    text = deleteText
                    visibility = View.VISIBLE
                    isClickable = true
                    isFocusable = true
                    setTextColor(titleBar.resources.getColor(R.color.color_ffff3b30))
                }
                titleBar.rightIconView.visibility = View.GONE
            } else {
                mBinding.titleBar.setRightText(null, false)
            }
        }

        // In add mode the right action closes the screen. In edit mode it deletes the reply, and
        // does nothing when the template code is null.
        mBinding.titleBar.setOnRightClickListener {
            if (newAddType) {
                finish()
            } else {
                mAutoReplyData.aiTemplateCode?.let { mViewModel.deleteReply(it) }
            }
        }

        // startActivity ignores the false it is given.
        mBinding.switchLabel.setOnClickListener { AiTemplateTrainingActivity.startActivity(this, false) }
        mBinding.recoverText.setOnClickListener { mBinding.editText.setText(mAutoReplyData.aiContent) }
        mBinding.confirmButton.setOnClickListener { saveReply() }

        mBinding.editText.addTextChangedListener {
            // Enabled only above 7 characters: 8 characters enable the button, 7 disable it.
            if (7 < it.toString().length) {
                mBinding.confirmButton.setEnabled(true)
                mBinding.confirmButton.setBackgroundResource(R.drawable.shape_number_confirm_bg_p)
            } else {
                mBinding.confirmButton.setEnabled(false)
                mBinding.confirmButton.setBackgroundResource(R.drawable.shape_number_confirm_bg_disable)
            }

            // In edit mode the flag holds for non-default replies, matching the initial setup.
            val isDefaultEnableChanged = if (newAddType) {
                true == (mAutoReplyData.aiDefaultReply == 1)
            } else {
                true == (mAutoReplyData.aiDefaultReply != 1)
            }
            // For example, in edit mode with a non-default reply, typing back the exact original
            // text disables restore and shows delete; any other text enables restore and clears
            // the right action. In add mode with a non-default reply the flag is false, so the
            // else branch always runs.
            if (it.toString() == mAutoReplyData.aiContent && isDefaultEnableChanged) {
                mBinding.recoverText.setEnabled(false)
                mBinding.titleBar.setRightText(getString(R.string.delete), true)
            } else {
                mBinding.recoverText.setEnabled(true)
                mBinding.titleBar.setRightText(null, false)
            }
        }
    }

    /**
     * Sends one request holding the edited text and the reply's template code; empty text stops
     * here with a toast.
     */
    private fun saveReply() {
        val content = mBinding.editText.text.toString()
        if (content.isEmpty()) {
            Toast.makeText(this, getString(R.string.contents_is_not_empty), Toast.LENGTH_SHORT).show()
            return
        }

        val replyReq = ArrayList<AiReplyListReq>()
        replyReq.add(AiReplyListReq(content, mAutoReplyData.aiTemplateCode))
        if (replyReq.isNotEmpty()) {
            val requestList = replyReq
            val phoneNumber = mViewModel.currentPhoneNumber
            mViewModel.commitReply(phoneNumber, requestList)
        }
        // Tracked once the request is issued, before its result is known.
        EventRouter.instance.trackSimpleEvent("ai_auto_reply_confirm", hashMapOf("item" to mAutoReplyData.aiTemplateCode))
    }
}
