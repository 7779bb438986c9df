package util

import app.util.PhoneNumberUtils2

/** Phone-number forms the number choosing screens send to the server. */
object PhoneNumberFormatter {
    /**
     * The national part of a full number (its country code removed), e.g. "+14155550100" gives
     * "4155550100"; a number that does not parse is returned as it is (an empty one stays empty).
     */
    @JvmStatic
    fun removeAreaCode(number: String): String {
        val national = PhoneNumberUtils2.getNationalNumber(number)
        return if (national == 0L) number else national.toString()
    }
}
