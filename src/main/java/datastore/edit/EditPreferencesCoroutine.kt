package datastore.edit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.util.Collections

/**
 * Copies these preferences into a new, unfrozen [MutablePreferences] and applies [block] to it.
 */
public suspend fun Preferences.editPreferencesCoroutine(
  block: suspend MutablePreferences.() -> Unit,
): MutablePreferences =
  MutablePreferences(
    Collections.unmodifiableMap((this as MutablePreferences).preferencesMap).toMutableMap(),
    false,
  ).apply { block() }
