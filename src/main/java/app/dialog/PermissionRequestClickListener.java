/*
 * Click handler for the two ImagePickerSheet choices. Mode 0 asks for the camera permission and
 * hands the outcome to a CameraPermissionCallback for the sheet. Any other mode runs the sheet's
 * gallery action, if set, and closes the sheet.
 */
package app.dialog;

import ai.braw.common.utils.permission.PermissionInfo;

import android.content.Context;
import android.view.View;

import permissions.PermissionRequester;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final int mode;

    public final ImagePickerSheet fragment;

    public PermissionRequestClickListener(ImagePickerSheet imagePickerSheet, int mode) {
        this.mode = mode;
        this.fragment = imagePickerSheet;
    }

    @Override
    public final void onClick(View view) {
        ImagePickerSheet fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // Ask for the camera permission before taking a photo
                Context context = fragment.requireContext();
                // requireContext throws if the sheet is no longer attached. Unlike the gallery
                // path, this path leaves the sheet open.
                PermissionRequester.INSTANCE.request(context, new PermissionInfo(new String[]{"android.permission.CAMERA"}, null), new CameraPermissionCallback(fragment));
                return;
            }
            default: {
                kotlin.jvm.functions.Function0 action = fragment.onGalleryClick;
                if (action != null) {
                    action.invoke();
                }
                fragment.dismiss();
                return;
            }
        }
    }
}
