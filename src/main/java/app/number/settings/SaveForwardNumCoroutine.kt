/*
 * Suspend wrapper that calls the activity's saveForwardNumber and returns its result.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingSaveForwardNumActivity

private suspend fun saveForwardNumCoroutine(activity: NumSettingSaveForwardNumActivity) =
    activity.saveForwardNumber()
