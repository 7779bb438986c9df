package subscribe

/**
 * The page a subscribe page is opened from, passed on as its "from" value (SubscriptionRouter,
 * the register-success guide dialog's ActionDialogListener).
 */
enum class SubscribePageType(val value: String) {
    RegisterSuccessPage("RegisterSuccessPage")
}
