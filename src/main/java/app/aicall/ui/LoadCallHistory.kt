/*
 * Rebuilds a history screen's state for one call session. It clears notes, transcripts and
 * summaries on the main thread, looks up the call record by session id, and copies its number and
 * language details into the call info. It then replays the stored transcripts by type: types 1 and
 * 2 are saved and add keyword tags, type 3 becomes the selected summary, and type 5 goes into the
 * adapter. Finally it loads the notes and unread count and replaces the message list with the
 * deduplicated tags. Database calls run on the caller's dispatcher, and loadHistoryLauncher
 * supplies Dispatchers.IO.
 */
package app.aicall.ui

import ai.braw.aicall.model.CallRecordExt
import ai.braw.aicall.ui.CallAiHistoryViewModel
import app.dialog.TagInfo
import app.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.getDefaultModel
import app.util.findByCityCode

suspend fun loadCallHistory(viewModel: CallAiHistoryViewModel, sessionId: String, onCountChanged: (Int) -> Unit) {
    // The lists bound to the UI are emptied before anything loads, so entries from a previously
    // shown session never mix with this one.
    withContext(Dispatchers.Main) {
        viewModel.notes.clear()
        viewModel.transcriptAdapter.items.clear()
        viewModel.transcriptAdapter.notifyDataSetChanged()
        viewModel.summaryAdapter.data.clear()
        viewModel.summaryAdapter.notifyDataSetChanged()
    }
    // postValue is used because this code is back off the main thread here.
    viewModel.selectedTranscript.postValue(null)
    android.gov.nist.core.a_2.v(0, viewModel.currentIndex)
    // If no record matches the session id, the function returns with everything already cleared
    // and nothing loaded.
    viewModel.callRecord = viewModel.callDao.getCallRecordBySessionId(sessionId) ?: return
    // The record is fetched again by id and may be null, which is why every field below has a
    // default.
    val record = viewModel.callDao.getCallRecordById(viewModel.callRecord!!.id)
    val call = viewModel.callInfo
    call.remoteNumber = record?.number ?: ""
    call.areaCode = record?.areaCode ?: ""
    call.callTypeFinish = record?.type ?: 2
    call.localNumber = record?.phoneNumber ?: ""
    val transcripts = viewModel.callDao.getCallTranscriptList(viewModel.callRecord!!.id)
    val tags = ArrayList<TagInfo>()
    if (record?.ext != null) {
        val json = record.ext!!
        // Malformed JSON yields null, and the else branch is not taken, so the call's language
        // fields keep their current values.
        val parsed: Any? = try {
            GsonUtils.gson.fromJson(json, CallRecordExt::class.java)
        } catch (e: Exception) {
            null
        }
        val recordExt = parsed as CallRecordExt?
        if (recordExt != null) {
            recordExt.speechTranslation?.let { call.speechTranslation = it }
            // Live transcription defaults to true when the saved ext lacks it, while
            // speechTranslation is overwritten only when present.
            call.liveTranscribe = recordExt.liveTranscribe ?: true
            call.localLastLang = recordExt.localLang
            call.remoteLastLang = recordExt.remoteLang
            call.tranLastLang = recordExt.tranLang
        }
    } else {
        // No saved languages: derive them from the area code and the default model
        call.remoteLastLang = findByCityCode(call.areaCode).name
        call.localLastLang = getDefaultModel().name
        call.tranLastLang = "OFF"
    }
    // Transcripts of types other than 1, 2, 3 and 5 are skipped but still counted in
    // onCountChanged.
    for (transcript in transcripts) {
        when (transcript.type) {
            1, 2 -> {
                // callTime comes from the record's data field, or 0 when the record is missing.
                transcript.callTime = record?.data ?: 0L
                transcript.setUserName(viewModel.callInfo.remoteName, viewModel.callInfo.remoteNumber, viewModel.callInfo.areaCode)
                withContext(Dispatchers.Main) {
                    viewModel.saveTranscript(transcript)
                }
                val keywordInfo = transcript.keywordInfo
                if (keywordInfo != null) {
                    val highlightKey = keywordInfo.highlightKey
                    if (highlightKey != null) {
                        for (key in highlightKey) {
                            // Highlight keys become tags with a null second value.
                            tags.add(TagInfo(key, null))
                        }
                    }
                }
                val keywordInfo2 = transcript.keywordInfo
                if (keywordInfo2 != null) {
                    val optKey = keywordInfo2.optKey
                    if (optKey != null) {
                        for (info in optKey) {
                            // Optional keys become tags with the value 8.
                            tags.add(TagInfo(info.key, 8))
                        }
                    }
                }
            }

            3 -> {
                // With several type-3 transcripts, showSummary runs for each, but the last posted
                // value is what selectedTranscript ends up holding.
                viewModel.selectedTranscript.postValue(transcript)
                withContext(Dispatchers.Main) {
                    viewModel.showSummary(transcript)
                }
            }

            5 -> {
                withContext(Dispatchers.Main) {
                    viewModel.adapterInsert(transcript)
                }
            }
        }
    }
    val callNotes = viewModel.callDao.getCallNoteList(viewModel.callRecord!!.id)
    viewModel.notes.addAll(callNotes)
    // The unread count is set to the total number of notes for this record.
    viewModel.unreadCount.postValue(callNotes.size)
    onCountChanged(transcripts.size)
    val messageList = viewModel.messageList
    messageList.clear()
    // toSet keeps the first-seen order and drops duplicates by TagInfo equality, so a key
    // highlighted in two transcripts appears once.
    val distinct = tags.toSet().toList()
    messageList.addAll(distinct)
}
