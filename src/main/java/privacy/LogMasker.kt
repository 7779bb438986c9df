package privacy

/**
 * Masks private values (passwords, phone numbers) before they go into log strings: all but the
 * last two characters become '*'. Null stays "null".
 */
object LogMasker {
    fun mask(value: String?): String {
        if (value == null) {
            return "null"
        }
        if (value.length <= 2) {
            return "*".repeat(value.length)
        }
        return "*".repeat(value.length - 2) + value.takeLast(2)
    }
}
