/*
 * Binds the create-chat activity to a TagEditBase whose tags field is set to the given contact
 * list, the same instance the caller passed.
 */
package app.createchat;

import ai.braw.aichat.ui.createchat.CreateChatActivity;
import ai.braw.common.model.ContactItem;

import app.ui.tags.TagEditBase;

import java.util.ArrayList;

public final class ContactSelectAdapter extends TagEditBase {

    public final CreateChatActivity activity;

    public ContactSelectAdapter(CreateChatActivity activity, ArrayList<ContactItem> arrayList) {
        this.activity = activity;
        this.tags = arrayList;
    }
}
