/*
 * Retries by calling the same static product loader that the init path uses.
 */
package app.subscribe.flow

import subscribe.AICallSubcriptionActivity

private suspend fun AICallSubscriptionRetry(activity: AICallSubcriptionActivity) {
    AICallSubcriptionActivity.loadProducts(activity)
}
