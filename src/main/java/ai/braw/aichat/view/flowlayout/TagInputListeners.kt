package ai.braw.aichat.view.flowlayout

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.createchat.CreateChatListener
import app.ui.tags.TagCommitInputTask
import app.ui.tags.launchLoadConversation

// The tag input's listeners of TagEditFlowLayout (the create-chat recipients field): kind 0 of the shrinker-merged
// app.ui.tags.ViewFocusListener, EditorActionListener and ViewClickListener, moved here.

/** Losing focus with text still typed starts the conversation load for that text; anything else starts nothing. */
class TagInputFocusListener(private val layout: TagEditFlowLayout) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val listener = layout.tagListener as CreateChatListener? ?: return
        val search = layout.inputView.text.toString()
        if (!hasFocus && search.isNotEmpty()) {
            launchLoadConversation(listener.activity.mViewModel, search)
        }
    }
}

/**
 * DONE or NEXT commits the typed text: the field is cleared, a non-empty text starts the conversation load, and the
 * input is re-laid out 100 ms later (TagCommitInputTask). Other actions are not consumed.
 */
class TagInputEditorActionListener(private val layout: TagEditFlowLayout) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            val listener = layout.tagListener as CreateChatListener?
            if (listener != null) {
                val tagStr = layout.inputView.text.toString()
                layout.inputView.setText("")
                if (tagStr.isNotEmpty()) {
                    launchLoadConversation(listener.activity.mViewModel, tagStr)
                }
                layout.postDelayed(TagCommitInputTask(layout), 100)
            }
        }
        return false
    }
}

/** A tap on the input shows its cursor and clears every tag's checked state. */
class TagInputClickListener(private val layout: TagEditFlowLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.inputView.isCursorVisible = true
        layout.checkedTags.clear()
        for (index in 0 until layout.childCount) {
            (layout.getChildAt(index) as? TagView)?.isChecked = false
        }
    }
}
