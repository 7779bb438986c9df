/*
 * Handles one of three clicks on a FullscreenTransDialog. The kind given at construction chooses
 * the action: 0 dismisses the dialog, 1 asks the dialog's view model to play its message aloud and
 * logs an analytics event, and any other value copies the message's translation to the clipboard.
 * Every branch reads the dialog's fields at click time, not when the listener is built.
 */
package app.brarimex;

import android.view.View;

import app.analytics.EventRouter;
import app.support.ViewModelScopes;

/**
 * 对话框点击监听器
 * 处理全屏翻译对话框中的点击事件，包括关闭、播放语音和复制内容操作
 *
 * @property dialog FullscreenTransDialog实例，用于访问对话框的数据和操作
 * @property kind 区分监听器类型：0-关闭对话框监听器，1-播放语音监听器，2-复制结果监听器
 */
public final class DialogClickListener implements View.OnClickListener  {
    public final FullscreenTransDialog dialog;
    public final /* synthetic */ int kind;

    public /* synthetic */ DialogClickListener(FullscreenTransDialog fullscreenTransDialog, int i) {
        this.kind = i;
        this.dialog = fullscreenTransDialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        FullscreenTransDialog fullscreenTransDialog = this.dialog;
        switch (i) {
            case 0:
                ol.h0_2.k(fullscreenTransDialog, "this$0");
                fullscreenTransDialog.dismiss();
                break;
            case 1:
                ol.h0_2.k(fullscreenTransDialog, "this$0");
                fullscreenTransDialog.viewModel.playVoice(fullscreenTransDialog.message);
                EventRouter.instance.trackSimpleEvent("local_trans_content_full_screen_play_voice", null);
                break;
            default:
                ol.h0_2.k(fullscreenTransDialog, "this$0");
                // A null translation is treated as an empty string, and an empty string skips the
                // copy, so a message with no translation leaves the clipboard unchanged.
                String messageTrans = fullscreenTransDialog.message.getMessageTrans();
                if (messageTrans == null) {
                    messageTrans = "";
                }
                if (messageTrans.length() > 0) {
                    ViewModelScopes.copyToClipboard(fullscreenTransDialog.context, messageTrans);
                } else {
                    break;
                }
                break;
        }
    }
}
