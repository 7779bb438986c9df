/*
 * Handles two clicks on the improve view, picked by kind. Kind 0 clears and hides the result text.
 * It then stores the content shown by the shared view model as the last input and asks the model
 * to stream new content, using the prompt's AI code and the tag "Improve". Any other kind sends
 * the result text back to the shared model as the changed content. Both paths read the binding
 * again on each click and skip any view that is null.
 */
package app.aireply.ui;

import ai.braw.libchatinput.aireply.AiReplyViewModel;
import ai.braw.libchatinput.aireply.common.model.PromptData;
import ai.braw.libchatinput.aireply.improve.ImproveView;
import ai.braw.libchatinput.remote.model.SMSStreamReq;

import android.view.View;
import android.widget.TextView;

import app.databinding3.ImproveResultBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImproveClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 starts a new request, and any other value pushes the shown
     * result back.
     */
    public final int kind;
    public final ImproveView view;

    public ImproveClickListener(ImproveView improveView, int kind) {
        this.kind = kind;
        this.view = improveView;
    }

    @Override
    public final void onClick(View view) {
        TextView textView;
        CharSequence text2;
        String remark;
        ImproveView improveView = this.view;
        switch (this.kind) {
            case 0:
                int flag = ImproveView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(improveView, "this$0");
                PromptData promptData = improveView.getPromptData();
                // Without prompt data nothing is cleared or sent, so the click has no effect.
                if (promptData != null) {
                    ImproveResultBinding improveResultBinding = improveView.getBinding();
                    TextView contentView = improveResultBinding != null ? improveResultBinding.contentView : null;
                    if (contentView != null) {
                        contentView.setText("");
                    }
                    ImproveResultBinding improveResultBinding2 = improveView.getBinding();
                    TextView contentView2 = improveResultBinding2 != null ? improveResultBinding2.contentView : null;
                    if (contentView2 != null) {
                        contentView2.setVisibility(View.GONE);
                    }
                    String s = improveView.getMShareViewModel().getDisplayedContent().getValue();
                    // A null displayed value becomes an empty string, so the request never carries
                    // null as its input.
                    if (s == null) {
                        remark = "";
                    } else {
                        remark = s;
                    }
                    improveView.setLastInput(remark);
                    // getLastInput is read right after setLastInput, so the request carries the
                    // text just stored; the last three fields are empty strings.
                    SMSStreamReq sMSStreamReq = new SMSStreamReq(promptData.getAiCode(), improveView.getLastInput(), "", "", "");
                    improveView.getMShareViewModel().loadAiContent(sMSStreamReq, "Improve");
                    break;
                }
                break;
            default:
                int flag2 = ImproveView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(improveView, "this$0");
                AiReplyViewModel mShareViewModel = improveView.getMShareViewModel();
                ImproveResultBinding improveResultBinding3 = improveView.getBinding();
                // A missing binding or content view gives null text, which becomes an empty string
                // below, so onContentChanged always gets a non-null value.
                if (improveResultBinding3 == null || (textView = improveResultBinding3.contentView) == null) {
                    text2 = null;
                } else {
                    text2 = textView.getText();
                }
                String string = "";
                if (text2 != null) {
                    String string2 = text2.toString();
                    if (string2 != null) {
                        string = string2;
                    }
                }
                mShareViewModel.onContentChanged(string);
                break;

        }
    }
}
