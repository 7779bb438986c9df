/*
 * Gives a display name, falling back to the formatted phone number.
 */
@file:JvmName("ContactItemKt")

package ai.braw.common.model

import app.util.PhoneNumberUtils2

fun ContactItem.displayName(): String {
    return name.ifEmpty{
        PhoneNumberUtils2.formatNumber(phone)
    }
}
