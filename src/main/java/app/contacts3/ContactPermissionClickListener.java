/*
 * Routes taps on the contact-permission prompt to the listener functions held by
 * AllowContactPermissionView, with the type given at construction picking which one. Type 0 runs
 * the view's allowListener, and any other type runs its closeListener. The listener is read at
 * click time, so one set after this object is created still applies. When the chosen listener is
 * null, the tap does nothing.
 */
package app.contacts3;

import ai.braw.contacts.view.AllowContactPermissionView;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ContactPermissionClickListener implements View.OnClickListener {
    public final AllowContactPermissionView permissionView;
    /**
     * 0 selects the allow action, and any other value selects close.
     */
    public final int type;

    public ContactPermissionClickListener(AllowContactPermissionView permissionView, int type) {
        this.type = type;
        this.permissionView = permissionView;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AllowContactPermissionView permissionView = this.permissionView;
        switch (type) {
            case 0:
                int ints = AllowContactPermissionView.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(permissionView, "this$0");
                Function0 allowListener = permissionView.allowListener;
                if (allowListener != null) {
                    allowListener.invoke();
                }
                break;
            default:
                int ints2 = AllowContactPermissionView.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(permissionView, "this$0");
                Function0 closeListener = permissionView.closeListener;
                if (closeListener != null) {
                    closeListener.invoke();
                }
                break;
        }
    }
}
