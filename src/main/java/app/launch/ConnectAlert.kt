package app.launch

import android.content.Context
import app.util.getDataStore
import app.util.putPreference

/**
 * Whether the main screen may show the earphone connect alert again (BannerClickListener's last
 * branch turns it off when the user dismisses the alert).
 */
object ConnectAlert {
    const val KEY = "local_trans_connect_alert_enabled"

    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        context.getDataStore().putPreference(KEY, enabled)
    }
}
