package common

/** Values a callback gets when an operation gives no result. */
object CallbackDefaults {
    /** Reported by a failed upload in place of a URL. */
    const val FAIL_VALUE = ""
}
