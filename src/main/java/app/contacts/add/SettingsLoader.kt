package app.contacts.add

import app.info.ISetting
import java.util.ServiceLoader

/**
 * Adds the contact's numbers to the block list through the first ISetting provider (the
 * counterpart of LoadSettingsTask, which removes them). first() throws if no provider is
 * registered.
 */
class SettingsLoader(
    private val list: List<String>
) {
    suspend operator fun invoke() {
        ServiceLoader.load(ISetting::class.java).first().addBlockNumbers(list)
    }
}
