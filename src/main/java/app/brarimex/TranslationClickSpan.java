/*
 * Clickable span over a translated message. A tap asks the adapter's view model to toggle speech
 * for the message, flips the message's display type, redraws its row and records an analytics
 * event. The span draws like a link but without an underline.
 */
package app.brarimex;

import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.analytics.EventRouter;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationClickSpan extends ClickableSpan {
    public final ZalvoNiaMessageAdapter adapter;
    public final TableFaceTranslationMessage message;
    public final int position;

    public TranslationClickSpan(ZalvoNiaMessageAdapter zalvoNiaMessageAdapter, TableFaceTranslationMessage tableFaceTranslationMessage, int position) {
        this.adapter = zalvoNiaMessageAdapter;
        this.message = tableFaceTranslationMessage;
        this.position = position;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ZalvoNiaMessageAdapter zalvoNiaMessageAdapter = this.adapter;
        NewZalvoNiaViewModel viewModel = zalvoNiaMessageAdapter.getViewModel();
        viewModel.toggleMessageTts(this.message);
        // Display type 2 becomes 0; any other value, e.g. 0 or 1, becomes 2.
        if (this.message.getDisplayType() == 2) {
            this.message.setDisplayType(0);
        } else {
            this.message.setDisplayType(2);
        }
        // The position is fixed at construction, so it must still be this message's row for the
        // redraw to show the new display type.
        zalvoNiaMessageAdapter.notifyItemChanged(this.position);
        EventRouter.instance.trackSimpleEvent("local_trans_content_tap", null);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The parent applies the link color and the underline first; the underline is then
        // removed.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
