/*
 * Refreshes the AI call screen, loading phone numbers first and then product details.
 */
package app.subscribe.flow

import subscribe.AICallSubcriptionActivity

private suspend fun BaseSubscribeRefresh(activity: AICallSubcriptionActivity) {
    activity.loadPhoneNumbers()
    activity.queryProducts()
}
