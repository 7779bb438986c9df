/*
 * Handles voicemail transcription clicks in the chat message list. A tap on a voicemail starts
 * converting its audio and attaches an observer that feeds the converted result to the tapped text
 * view. A tap on "more" opens the full-text dialog, fed by the same LiveData, guarded against
 * repeat taps within one second.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.libmessagelist.messages.MsgListAdapter;
import ai.braw.libmessagelist.view.ExpandableTextView;

import androidx.lifecycle.LiveData;

import app.callrecord.FunctionObserver;
import kotlin.jvm.internal.Intrinsics;

public final class VoicemailTransListener implements MsgListAdapter.OnVoicemailTransClickListener {
    public final ChatActivity activity;
    /**
     * Holds only the latest observer. Each new voicemail click removes the previous one first, so
     * only the last tapped text view receives results.
     */
    private FunctionObserver transObserver;

    public VoicemailTransListener(ChatActivity chatActivity) {
        activity = chatActivity;
    }

    @Override
    public final void onTransMoreClick() {
        long timestamp = System.currentTimeMillis();

        // Example: taps at 0 ms and 800 ms open one dialog, and a tap at 1200 ms opens another.
        // The timestamp lives on the activity, so the guard is shared with it.
        if (timestamp - activity.lastEventTime > 1000) {
            VoicemailTextDialog mVoicemailTextDialog = new VoicemailTextDialog(
                    activity.getMViewModel().convertedPath
            );
            mVoicemailTextDialog.show(activity.getSupportFragmentManager(), "VoiceMailText");
            activity.lastEventTime = timestamp;
        }
    }

    @Override
    public final void onVoicemailTransClick(String voicemailFilePath, ExpandableTextView textView) {
        Intrinsics.checkNotNullParameter(voicemailFilePath, "voicemailFilePath");
        Intrinsics.checkNotNullParameter(textView, "textView");
        // An empty path does nothing and leaves any existing observer attached.
        if (voicemailFilePath.length() == 0) {
            return;
        } else {
            ChatActivity chatActivity = activity;
            LiveData convertedPath = chatActivity.getMViewModel().convertedPath;
            if (transObserver != null) {
                convertedPath.removeObserver(transObserver);
            }
            transObserver = new FunctionObserver(
                    27, (kotlin.jvm.functions.Function1) new VoicemailTransTextCallback(textView));
            // The observer is attached before conversion starts, so a result posted during the
            // call is not missed.
            convertedPath.observe(chatActivity, transObserver);

            try {
                chatActivity.getMViewModel().convertAudioToWav(voicemailFilePath);
            } catch (Exception exception) {
                // Conversion failures are ignored
                return;
            }

        }
    }
}
