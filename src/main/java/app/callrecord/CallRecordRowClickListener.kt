package app.callrecord

import ai.braw.aicall.db.AICallRecord
import android.view.View
import app.info.IAiCall
import java.util.ServiceLoader

/**
 * Tap on a call record row of the contact's call list (ContactCallRecordAdapter): a record marked as
 * having transcripts (its checkedMap entry, which also shows the note and arrow icons) opens that
 * call's transcript history; other rows do nothing.
 */
class CallRecordRowClickListener(
    private val adapter: ContactCallRecordAdapter,
    private val record: AICallRecord,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val sessionId = record.sessionId
        if (adapter.checkedMap?.get(record.id) != true || sessionId.isNullOrEmpty()) return
        val activity = adapter.listener?.activity ?: return
        ServiceLoader.load(IAiCall::class.java).first()
            .showCallAiHistory(activity, activity.supportFragmentManager, sessionId)
    }
}
