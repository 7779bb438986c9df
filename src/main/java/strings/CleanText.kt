package strings

/**
 * The text without its whitespace (the spaces a formatted phone number carries), so
 * "650 253 0000" becomes "6502530000".
 */
fun String.cleanText(): String = filterNot { it.isWhitespace() }
