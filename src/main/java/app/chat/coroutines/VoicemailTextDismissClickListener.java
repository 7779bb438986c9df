/*
 * Dismisses the dialog given at construction on each click; the target is kept as an Object and is
 * cast only when a click arrives.
 */
package app.chat.coroutines;

import android.view.View;
import app.chat.coroutines.VoicemailTextDialog;

/**
 * Click that closes the voicemail text dialog
 * (kind 7 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class VoicemailTextDismissClickListener implements View.OnClickListener {
    public final Object target;

    public VoicemailTextDismissClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                // A target that is not a VoicemailTextDialog throws ClassCastException here.
                androidx.fragment.app.DialogFragment voicemailTextDialog = (VoicemailTextDialog) target;
                // A null target throws here, before dismiss is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) voicemailTextDialog, "this$0");
                voicemailTextDialog.dismiss();
                return;
    }
}
