/*
 * Shows the Ask reply mode. It inflates ApplyPanelBinding into this view, sets click listeners on
 * iconView and applyButton, and observes promptText and isLoading through AskObserver. iconView
 * starts enabled only if edtAsk has text, and applyButton only if contentView has text. A text
 * watcher on the separate edtAsk binding follows the window: it is removed on detach and removed
 * then re-added on attach, so a re-attach never registers it twice.
 */
package ai.braw.libchatinput.aireply.ask

import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.common.view.AIReplyBaseView
import android.content.Context
import android.view.LayoutInflater
import app.chatinput.FunctionObserver
import chatinput2.AskClickListener
import chatinput2.AskObserver
import app.databinding3.ApplyPanelBinding
import app.databinding3.EditTextBinding

/**
 * ai聊天->Ask回复模式
 */
class AskView(model: AiReplyViewModel, var askTopBinding: EditTextBinding, context: Context) :
    AIReplyBaseView(model, context, null, 0) {
    var askBinding: ApplyPanelBinding? = null
    val TAG = "AiChatAskView"
    private lateinit var askInputWatcher: AskInputTextWatcher

    override fun observeViewModel() {
        mShareViewModel.promptText.observe(mLifecycleOwner, FunctionObserver(2, AskObserver(this, 0)))
        mShareViewModel.isLoading.observe(mLifecycleOwner, FunctionObserver(2, AskObserver(this, 1)))
    }

    override fun initView() {
        val inflater = LayoutInflater.from(context)
        askBinding = ApplyPanelBinding.inflate(inflater)

        addView(askBinding!!.root)

        askBinding?.iconView?.setOnClickListener(AskClickListener(this, 0))
        askBinding?.applyButton?.setOnClickListener(AskClickListener(this, 1))
        // These enabled states are set once from the text present at init time.
        askBinding?.iconView?.setEnabled(askTopBinding.edtAsk.text.toString().isNotEmpty())
        askBinding?.applyButton?.setEnabled(askBinding?.contentView?.text?.toString()?.isNotEmpty() == true)
        askInputWatcher = AskInputTextWatcher(this)
        askTopBinding.edtAsk.addTextChangedListener(askInputWatcher)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reading an uninitialized lateinit throws, so this skips the watcher when initView has
        // not yet run.
        if (::askInputWatcher.isInitialized) {
            askTopBinding.edtAsk.removeTextChangedListener(askInputWatcher)
            askTopBinding.edtAsk.addTextChangedListener(askInputWatcher)
        }
    }

    override fun onDetachedFromWindow() {
        if (::askInputWatcher.isInitialized) {
            // Same guard, so a detach before initView does not throw.
            askTopBinding.edtAsk.removeTextChangedListener(askInputWatcher)
        }
        super.onDetachedFromWindow()
    }

    companion object {
        /** Read (and ignored) by the view's click listener chatinput2.AskClickListener. */
        const val DEFAULT_MODE = 0
    }
}
