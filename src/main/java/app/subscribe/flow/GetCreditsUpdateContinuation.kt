/*
 * Suspends while the credits activity reloads assets and refreshes its UI.
 */
package app.subscribe.flow

import subscribe.GetCreditsActivity

internal suspend fun loadAssetsAndRefreshUiFor(activity: GetCreditsActivity) {
    activity.getAssetsAndRefreshUI()
}
