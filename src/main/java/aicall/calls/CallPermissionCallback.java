/*
 * Handles the result of a permission request made before placing a call. When every permission was
 * granted, it passes the activity and CallInfo to CallFlowUtils.handleCallClick to continue the
 * call. When the result is DENIED, it logs an analytics event and opens this app's system settings
 * page. Any other result does nothing. The activity, CallInfo and Context are fixed at
 * construction and read only when the result arrives.
 */
package aicall.calls;

import ai.braw.common.model.CallInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import app.analytics.EventRouter;

import aicall.callbacks.CallFlowUtils;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionCallback;
import permissions.PermissionResult;

public final class CallPermissionCallback implements PermissionCallback {
    /**
     * The activity handed to handleCallClick; the settings screen is launched from context
     * instead.
     */
    public final AppCompatActivity callController;
    public final CallInfo callInfo;
    public final Context context;

    public CallPermissionCallback(final AppCompatActivity activity, final CallInfo callInfo,
            final Context ctx) {
        this.callController = activity;
        this.callInfo = callInfo;
        this.context = ctx;
    }

    @Override
    public void onRequestPermissionsResult(PermissionResult result, ArrayList deniedPermissions) {
        // Fails fast on a null result before any branch is chosen.
        Intrinsics.checkNotNullParameter(result, "result");
        // The call proceeds only when every requested permission is granted;
        // ClearCallLogAction.INSTANCE is passed along as the click action.
        if (result == PermissionResult.ALL_GRANTED) {
            CallFlowUtils.handleCallClick(callController, callInfo, (kotlin.jvm.functions.Function1) ClearCallLogAction.INSTANCE);
        } else {
            boolean isDenied;
            isDenied = result == PermissionResult.DENIED;

            if (isDenied) {
                // Logged with no extra parameters, before the settings screen opens.
                EventRouter.instance.trackSimpleEvent("call_before_microphone_denied", null);
                // Send the user to this app's system settings page to grant the permission
                Intent it = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts gives a package:<package name> URI, which tells the details screen
                // which app to show.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                it.setData(uri);
                context.startActivity(it);
            }
        }
    }
}
