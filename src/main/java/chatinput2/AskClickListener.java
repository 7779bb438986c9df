/*
 * Handles clicks for an ask view in one of two ways, chosen by the id given at construction. With
 * id 0 it builds a stream request from the text typed in the ask bar and asks the shared view
 * model to load AI content with the tag "Ask". With any other id it reads the text shown in the
 * apply panel and reports it to the view model as changed content, using an empty string when no
 * text can be read.
 */
package chatinput2;

import ai.braw.libchatinput.aireply.AiReplyViewModel;
import ai.braw.libchatinput.aireply.ask.AskView;
import ai.braw.libchatinput.remote.model.SMSStreamReq;

import android.view.View;
import android.widget.TextView;

import app.databinding3.ApplyPanelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AskClickListener implements View.OnClickListener {
    // 0 sends the ask request, any other value forwards the current content
    public final int id;

    public final AskView askView;

    public AskClickListener(AskView askView, int id) {
        this.id = id;
        this.askView = askView;
    }

    @Override
    public final void onClick(View it) {
        String content;
        switch (this.id) {
            case 0:
                int i = AskView.DEFAULT_MODE;
                // Throws if askView is null, before any view is read.
                Intrinsics.checkNotNullParameter(this.askView, "this$0");
                // The typed text goes in the second argument; the first is a fixed string and the
                // other three are empty.
                SMSStreamReq req = new SMSStreamReq("1000010000", this.askView.getAskTopBinding().editText.getText().toString(), "", "", "");
                this.askView.getMShareViewModel().loadAiContent(req, "Ask");
                break;
            default:
                int i2 = AskView.DEFAULT_MODE;

                Intrinsics.checkNotNullParameter(this.askView, "this$0");
                AiReplyViewModel mShareViewModel = this.askView.getMShareViewModel();
                ApplyPanelBinding askBinding = this.askView.getAskBinding();
                // Each step can be null. A null binding, content view, text or string yields "",
                // so onContentChanged always receives a non-null string.
                if (askBinding != null) {
                    TextView textView = askBinding.contentView;
                    if (textView != null) {
                        CharSequence text2 = textView.getText();
                        if (text2 != null) {
                            String obj = text2.toString();
                            if (obj != null) {
                                content = obj;
                            } else {
                                content = "";
                            }
                        } else {
                            content = "";
                        }
                    } else {
                        content = "";
                    }
                } else {
                    content = "";
                }
                mShareViewModel.onContentChanged(content);
                break;
        }
    }
}
