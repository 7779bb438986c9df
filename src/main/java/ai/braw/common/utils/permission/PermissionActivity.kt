/*
 * Runs one runtime-permission request and reports its outcome over the default EventBus. onCreate
 * reads the permission names from the intent and either requests them at once or first shows the
 * optional DialogInfo dialog. onRequestPermissionsResult collects the denied names and finishes
 * the activity. onDestroy then turns requested and deniedPermissions into a single PermissionEvent
 * and clears PermissionRequester.requesting.
 */
package ai.braw.common.utils.permission

import ai.braw.common.widget.DialogInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.ActivityCompat

import app.ui.actions.TaskDispatcher
import app.dialog.DialogHelper
import app.logging2.Logger2
import permissions.PermissionEvent
import permissions.PermissionRequester
import permissions.PermissionResult

import org.greenrobot.eventbus.EventBus

import unnamed.DialogDismissHandler


/**
 * 请求权限
 */
class PermissionActivity : Activity() {
    /**
     * Filled from the required "permissions" extra; if that extra is missing, onCreate throws
     * before any request is made.
     */
    lateinit var checkPermissions: Array<String>
    val deniedPermissions = ArrayList<String>()
    /**
     * Stays false until the system request is made; if the activity is destroyed while it is still
     * false, onDestroy reports CANCEL.
     */
    @JvmField
    var requested = false

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPermissions = intent.getStringArrayExtra("permissions")!!
        try {
            // On API 33 and later the typed getParcelableExtra overload is used; older releases
            // use the untyped one.
            val dialogInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "dialogInfo", DialogInfo::class.java
            ) else intent.getParcelableExtra<DialogInfo>("dialogInfo")
            // With no explanation dialog, the permissions are requested right away.
            if (dialogInfo == null) {
                requested = true
                ActivityCompat.requestPermissions(this, checkPermissions, 3366)
                return
            }
            DialogHelper.showDialogWithView(
                this, dialogInfo, null, TaskDispatcher(this, 6)
            ).setOnDismissListener(DialogDismissHandler(this, 3))

        } catch (e: Exception) {
            // If reading the extra or showing the dialog throws, the code falls back to requesting
            // the permissions directly.
            requested = true
            ActivityCompat.requestPermissions(this, checkPermissions, 3366)
        }
    }

    override fun onDestroy() {
        PermissionRequester.requesting = false
        if (!requested) {
            EventBus.getDefault()
                .post(PermissionEvent(PermissionResult.CANCEL, null))
        } else {
            // Example with three permissions asked: none denied gives ALL_GRANTED, all three
            // denied gives DENIED, and one denied gives PART_GRANTED.
            if (deniedPermissions.isEmpty()) {
                EventBus.getDefault()
                    .post(PermissionEvent(PermissionResult.ALL_GRANTED, null))
            } else {
                if (deniedPermissions.size == checkPermissions.size) {
                    EventBus.getDefault().post(
                        PermissionEvent(
                            PermissionResult.DENIED,
                            deniedPermissions
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        PermissionEvent(
                            PermissionResult.PART_GRANTED,
                            deniedPermissions
                        )
                    )
                }
            }
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == 3366) {
            // An empty result means the request was interrupted. Clearing requested makes
            // onDestroy report CANCEL rather than ALL_GRANTED.
            if (permissions.isEmpty()) {
                requested = false
            }
            for (i in 0 until permissions.size) {
                Logger2.log("onRequestPermissionsResult==>" + grantResults[i])
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i])
                }
            }
            // Finishing leads to onDestroy, which is where the result event is posted.
            finish()
        }
    }
}
