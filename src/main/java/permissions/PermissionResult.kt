package permissions

/** How a permission request through ai.braw.common.utils.permission.PermissionActivity ended. */
enum class PermissionResult {
    /** Every requested permission was granted. */
    ALL_GRANTED,

    /** Some, not all, were refused. */
    PART_GRANTED,

    /** Every requested permission was refused. */
    DENIED,

    /** The request was not made (the explaining dialog was dismissed). */
    CANCEL,
}
