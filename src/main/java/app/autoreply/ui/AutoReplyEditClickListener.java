/*
 * Handles the three click actions of the auto-reply edit screen, chosen by type. Type 0 asks the
 * server to regenerate the reply from the saved prompt code and content, with callbacks bound to
 * the view model. Type 1 restores the saved title and text. Any other type saves, asks for
 * confirmation, or closes. Checked exceptions from building the JSON body pass out of onClick
 * unchanged.
 */
package app.autoreply.ui;

import ai.braw.common.widget.DialogInfo;
import ai.braw.number.autoreply.AutoReplyEditActivity;
import ai.braw.number.autoreply.vm.AutoReplayViewModel;

import android.view.View;

import app.aicall.ui.CallbackHandler;
import app.aicall.ui.SwitchLambda;
import app.callbacks.SwitchCallback;
import app.databinding.ReplyEditBaseBinding;
import app.dialog.DialogHelper;
import app.network3.HttpRequestHelper;
import app.util.LogTags;
import app.logging2.Logger2;
import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AutoReplyEditClickListener implements View.OnClickListener {
    public final int type;
    public final AutoReplyEditActivity activity;

    public AutoReplyEditClickListener(AutoReplyEditActivity autoReplyEditActivity, int i) {
        this.type = i;
        this.activity = autoReplyEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0:
                    int i = AutoReplyEditActivity.DEFAULT_FLAG;
                    Intrinsics.k(this.activity, "this$0");
                    // Nothing happens without a prompt code. The code is sent as its decimal
                    // string, so 12 becomes "12".
                    Integer aiPromptCode = this.activity.getAutoReplyData().getAiPromptCode();
                    if (aiPromptCode != null) {
                        AutoReplyEditActivity autoReplyEditActivity = this.activity;
                        String aiPromptCode2 = aiPromptCode.toString();
                        if (aiPromptCode2 != null) {
                            AutoReplayViewModel mViewModel = autoReplyEditActivity.getMViewModel();
                            String aiContent = autoReplyEditActivity.getAutoReplyData().getAiContent();
                            // Missing saved content is sent as an empty string rather than left
                            // out.
                            if (aiContent == null) {
                                aiContent = "";
                            }
                            mViewModel.getClass();
                            String logTag = mViewModel.logTag;
                            char[] cArr = LogTags.a;
                            Logger2.b(logTag, new Object[]{"reGenerateAutoReply aiPromptCode=".concat(aiPromptCode2)});
                            mViewModel.addResultData.i(Boolean.TRUE);
                            // collects the streamed reply text
                            StringBuilder streamBuffer = new StringBuilder();
                            // The body holds both fields as strings; for example, code 7 and no
                            // content give {"aiPromptCode":"7","aiContent":""}.
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("aiPromptCode", aiPromptCode2);
                            jSONObject.put("aiContent", aiContent);
                            // Each click makes a new buffer and passes it only to CallbackHandler,
                            // so separate requests never share one.
                            HttpRequestHelper.postJsonObject("/phone/ai/sms/autoReply/v1/stream", jSONObject, new CallbackHandler(mViewModel, 4, streamBuffer), new SwitchCallback(mViewModel, 10), new SwitchLambda(mViewModel, 9));
                            return;
                        }
                        return;
                    }
                    return;
                // Type 1 resets the title and edit text to the saved AI name and content, moves
                // the cursor after the last character and disables the recover button.
                case 1:
                    int i2 = AutoReplyEditActivity.DEFAULT_FLAG;
                    Intrinsics.k(this.activity, "this$0");
                    ((ReplyEditBaseBinding) this.activity.getMBinding()).replyTitle.setText(this.activity.getAutoReplyData().getAiName());
                    ((ReplyEditBaseBinding) this.activity.getMBinding()).editText.setText(this.activity.getAutoReplyData().getAiContent());
                    ((ReplyEditBaseBinding) this.activity.getMBinding()).editText.setSelection(((ReplyEditBaseBinding) this.activity.getMBinding()).editText.getText().length());
                    ((ReplyEditBaseBinding) this.activity.getMBinding()).recoverText.setEnabled(false);
                    return;
                // Any type other than 0 and 1 takes the save path. A new reply is saved at once.
                // An existing reply gets a confirm dialog when the edit text fails the check
                // against the saved content; otherwise the screen closes unchanged.
                default:
                    int i3 = AutoReplyEditActivity.DEFAULT_FLAG;
                    Intrinsics.k(this.activity, "this$0");
                    if (this.activity.newAddType) {
                        this.activity.saveReply();
                        return;
                    } else if (!Intrinsics.b(((ReplyEditBaseBinding) this.activity.getMBinding()).editText.getText().toString(), this.activity.getAutoReplyData().getAiContent())) {
                        DialogInfo dialogInfo = new DialogInfo(null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, 262143, null);
                        dialogInfo.setTitle(this.activity.getString(R.string.confirm_reply));
                        dialogInfo.setHint(this.activity.getString(R.string.save_auto_reply_hint));
                        dialogInfo.setCancelText(this.activity.getString(R.string.cancel));
                        dialogInfo.setConfirmText(this.activity.getString(R.string.confirm));
                        // The dialog's callback is type 1, whose onResult calls saveReply, so
                        // saving waits until the dialog reports back.
                        DialogHelper.showHintDialog(this.activity, dialogInfo, null, new AutoReplyEditTemplateCallback(this.activity, 1));
                        return;
                    } else {
                        this.activity.finish();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Every exception, including checked ones from JSONObject.put, leaves as it was
            // thrown. The throw only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so no throws
        // clause is required and the original object is thrown.
        throw (T) thrown;
    }
}
