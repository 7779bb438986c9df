package ai.braw.contacts.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the contact details screen (AiContactInfoActivity) with the extras it reads: "id" (the
 * stored contact), "phoneNumber" and "avatarColor". Java callers (the search-contacts row of
 * app.subscribe.ActionClickListener) name it ContactInfoStarter.start(context, id, number, color).
 */
public final class ContactInfoStarter {
    private ContactInfoStarter() {
    }

    public static void start(Context context, long id, String phoneNumber, int avatarColor) {
        Intent intent = new Intent(context, AiContactInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("avatarColor", avatarColor);
        context.startActivity(intent);
    }
}
