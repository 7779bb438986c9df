package app.collection

/**
 * The element [offset] places from the end: 1 is the last one. Offset 0, or an offset above size,
 * throws IndexOutOfBoundsException.
 */
fun <T> List<T>.elementFromEnd(offset: Int): T = this[size - offset]
