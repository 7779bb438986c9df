package textutil

/**
 * The digits of a phone number as typed, without spaces, dashes, brackets or a leading '+':
 * "(555) 123-4567" becomes "5551234567". The area code is joined to it separately.
 */
fun String.normalize(): String = filter { it.isDigit() }
