package app.createchat;

import ai.braw.aichat.ui.createchat.CreateChatActivity;

import app.ui.tags.ContactAdapterListener;

import picker.ContactPickListener;

/**
 * Keeps the activity so both picker and adapter callbacks can reach it.
 */
public final class CreateChatListener implements ContactPickListener, ContactAdapterListener {

    public final CreateChatActivity activity;

    public CreateChatListener(CreateChatActivity activity) {
        this.activity = activity;
    }

    /** A touch on the text field changes nothing on this screen (ContactPickListener's default). */
    @Override
    public void onTouchEditText() {
    }
}
