/*
 * Formats one preference entry as an indented line: key "a" with value 1 gives "  a = 1".
 */
package datastore.edit

import androidx.datastore.preferences.core.Preferences

internal object EntryFormatter : (Map.Entry<Preferences.Key<*>, Any>) -> CharSequence {
  override fun invoke(entry: Map.Entry<Preferences.Key<*>, Any>): CharSequence =
    with(entry) { "  ${key.name} = $value" }
}
