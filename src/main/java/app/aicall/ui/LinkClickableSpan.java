/*
 * A clickable text span whose click and look are set by an action code. The code also fixes what
 * linkData is cast to: 0 expects a CallAiViewModel, 1 a MemberManagementActivity, and any other
 * value an ExpandableTextView. onClick and updateDrawState use the same pairing, so a mismatched
 * object throws ClassCastException at the first draw or click.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aichat.ui.member_management.MemberManagementActivity;
import ai.braw.libmessagelist.view.ExpandableTextView;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.ViewUtilsKt;
import com.aiphone.secondphonenumber.R;
import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;

public final class LinkClickableSpan extends ClickableSpan {
    public final int $clickAction;
    public final Object $linkData;

    public LinkClickableSpan(Object obj, int i) {
        this.$clickAction = i;
        this.$linkData = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$clickAction) {
            case 0: {
                Function0 onLinkClick = ((CallAiViewModel) this.$linkData).onLinkClick;
                // A null onLinkClick makes the click do nothing.
                if (onLinkClick != null) {
                    onLinkClick.invoke();
                }
                return;
            }
            case 1: {
                // Opens the store subscriptions page with a VIEW intent; startActivity throws if
                // no app can handle it.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions"));
                ((MemberManagementActivity) this.$linkData).startActivity(intent);
                return;
            }
            default: {
                Function0 onExpandClick = ((ExpandableTextView) this.$linkData).getOnExpandClick();
                // A null expand handler leaves the click without effect.
                if (onExpandClick != null) {
                    onExpandClick.invoke();
                }
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.$clickAction) {
            case 0:
                // super applies the default link color and underline; only the color is then
                // replaced.
                super.updateDrawState(textPaint);
                textPaint.setColor(ViewUtilsKt.getColorRes(R.color.main_light));
                return;
            case 1:
                super.updateDrawState(textPaint);
                MemberManagementActivity memberManagementActivity = (MemberManagementActivity) this.$linkData;
                // The color is read through the activity as context, while case 0 uses the shared
                // color helper.
                textPaint.setColor(ContextCompat.getColor(memberManagementActivity, R.color.main_light));
                textPaint.setUnderlineText(true);
                return;
            default:
                // Keeps the default link color from super and sets underline on.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                return;
        }
    }
}
