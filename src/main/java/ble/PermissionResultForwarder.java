package ble;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import permissions.PermissionCallback;
import permissions.PermissionResult;

/**
 * Hands a permission result to a (result, skipped permissions) function
 * (kind 10 of the shrinker-merged app.aicall.ui.CallbackDispatcher, moved here).
 */
public final class PermissionResultForwarder implements PermissionCallback {
    public final Object target;

    public PermissionResultForwarder(Object target) {
        this.target = target;
    }

    @Override
    public void onRequestPermissionsResult(PermissionResult result, ArrayList perms) {
        Object target = this.target;
                ((Function2) target).invoke(result, perms);
                return;
    }
}
