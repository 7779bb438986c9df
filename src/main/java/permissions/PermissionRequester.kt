package permissions

import ai.braw.common.utils.permission.PermissionActivity
import ai.braw.common.utils.permission.PermissionInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Asks for runtime permissions through PermissionActivity (which first shows the PermissionInfo's
 * dialog, when it has one) and reports the outcome to the callback once. Permissions already held
 * are answered ALL_GRANTED at once; one request runs at a time, and a request made while another
 * runs is dropped.
 */
object PermissionRequester {

    @JvmField
    val instance: PermissionRequester = this

    /** True while PermissionActivity is open; it clears this in onDestroy. */
    @JvmField
    var requesting: Boolean = false

    @JvmStatic
    fun request(context: Context, info: PermissionInfo, callback: PermissionCallback) {
        val missing = info.permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onRequestPermissionsResult(PermissionResult.ALL_GRANTED, null)
            return
        }
        if (requesting) return
        requesting = true
        EventBus.getDefault().register(ResultReceiver(callback))
        val intent = Intent(context, PermissionActivity::class.java)
            .putExtra("permissions", missing.toTypedArray())
            .putExtra("dialogInfo", info.dialogInfo)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** request with a yes/no answer: true only when every permission is granted. */
    @JvmStatic
    fun addPermission(context: Context, info: PermissionInfo, callback: (Boolean) -> Unit) {
        request(context, info) { result, _ -> callback(result == PermissionResult.ALL_GRANTED) }
    }

    /** Takes the one PermissionEvent of a request off EventBus and hands it to the callback. */
    class ResultReceiver(private val callback: PermissionCallback) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onPermissionEvent(event: PermissionEvent) {
            EventBus.getDefault().unregister(this)
            callback.onRequestPermissionsResult(event.result, event.deniedPermissions)
        }
    }
}
