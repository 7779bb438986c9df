package util

import app.util.PhoneNumberUtils2

/**
 * The phone-number helper (app.util.PhoneNumberUtils2) under the names AccountInfoActivity uses:
 * `phoneUtil.formatInternational(number, onlyByVn)`.
 */
object PhoneUtil

val phoneUtil: PhoneUtil get() = PhoneUtil

fun PhoneUtil.formatInternational(num: String, isOnlyByVn: Boolean): String =
    PhoneNumberUtils2.formatInternational(num, isOnlyByVn)
