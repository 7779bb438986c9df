package ai.braw.libchatinput

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.filepick.OnFileChosenListener
import com.aiphone.secondphonenumber.R
import picker.ContactPickListener
import ai.braw.libchatinput.model.FileItem
import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.ask.AskView
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding3.EditTextBinding

/**
 * The chat screen's input bar: the text field (inputView), the attachment menu container below
 * it and the message signature line. The screen sets the menu listener (a chosen file) and the
 * text field's touch listener; updateLatestMessages keeps the last messages for the AI reply bar.
 */
class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val inputView: EditText = EditText(context).apply { id = R.id.aurora_et_chat_input }

    private val chatInputContainer = LinearLayout(context).apply {
        id = R.id.aurora_ll_input_container
        orientation = HORIZONTAL
    }

    /**
     * The send button: hands the typed text to onSendTextListener (the screen checks the sender
     * number and sends it) and clears the field; blank text is not sent.
     */
    @JvmField
    var onSendTextListener: ((String) -> Unit)? = null

    private val sendButton = android.widget.ImageView(context).apply {
        id = R.id.aurora_menuitem_ib_send
        setImageResource(R.drawable.chat_menu_item_send)
        setOnClickListener {
            val text = inputView.text.toString()
            val listener = onSendTextListener
            if (text.isNotBlank() && listener != null) {
                listener(text)
                inputView.setText("")
            }
        }
    }

    private val menuContainer = FrameLayout(context).apply { visibility = View.GONE }

    /** The AI reply panel (its Ask mode: the question bar above the answer), opened by the AI bot menu item. */
    private val aiReplyPanel = LinearLayout(context).apply {
        orientation = VERTICAL
        visibility = View.GONE
    }

    /** The AI bot menu item: shows or hides the AI reply panel (only once an AI reply view model is set). */
    private val aiBotButton = android.widget.ImageView(context).apply {
        id = R.id.aurora_menuitem_ib_ai_bot
        setImageResource(R.drawable.chat_menu_item_ai_bot)
        setOnClickListener {
            if (aiReplyPanel.childCount != 0) {
                aiReplyPanel.visibility = if (aiReplyPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    private val signatureView = TextView(context).apply { visibility = View.GONE }

    @JvmField
    var menuClickListener: OnFileChosenListener? = null

    @JvmField
    var contactPickListener: ContactPickListener? = null

    private var keyboardHeight = 0
    private var chatBotModel = false

    /** The last messages of the conversation, "Me:"/"Them:" prefixed, for the AI reply bar. */
    var latestMessages: String = ""
        private set

    init {
        orientation = VERTICAL
        // the field's hint is the layout's android:hint on this view
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply { inputView.hint = getText(0); recycle() }
        chatInputContainer.addView(LinearLayout(context).apply {
            id = R.id.aurora_ll_menuitem_ai_bot_container
            addView(aiBotButton)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        chatInputContainer.addView(inputView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        chatInputContainer.addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(signatureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(chatInputContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(menuContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(aiReplyPanel, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Joins the AI reply panel to [viewModel]: the question typed in the Ask bar goes to the AI
     * (AskView's send icon), and Apply puts the answer (the view model's inputText) in the text field.
     */
    fun setAiReplyViewModel(viewModel: AiReplyViewModel, owner: LifecycleOwner) {
        val askTop = DataBindingUtil.inflate<EditTextBinding>(LayoutInflater.from(context), R.layout.layout_ai_reply_ask_top, aiReplyPanel, false)
        aiReplyPanel.addView(askTop.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        aiReplyPanel.addView(AskView(viewModel, askTop, context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        viewModel.inputText.observe(owner) { text ->
            if (!text.isNullOrEmpty()) {
                inputView.setText(text)
                inputView.setSelection(text.length)
                aiReplyPanel.visibility = View.GONE
            }
        }
    }

    /** The text field, for Kotlin callers that ask for it as a function. */
    @JvmName("inputViewOf")
    fun getInputView(): EditText = inputView

    fun getChatInputContainer(): LinearLayout = chatInputContainer

    fun getMenuContainer(): FrameLayout = menuContainer

    fun setMenuClickListener(listener: OnFileChosenListener?) {
        menuClickListener = listener
    }

    fun setOnClickEditTextListener(listener: ContactPickListener?) {
        contactPickListener = listener
    }

    /** Shows the signature under the input when not empty. */
    fun setMessageSignature(text: String?) {
        signatureView.text = text
        signatureView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The height the attachment menu takes, the soft keyboard's height. */
    fun setKeyboardHeight(height: Int) {
        if (height > 0 && height != keyboardHeight) {
            keyboardHeight = height
            menuContainer.layoutParams = menuContainer.layoutParams.apply { this.height = height }
        }
    }

    fun setChatBotModel(isChatBot: Boolean) {
        chatBotModel = isChatBot
    }

    /** Whether the attachment (photo) menu can be opened; the create-chat screen enables it once a contact is chosen. */
    fun setPhotoBtnEnable(enable: Boolean) {
        menuContainer.isEnabled = enable
        if (!enable) {
            menuContainer.visibility = View.GONE
        }
    }

    /** Sets what a touch on the text field does. */
    fun setOnClickEditTextListener(listener: () -> Unit) {
        contactPickListener = object : ContactPickListener {
            override fun onTouchEditText() {
                listener()
            }
        }
    }

    /** Sets what choosing an attachment does ([listener] gets the chosen file; its Boolean answer is not used). */
    fun setMenuClickListener(listener: (FileItem, Any?) -> Boolean) {
        menuClickListener = OnFileChosenListener { listener(it, null) }
    }

    fun dismissMenuLayout() {
        menuContainer.visibility = View.GONE
    }

    fun updateLatestMessages(messages: String) {
        latestMessages = messages
    }

    companion object {
        /** A tap on one of the menu items: shows or hides the attachment menu. */
        @JvmStatic
        fun onMenuItemClick(view: ChatInputView, v: View?) {
            if (!view.menuContainer.isEnabled) return
            view.menuContainer.visibility = if (view.menuContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
