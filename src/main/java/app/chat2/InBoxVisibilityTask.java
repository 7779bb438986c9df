/*
 * Runnable that shows or hides the loading view in the inbox title bar. Action 0 makes it visible;
 * any other action sets it to GONE.
 */
package app.chat2;

import ai.braw.aichat.ui.InBoxFragment;
import ai.braw.common.base.fragment.BaseVmDbFragment;

import android.view.View;

import app.ui.binding2.ChatBaseBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class InBoxVisibilityTask implements Runnable {

    public final int action;
    public final InBoxFragment fragment;

    public InBoxVisibilityTask(InBoxFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int code = this.action;
        BaseVmDbFragment fragment = this.fragment;
        switch (code) {
            case 0:
                int i = InBoxFragment.DEFAULT_VALUE;
                // A null fragment fails here before the binding is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ChatBaseBinding2) fragment.getMBinding()).titleBar.loadingView.setVisibility(View.VISIBLE);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ChatBaseBinding2) fragment.getMBinding()).titleBar.loadingView.setVisibility(
                        View.GONE);
                return;
        }
    }
}
