/*
 * Suspending extension that runs deleteNumber on a NumberSettingsActivity.
 */
package app.number.settings

import ai.braw.number.setting.NumberSettingsActivity

suspend fun NumberSettingsActivity.numberSettingsCoroutine() { deleteNumber() }
