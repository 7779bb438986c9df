package datastore.edit

import androidx.datastore.preferences.core.Preferences

/**
 * Applies [block] to these preferences and freezes the result before returning it.
 */
public suspend fun Preferences.transformCoroutine(
  block: suspend (current: Preferences) -> Preferences,
): Preferences =
  block(this).toPreferences()
