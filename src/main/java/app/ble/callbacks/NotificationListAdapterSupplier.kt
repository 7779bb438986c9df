package app.ble.callbacks

import app.ble.callbacks.MeFragment2
import app.ble.callbacks.NumberDetailCallback
import notification.NotificationListAdapter

/**
 * Builds the number notification list adapter of the me page (its lazy adapter)
 * (kind 22 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class NotificationListAdapterSupplier(val payload: Any?) : () -> NotificationListAdapter {
    override fun invoke(): NotificationListAdapter {
        return run {
                val fragment2 = payload as MeFragment2
                NotificationListAdapter(NumberDetailCallback(fragment2))
        }
    }
}
