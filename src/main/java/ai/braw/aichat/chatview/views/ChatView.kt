/*
 * Wraps an inflated chat screen: it finds the pull-to-refresh layout, message list and input view
 * by id, and its thin setters forward to them. setup() must run after those children exist. Until
 * then every forwarding call does nothing, because the child references are still null. The view
 * also owns a progress indicator that is created on first use and shown or hidden on demand.
 */
package ai.braw.aichat.chatview.views

import ai.braw.libchatinput.ChatInputView
import ai.braw.libmessagelist.messages.MessageList
import ai.braw.libmessagelist.messages.MsgListAdapter
import ai.braw.libmessagelist.messages.ptr.PtrDefaultHeader
import ai.braw.libmessagelist.messages.ptr.PullToRefreshLayout
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import picker.ContactPickListener
import app.filepick.OnFileChosenListener
import com.aiphone.secondphonenumber.R
import app.util.floatDpToPx

class ChatView : RelativeLayout {

    /**
     * The getter is renamed on the JVM because the property's default getter, getPtrLayout, would
     * clash with the explicit getPtrLayout() function below.
     */
    @get:JvmName("getPtrLayoutValue")
    var ptrLayout: PullToRefreshLayout? = null
    private var messageList: MessageList? = null
    private var chatInput: ChatInputView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    fun setup() {
        // The refresh layout is optional and stays null if it is absent. The list and input casts
        // below are strict: both ids must resolve to views of those types, or setup throws.
        ptrLayout = findViewById<View>(R.id.pull_to_refresh_layout) as? PullToRefreshLayout
        messageList = findViewById<View>(R.id.msg_list) as MessageList
        chatInput = findViewById<View>(R.id.chat_input) as ChatInputView

        ptrLayout?.let {
            val header = PtrDefaultHeader(context)
            val color = resources.getIntArray(R.array.google_colors)
            header.setColorSchemeColors(color)
            header.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            header.setPadding(
                0, context.floatDpToPx(15F), 0,
                context.floatDpToPx(10F)
            )
            // Wires the header and the layout to each other. The header gets the layout here, and
            // below the layout takes the header as its header view and as a UI handler.
            header.setPtrFrameLayout(it)
            it.setLoadingMinTime(1000)
            it.setDurationToCloseHeader(1500)
            it.setHeaderView(header)
            it.addPtrUIHandler(header)
            it.setPinContent(true)
        }
        messageList?.setHasFixedSize(true)
        chatInput?.setKeyboardHeight(803)
    }

    override fun performClick(): Boolean {
        // Runs the default click handling, then reports the click as handled whatever super
        // returned.
        super.performClick()
        return true
    }

    fun setAdapter(adapter: MsgListAdapter?) {
        messageList?.setAdapter(adapter)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        messageList?.setLayoutManager(layoutManager)
    }

    // Intentionally does nothing.
    fun setMsgListHeight(isShowBottomInput: Boolean) {}

    fun setOnTouchEditTextListener(listener: ContactPickListener?) {
        chatInput?.setOnClickEditTextListener(listener)
    }

    fun setMessageSignature(text: String) {
        chatInput?.setMessageSignature(text)
    }

    fun setMenuClickListener(listener: OnFileChosenListener?) {
        chatInput?.setMenuClickListener(listener)
    }

    fun getMessageListView(): MessageList? = messageList

    fun getChatInputView(): ChatInputView? = chatInput

    fun getPtrLayout(): PullToRefreshLayout? = ptrLayout

    /**
     * Sends touch listeners to the message list instead of attaching them to this container.
     */
    override fun setOnTouchListener(listener: View.OnTouchListener) {
        messageList?.setOnTouchListener(listener)
    }

    /** The chat bot's "answering" indicator, made on first use and centered over the list. */
    private var loadingView: android.widget.ProgressBar? = null

    fun showLoadingLayout() {
        // Creates and adds the bar only when none exists yet, so repeated calls reuse the same
        // instance.
        val view = loadingView ?: android.widget.ProgressBar(context).also {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.addRule(CENTER_IN_PARENT)
            addView(it, params)
            loadingView = it
        }
        view.visibility = View.VISIBLE
    }

    fun hideLoadingLayout() {
        // Does nothing if the bar was never created.
        loadingView?.visibility = View.GONE
    }

    /** Closes the input's menu panel, leaving the one-line input. */
    fun collapseInput() {
        chatInput?.dismissMenuLayout()
    }
}
