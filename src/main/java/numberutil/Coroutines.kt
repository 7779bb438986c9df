package numberutil

import phone.PhoneNumberHelper

/** Number helpers SettingNavigator.isBlockedNumber compares with: the digits-only form (phone.PhoneNumberHelper). */
object Coroutines {
    fun normalizeNumber(number: String?): String? = PhoneNumberHelper.normalizeNumber(number)
}
