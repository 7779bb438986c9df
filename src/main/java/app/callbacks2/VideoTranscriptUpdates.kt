package app.callbacks2

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import app.livekit.ui.TranscriptAdapter

// The video call's transcript updates that VideoCallSpeechRecognize asks of the view model; the
// list they update is the view model's eventListener (the recognizer's conversationAdapter). Their
// bodies are the split-out ConversationUpdateSuspend, ConversationRefreshSuspend and
// TranscriptFormatSuspend.

/** A recognized or partial transcript: added to the list, or its row updated. */
suspend fun LivekitVideoViewModel.conversationUpdate(transcript: AICallTranscript) {
    TranscriptAdapter.addOrUpdateTranscript(eventListener, transcript)
}

/** A partial translation arrived: the transcript's row is updated. */
suspend fun LivekitVideoViewModel.conversationRefresh(transcript: AICallTranscript) {
    TranscriptAdapter.addOrUpdateTranscript(eventListener, transcript)
}

/**
 * The translation finished: in debug builds with showDuration on, the stage durations are added to
 * a remote (type 1) text; a remote transcript's translation is rebuilt from its segments in order;
 * then the row is updated.
 */
suspend fun LivekitVideoViewModel.transcriptFormat(transcript: AICallTranscript) {
    if (BaseApplication.instance.isDN() && transcript.type == 1 && connectionTimer.showDuration) {
        var timeStr = ""
        transcript.svrStreamMessageDuration.forEach { (key, value) ->
            timeStr += "\n$key: $value"
        }
        transcript.text += timeStr
    }
    if (transcript.type == 1) {
        transcript.translate = ""
        transcript.svrGptTranList.forEach {
            transcript.translate += it.transContent
        }
    }
    TranscriptAdapter.addOrUpdateTranscript(eventListener, transcript)
}
