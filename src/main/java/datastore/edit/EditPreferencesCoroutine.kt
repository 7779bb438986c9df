package datastore.edit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Copies these preferences into a new, unfrozen [MutablePreferences] and applies [block] to it.
 */
public suspend fun Preferences.editPreferencesCoroutine(
  block: suspend MutablePreferences.() -> Unit,
): MutablePreferences =
  toMutablePreferences().apply { block() }
