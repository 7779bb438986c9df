package listeners

import android.app.Activity

/**
 * The title bar's back action of a screen: it closes the activity it was made for (which may
 * override finish, as BluetoothAddDeviceActivity does to open the main tab). [kind] only tells the
 * screens apart: 13 is the add-device screen, 14 the bound-earphone guide.
 */
class BackClickListener(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
