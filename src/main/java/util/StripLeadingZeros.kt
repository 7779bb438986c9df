package util

/** The number without its leading zeros: "0044123" gives "44123", "000" gives "". */
fun String.stripLeadingZeros(): String = trimStart('0')
