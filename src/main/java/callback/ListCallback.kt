package callback

/** Receives a loaded list (the saved orders of app.billing.purchase.DeferredTask). */
typealias ListCallback = (List<*>?) -> Unit
