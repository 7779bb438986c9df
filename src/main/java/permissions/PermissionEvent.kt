package permissions

/**
 * Posted on EventBus by PermissionActivity when it closes: the result and the refused permissions
 * (null unless some were refused).
 */
class PermissionEvent(val result: PermissionResult, val deniedPermissions: ArrayList<String>?)
