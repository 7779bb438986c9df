package permissions

/** Told the outcome of PermissionRequester.request. */
fun interface PermissionCallback {
    fun onRequestPermissionsResult(result: PermissionResult, skippedPermissions: ArrayList<String>?)
}
