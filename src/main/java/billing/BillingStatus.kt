package billing

/**
 * Why GlobalBillingManager must not call the store yet (its getStatus answer; null means ready).
 * GlobalBillingManager names it ProductType (import alias), the shortened name it was read under.
 */
enum class BillingStatus(val description: String) {
    NOT_INITIALIZED("GlobalBillingManager is not initialized"),
    DEPENDENCIES_NULL("context or service is null")
}
