package app.ble.callbacks

import app.ble.callbacks.MeFragment2
import app.ble.callbacks.NumberDetailCallback
import notification.NumberListAdapter

/**
 * Builds the number notification list adapter of the me page (its lazy adapter)
 * (kind 22 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class NotificationListAdapterSupplier(val payload: Any?) : () -> NumberListAdapter {
    override fun invoke(): NumberListAdapter {
        return run {
                val fragment2 = payload as MeFragment2
                NumberListAdapter(NumberDetailCallback(fragment2))
        }
    }
}
