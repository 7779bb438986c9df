/*
 * A Runnable that shows a toast with either the photo-saved or the photo-save-failed string
 * resource, chosen by the flag given at construction. It uses the application instance as context,
 * so it needs no activity.
 */
package app.calsato;

import ai.braw.common.base.app.BaseApplication;

import com.aiphone.secondphonenumber.R;

import app.util.ViewUtilsKt;

public final class SaveResultToast implements Runnable {
    public final boolean success;

    public SaveResultToast(boolean success) {
        this.success = success;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean success = this.success;
        if (success) {
            ViewUtilsKt.showToast(BaseApplication.Companion.getInstance(), ViewUtilsKt.getStringRes(R.string.photo_save_success), 0, false);
        } else {
            ViewUtilsKt.showToast(BaseApplication.Companion.getInstance(), ViewUtilsKt.getStringRes(R.string.photo_save_failed), 0, false);
        }
    }
}
