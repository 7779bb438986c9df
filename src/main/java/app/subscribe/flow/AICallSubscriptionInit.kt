/*
 * Starts the AI call subscription screen by loading its products.
 */
package app.subscribe.flow

import subscribe.AICallSubcriptionActivity

private suspend fun AICallSubscriptionInit(activity: AICallSubcriptionActivity) {
    AICallSubcriptionActivity.loadProducts(activity)
}
