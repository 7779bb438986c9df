/*
 * Dialog callback for the auto-reply edit screen. Its action runs in onResult whatever integer it
 * receives, and onConfirm does nothing. Type 0 starts deleting the reply by its template code; any
 * other type saves the reply.
 */
package app.autoreply.ui;

import ai.braw.number.autoreply.AutoReplyEditActivity;
import ai.braw.number.autoreply.vm.AutoReplayViewModel;

import app.autoreply.coroutine.DeleteReplyCoroutine;
import app.dialog.DialogCallback;


import app.autoreply.coroutine.AutoReplyJobs;

public final class AutoReplyEditTemplateCallback extends DialogCallback {
    public final int type;
    public final AutoReplyEditActivity activity;

    public AutoReplyEditTemplateCallback(AutoReplyEditActivity autoReplyEditActivity, int i) {
        this.type = i;
        this.activity = autoReplyEditActivity;
    }

    @Override // app.dialog.DialogCallback
    public final void onConfirm() {
    }

    @Override // app.dialog.DialogCallback
    public final void onResult(int i) {
        switch (this.type) {
            case 0:
                int i2 = AutoReplyEditActivity.DEFAULT_FLAG;
                Number aiTemplateCode = this.activity.getAutoReplyData().getAiTemplateCode();
                // A reply without a template code is left alone; otherwise the code goes as an
                // int, with the view model, to AutoReplyJobs.launchDeleteReply.
                if (aiTemplateCode != null) {
                    AutoReplyEditActivity autoReplyEditActivity = this.activity;
                    int intValue = aiTemplateCode.intValue();
                    AutoReplayViewModel mViewModel = autoReplyEditActivity.getMViewModel();
                    mViewModel.getClass();
                    AutoReplyJobs.launchDeleteReply(mViewModel, intValue);
                    return;
                }
                return;
            default:
                // AutoReplyEditClickListener's save path builds type 1, so this runs after its
                // confirm dialog.
                int i3 = AutoReplyEditActivity.DEFAULT_FLAG;
                this.activity.saveReply();
                return;
        }
    }
}
