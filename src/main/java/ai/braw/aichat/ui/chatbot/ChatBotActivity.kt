/*
 * Runs the chat bot screen. The input view's send button passes typed text to
 * ChatBotViewModel.sendTextMessage, and the view model's LiveData streams drive the screen: the
 * message list, the bot reply, suggestion updates, the loading layout and input collapse. The
 * observers write to adapter, so initView must run before any of them fires, or the lateinit
 * access throws. Touching the chat view closes the attachment menu and hides the keyboard, and
 * back is refused while a reply is being generated.
 */
package ai.braw.aichat.ui.chatbot

import ai.braw.libmessagelist.messages.MsgListAdapter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.chat.coroutines.FileSelectListener
import app.chat.coroutines.RefreshHandler
import app.chat.coroutines.TouchDismissListener
import app.chatbot.tasks.ChatBotActionLambda
import app.chatbot.tasks.MessageClickHandler
import app.core.ImageSizeConfig
import app.ui.binding2.ChatPageBaseBinding
import app.util.showToast
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class ChatBotActivity :
    Hilt_ChatBotActivity<ChatBotViewModel, ChatPageBaseBinding>(),
    View.OnTouchListener {
    var job: Job? = null
    var chatInputPresenter: kotlinx.coroutines.channels.ReceiveChannel<Unit>? = null
    lateinit var adapter: MsgListAdapter
    lateinit var inputMethodManager: InputMethodManager

    companion object {
        /** Which screen the inbox's chat button opens: 20 the chat bot, anything else a new chat (InBoxClickListener). */
        var type: Int = 0
    }

    override fun layoutId(): Int = R.layout.activity_chatbot

    override fun initVariableVmId(): Int = 23

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.onRightClickListener = ChatBotActionLambda(0, this)
        mBinding.titleBar.onBackClickListener = { onBackPressed() }
        // onTouch reads this lateinit field, so it has to be set before any touch reaches the chat
        // view.
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mBinding.chatView.setup()

        mBinding.chatView.getChatInputView()?.setChatBotModel(true)
        // The send button hands the typed text to the bot (ChatBotViewModel.sendTextMessage).
        mBinding.chatView.getChatInputView()?.onSendTextListener = { text -> mViewModel.sendTextMessage(text) }

        adapter =
            MsgListAdapter(
                "0",
                MsgListAdapter.HoldersConfig(),
                ImageSizeConfig(this),
            )

        mBinding.messageList.setAdapter(adapter)
        // Bot system messages and ordinary messages each get their own MessageClickHandler
        // instance.
        adapter.setOnChatBotSystemMsgClickListener(MessageClickHandler(this))
        adapter.setOnMsgClickListener(MessageClickHandler(this))
        // Long presses, avatar taps and status-view taps get empty handlers, so they do nothing on
        // this screen.
        adapter.setMsgLongClickListener { _, _ -> }
        adapter.setOnAvatarClickListener { }
        adapter.setMsgStatusViewClickListener { }
        mBinding.chatView.ptrLayout?.setPtrHandler(RefreshHandler(this, 1))

        // Hide keyboard and dismiss attachment menu when touching the chat view
        mBinding.chatView.setOnTouchListener(this)
        mBinding.chatView.setMenuClickListener(FileSelectListener(this, 1))
        mBinding.chatView.getChatInputView()?.inputView?.setOnTouchListener(TouchDismissListener(this, 1))
    }

    /**
     * Handles touches on the chat view. Both arguments must be non-null, and only down and up
     * actions act. It always returns false, so the view's own touch handling still runs.
     */
    override fun onTouch(
        v: View?,
        event: MotionEvent?,
    ): Boolean {
        if (v != null && event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Dismiss attachment menu layout
                    mBinding.chatView.getChatInputView()?.dismissMenuLayout()
                    mBinding.chatView.setMsgListHeight(true)
                    // Hide the keyboard
                    try {
                        // If no view has focus, the keyboard is not hidden and the soft input mode
                        // stays as it is. Any exception in this block is printed and the touch
                        // carries on.
                        currentFocus?.let { currentFocus ->
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                            v.clearFocus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // no op
                }
                MotionEvent.ACTION_UP -> {
                    // Calling performClick on up keeps click and accessibility handling for a view
                    // that has a custom touch listener.
                    v.performClick()
                }
            }
        }
        return false // Let the event pass through
    }

    /**
     * Only a value of exactly true blocks the exit; false or no value falls through to the normal
     * back handling.
     */
    override fun onBackPressed() {
        // Prevent exit if AI is generating response
        if (mViewModel.isGenerating.value == true) {
            showToast(getString(R.string.please_wait_generating))
            return
        }
        super.onBackPressed()
    }

    override fun initObserver() {
        // Observe loading state
        mViewModel.showLoading.observe(this) { isLoading ->
            if (isLoading) {
                mBinding.chatView.showLoadingLayout()
            } else {
                mBinding.chatView.hideLoadingLayout()
            }
        }

        // Observe messages list
        mViewModel.messages.observe(this) { messages ->
            adapter.clear()
            adapter.addToStart(messages, isLoadMore = false)
        }

        // Observe bot reply
        mViewModel.botReply.observe(this) { adapter.addToStart(it, true) }

        // Observe suggestions
        mViewModel.suggestions.observe(this) { adapter.updateMessage(it) }

        // Observe generating state (for multi-line input)
        mViewModel.isGenerating.observe(this) { isGenerating ->
            if (!isGenerating) {
                mBinding.chatView.collapseInput()
            }
        }
    }
}
