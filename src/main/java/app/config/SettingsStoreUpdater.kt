/*
 * Reads one snapshot of the owner's DataStore and passes it to SettingsStore.updateSettings.
 */
package app.config

import kotlinx.coroutines.flow.first

class SettingsStoreUpdater(private val owner: SettingsStore) {

    suspend fun update() {
        val preferences = owner.dataStore.data.first()
        SettingsStore.updateSettings(owner, preferences.toPreferences())
    }
}
