/*
 * Click handler for a contact row that passes the contact bound at construction to the function
 * returned by the adapter's getSecondary(). The clickType given when the listener is made selects
 * a switch branch. Case 0 and every other value run the same steps, so each click invokes that
 * function with the contact.
 */
package app.contacts;

import ai.braw.common.model.ContactItem;

import android.view.View;

import app.callrecord.RecordAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ContactClickListener implements View.OnClickListener {
    public final int clickType;
    public final RecordAdapter owner;
    public final ContactItem contact;

    public ContactClickListener(RecordAdapter owner, ContactItem contact, int type) {
        this.clickType = type;
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        int type = this.clickType;
        ContactItem contact = this.contact;
        RecordAdapter owner = this.owner;
        switch (type) {
            case 0:
                // Fails fast if the adapter or the contact captured at construction is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(contact, "$item");
                ((Function1) owner.getSecondary()).invoke(contact);
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(contact, "$item");
                ((Function1) owner.getSecondary()).invoke(contact);
                break;
        }
    }
}
