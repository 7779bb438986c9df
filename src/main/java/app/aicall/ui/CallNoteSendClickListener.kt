package app.aicall.ui

import ai.braw.aicall.db.AICallNote
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.businesshours.NoteHistoryAdapter
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.subscribe.NoteListRefreshAction
import kotlinx.coroutines.launch

/**
 * The send button of CallNoteFragment: stores the typed note for the call and lists it, then clears
 * the field.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 4); owner, payload and extra as it passed
 * them. The note is saved by insertCallNoteCoroutine; then the list is refreshed and scrolled to
 * the last note (ActionLambda kind 2 = app.subscribe.NoteListRefreshAction).
 */
class CallNoteSendClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val instance = owner as CallNoteFragment
        val vm = payload as CallAiViewModel
        val adapter = extra as NoteHistoryAdapter
        // An empty input does nothing: no note, no field reset and no event.
        if (instance.binding.editText.text.isNotEmpty()) {
            val s = instance.binding.editText.text.toString()
            // With no call record the note is stored under call id 1.
            val callId = vm.callRecord?.id ?: 1L
            val currentTimeMillis = System.currentTimeMillis()
            val note = AICallNote(
                callRecordId = callId,
                sessionId = vm.callRecord?.sessionId,
                note = s,
                data = currentTimeMillis
            )
            vm.viewModelScope.launch {
                insertCallNoteCoroutine(note, vm) { NoteListRefreshAction(adapter, instance).invoke() }
            }
            // The text was already copied into s, so clearing the field here does not
            // affect the note being inserted.
            instance.binding.editText.setText("")
            instance.binding.clearButton.visibility = View.GONE
            instance.binding.hintView.visibility = View.GONE
            EventRouter.instance.trackSimpleEvent("call_detail_callnote_send", null)
        }
    }
}
