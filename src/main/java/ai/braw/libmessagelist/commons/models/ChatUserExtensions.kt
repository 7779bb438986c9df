/*
 * Derives names for a ChatUser, falling back to its phone number when the stored name is empty.
 */
package ai.braw.libmessagelist.commons.models

import app.util.PhoneNumberUtils2

object ChatUserExtensions {

    @JvmStatic
    fun ChatUser.getAvatarDisplayName(): String {
        // Trimmed first, so a name of only spaces falls back to the national number.
        var name = displayName.trim()
        if (name.isEmpty()) {
            name = PhoneNumberUtils2.getNationalNumber(phoneNumber).toString()
        }
        return name
    }

    @JvmStatic
    fun ChatUser.getDisplayName(): String {
        var name = displayName
        // Not trimmed here, so a whitespace-only name is returned unchanged.
        if (name.isEmpty()) {
            name = PhoneNumberUtils2.formatInternationalCached(phoneNumber)
        }
        return name
    }
}
