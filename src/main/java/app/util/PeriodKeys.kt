package app.util

/** This ISO-8601 billing period's key ("week", "month", "quarter"...), as SubscriptionViewHelper.periodKey gives it. */
fun String?.periodKey(): String = SubscriptionViewHelper.instance.periodKey(this)
