package app.util

import com.google.i18n.phonenumbers.Phonenumber

/**
 * This text read as an international phone number ("+" added when missing), or null when it
 * doesn't parse (PhoneNumberUtils2.parseNumber).
 */
val String.phoneNumber: Phonenumber.PhoneNumber?
    get() = PhoneNumberUtils2.parseNumber(this)
