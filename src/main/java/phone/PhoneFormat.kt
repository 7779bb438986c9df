package phone

import textutil.normalize

/** Phone-number text forms: normalize gives the digits of a typed phone number (textutil.normalize). */
object PhoneFormat {
    @JvmStatic
    fun normalize(number: String): String = number.normalize()
}
