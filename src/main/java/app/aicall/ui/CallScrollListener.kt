/*
 * Reacts to scroll-state changes of a chat or call RecyclerView, with the behaviour chosen by
 * type. Every branch follows the same gate: on its trigger state it acts only when
 * flagHolder.element is true, then clears it. Type 0 turns recording on when there is input text.
 * Types 1 and 2 hide the soft keyboard. The remaining type marks that the user scrolled, and
 * clears that mark and hides the new-message indicator once the list rests at its last item. The
 * caller owns the BooleanRef, so it shares the gate with this listener.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallActivity
import ai.braw.aicall.ui.video.LivekitVideoActivity
import ai.braw.aichat.ui.createchat.CreateChatActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.base.activity.BaseDbActivity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CallVideoBinding
import app.ui.binding2.AbstractZalvoNiaBinding
import app.logging2.Logger2
import kotlin.jvm.internal.Ref

/**
 * Each type value assumes one host: 0 CallActivity, 1 LivekitVideoActivity, 2 CreateChatActivity,
 * anything else NewZalvoNiaActivity. Any other host makes the cast throw. flagHolder is false
 * after the trigger state and true after any other state, so each trigger acts once per scroll.
 */
class CallScrollListener(
    private val flagHolder: Ref.BooleanRef,
    private val activity: BaseDbActivity,
    private  val type: Int) : RecyclerView.OnScrollListener() {
    /**
     * RecyclerView calls this on each change of scroll state.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (type) {
            0 -> {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (flagHolder.element) {
                        val aiCallActivity = activity as CallActivity
                        // Only a non-empty input text turns isRecording on; dragging with an empty
                        // input changes nothing.
                        if (!aiCallActivity.callViewModel.inputText.value.isNullOrEmpty()) {
                            aiCallActivity.callViewModel.isRecording.value = true
                        }
                    }
                    flagHolder.element = false
                } else {
                    flagHolder.element = true
                }
            }
            1 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (flagHolder.element) {
                        val frag = activity as LivekitVideoActivity
                        val mEditText =
                            (frag.mBinding as CallVideoBinding).inputEdit
                        // The keyboard is hidden through the edit text's token first, then through
                        // the focused view's token while the input method is active, which covers
                        // focus held by another view.
                        val windowToken = mEditText.windowToken
                        val m =
                            frag.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // A null token means the view is not attached to a window, and the hide
                        // call is skipped.
                        if (windowToken != null) {
                            m.hideSoftInputFromWindow(windowToken, 0)
                        }
                        if ((m.isActive) && frag.currentFocus != null) {
                            if (frag.currentFocus!!.windowToken != null) {
                                m.hideSoftInputFromWindow(
                                    frag.currentFocus!!.windowToken,
                                    0
                                )
                            }
                        }
                    }
                    flagHolder.element = false
                } else {
                    flagHolder.element = true
                }
            }
            2 -> {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (flagHolder.element) {
                        val activityCreateChat = activity as CreateChatActivity
                        // peekDecorView returns null until the decor view exists, and then nothing
                        // is hidden.
                        val view = activityCreateChat.window.peekDecorView()
                        if (null != view) {
                            if (view.windowToken != null) {
                                val inputManager =
                                    activityCreateChat.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                            }
                        }
                    }
                    flagHolder.element = false
                } else {
                    flagHolder.element = true
                }
            }
            else -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (flagHolder.element) {
                        val aiCallActivity = activity as NewZalvoNiaActivity
                        (aiCallActivity.mViewModel as NewZalvoNiaViewModel).userScrolled = true
                    }
                    flagHolder.element = false
                } else {
                    flagHolder.element = true
                }
                // This check runs after the gate above, so stopping at the bottom sets
                // userScrolled back to false even when it was set to true just before.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val activityFT = activity as NewZalvoNiaActivity
                    var manager =
                        (activityFT.mBinding as AbstractZalvoNiaBinding).localRecycle.layoutManager
                    if (manager is LinearLayoutManager) {
                        val linearLayoutManager = manager
                        val position =
                            linearLayoutManager.findLastVisibleItemPosition()
                        // The bottom check applies only when the adapter's last item is the last
                        // visible position.
                        if (position == activityFT.adapter.items.size - 1) {
                            val childView =
                                linearLayoutManager.findViewByPosition(activityFT.adapter.items.size - 1)
                            if (childView != null) {
                                Logger2.log("itemBottom==>" + childView.bottom + "---" + recyclerView.height)
                                // The gap allows 100 px; with a height of 1800 and a child bottom
                                // of 1750 the gap is 50, so hasNew is hidden, and a child reaching
                                // below the list gives a negative gap, which also passes.
                                if (recyclerView.height - childView.bottom <= 100) {
                                    (activityFT.mBinding as AbstractZalvoNiaBinding).hasNew.visibility =
                                        View.GONE
                                    (activityFT.mViewModel as NewZalvoNiaViewModel).userScrolled = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
