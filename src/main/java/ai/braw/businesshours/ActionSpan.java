/*
 * Turns a tapped stretch of text into one of four actions, chosen by kind: logging and forwarding
 * a keyword option, toggling speech and display type on a translated message, opening the call
 * screen for a recognized phone number, or passing a link's URL to a callback. onClick and
 * updateDrawState switch on the same kind, so each action also has its own styling. The
 * constructor only stores its arguments and the casts happen at click or draw time, so a subject
 * or payload of the wrong type fails there with a ClassCastException.
 */
package ai.braw.businesshours;

import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;
import ai.braw.common.model.OptInfo;

import app.analytics.EventRouter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import aicall.calls.AiCallManager;

import app.info.IAiCall;

import app.brarimex.TransMessageAdapter;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.calsato.PhoneReplacement;
import app.calsato.CalsaToSingleResultDialog;

import kotlin.jvm.functions.Function1;

/**
 * Clickable span whose click and drawing depend on kind. subject and payload must match the types
 * that kind casts them to: 0 is adapter and OptInfo, 1 is TransMessageAdapter and message, 2 is
 * dialog and PhoneReplacement, and any other kind is Function1 and URLSpan.
 */
public final class ActionSpan extends ClickableSpan {

    public final Object subject;
    public final Object payload;

    /**
     * Selects the branch in both onClick and updateDrawState; any value other than 0, 1 or 2 takes
     * the URL-callback default.
     */
    public final int kind;

    /**
     * Arguments come in the order subject, kind, payload, and none of them is checked here.
     */
    public ActionSpan(Object obj, int i, Object obj2) {
        this.kind = i;
        this.subject = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                EventRouter.instance.trackSimpleEvent("call_detail_keyword_btn", null);
                ((CallRecognizeAdapter) subject).listener.invoke((OptInfo) payload);
                break;

            case 1:
                Intrinsics.checkNotNullParameter(view, "widget");
                TransMessageAdapter adapter = (TransMessageAdapter) subject;

                NewZalvoNiaViewModel newZalvoNiaViewModel = adapter.getViewModel();
                TableFaceTranslationMessage transMessage = (TableFaceTranslationMessage) payload;
                newZalvoNiaViewModel.toggleMessageTts(transMessage);

                // Display type 2 goes back to 0 and any other value becomes 2, so repeated taps
                // alternate; for example 1 becomes 2, then 0, then 2.
                if (transMessage.getDisplayType() == 2) {
                    transMessage.setDisplayType(0);

                } else {
                    transMessage.setDisplayType(2);
                }

                // The span does not know the message's row, so the whole list is redrawn to show
                // the new display type.
                adapter.notifyDataSetChanged();
                break;

            case 2:
                Intrinsics.checkNotNullParameter(view, "widget");
                CalsaToSingleResultDialog dialog = (CalsaToSingleResultDialog) subject;
                String phone = ((PhoneReplacement) payload).formattedNumber;

                int i = CalsaToSingleResultDialog.INITIAL_VALUE;
                dialog.getClass();
                // CollectionsKt.first throws if no IAiCall provider is found, and the first
                // provider is cast to AiCallManager, so any other implementation fails here.
                ServiceLoader loader = ServiceLoader.load(IAiCall.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(IAiCall::class.java)");
                IAiCall service = (IAiCall) CollectionsKt.first(loader);
                Activity activity = dialog.activity;
                ((AiCallManager) service).openCallScreen(activity, phone);
                EventRouter.instance.trackSimpleEvent("local_trans_photo_result_item_phone_click", null);
                break;

            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                Function1 listener = (Function1) subject;
                // A null callback makes the tap do nothing.
                if (listener != null) {
                    listener.invoke(((URLSpan) payload).getURL());
                    break;
                }
                break;

        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {

            case 0:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                // Kind 0 keeps the default link styling from super and only replaces the color
                // with a fixed ARGB value.
                ds.setColor(-17875);
                break;

            case 1:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;

            case 2:
                // Kind 2 does not call super, so color and underline are the only attributes set
                // on the paint.
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setColor(Color.parseColor("#FF00CABF"));
                ds.setUnderlineText(true);
                break;

            default:
                // The default kind keeps the platform link styling as it is and skips the null
                // check the other kinds make.
                super.updateDrawState(ds);
                break;

        }
    }
}
