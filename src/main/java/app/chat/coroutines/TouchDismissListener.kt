/*
 * Shares one touch listener among several screens. The kind value picks the type that target is
 * cast to and how the listener reacts. onTouch always returns false, so the touched view still
 * handles the event itself.
 */
package app.chat.coroutines

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class TouchDismissListener(
    private val target: Any,
    private val kind: Int
) : android.view.View.OnTouchListener {

    override fun onTouch(view: android.view.View, event: android.view.MotionEvent): Boolean {
        // A target that does not match its kind throws ClassCastException on the cast.
        when (kind) {
            0 -> {
                // ChatActivity
                val activity = target as ai.braw.aichat.ui.chat.ChatActivity
                activity.scrollToBottomDelayed()
            }

            // Posts a ChatBotScrollTopTask 300 ms later on every event, including moves, so one
            // gesture can queue several tasks.
            1 -> {
                // ChatBotActivity
                val activity = target as ai.braw.aichat.ui.chatbot.ChatBotActivity
                (activity.mBinding as app.ui.binding2.ChatPageBaseBinding).messageList.postDelayed(
                    ChatBotScrollTopTask(activity),
                    300
                )
            }

            2 -> {
                // AIFeedbackActivity
                val activity = target as ai.braw.setting.ui.feedback.AIFeedbackActivity
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                        (activity.mBinding as app.databinding2.AbstractFeedbackBinding).noteEt.clearFocus()
                        // Without a decor view the keyboard is not hidden, although focus has
                        // already been cleared.
                        val currentFocusedView: View = activity.window.peekDecorView() ?: return false

                        val token = currentFocusedView.windowToken
                        if (token != null) {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(token, 0)
                        }
                    }
                }
            }

            3 -> {
                // SearchView
                val searchView = target as com.google.android.material.search.SearchView
                if (searchView.isShowing()) {
                    searchView.hide()
                }
            }

            else -> {
                // AlphaPaintHolder
                val holder = target as widget.AlphaPaintHolder
                if (event.action == MotionEvent.ACTION_UP) {
                    val lastClickInterval = System.currentTimeMillis() - holder.lastClickTime
                    // If more than 300 ms have passed since the last up, or the clock went
                    // backwards, isPressed is cleared before updateAlpha. For example, with a last
                    // click at 1000 and now at 1200 the gap is 200 and the prior state is kept;
                    // with now at 1500 the gap is 500 and the state is cleared.
                    if (lastClickInterval < 0L || lastClickInterval > 300) {
                        holder.isPressed = false
                    }
                    holder.updateAlpha()
                    holder.isPressed = true
                    holder.lastClickTime = System.currentTimeMillis()
                }
            }
        }
        return false
    }
}
