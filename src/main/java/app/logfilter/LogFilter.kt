package app.logfilter

/**
 * The log filter APLog applies when a call asks for it (bFilter): runs of 7 or more digits, such
 * as phone numbers, keep only their last 4 digits and the rest becomes '*'. Null stays null.
 */
fun String?.filterMessage(): String? {
    if (this == null) return null
    return Regex("\\d{7,}").replace(this) { match ->
        val digits = match.value
        "*".repeat(digits.length - 4) + digits.substring(digits.length - 4)
    }
}
