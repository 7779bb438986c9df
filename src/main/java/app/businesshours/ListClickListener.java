/*
 * Handles a click on a list row by passing the row's stored position to the adapter's callback,
 * viewed as a VoicemailListHandler, to open that entry's greeting.
 */
package app.businesshours;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.number.settings.VoicemailListHandler;

import aireply.ui.TopicListAdapter;

public final class ListClickListener implements View.OnClickListener {

    public final int type;
    public final TopicListAdapter owner;
    /**
     * Fixed at construction, so a click reports the index the row had when the listener was made.
     */
    public final int position;

    public ListClickListener(TopicListAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int clickType = type;
        int itemPosition = position;
        // Both branches make the same call, so every type value leads to openGreeting; a null
        // callback makes the click do nothing.
        switch (clickType) {
            case 0:
            {
                TopicListAdapter adapter = owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The cast throws ClassCastException if the callback holds an object of another
                // type.
                VoicemailListHandler handler = (VoicemailListHandler) adapter.callback;
                if (handler != null) {
                    handler.openGreeting(itemPosition);
                    return;
                } else {
                    return;
                }
            }

            default:
            {
                TopicListAdapter adapter = owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                VoicemailListHandler handler = (VoicemailListHandler) adapter.callback;
                if (handler != null) {
                    handler.openGreeting(itemPosition);
                    return;
                } else {
                    return;
                }
            }
        }

    }
}
