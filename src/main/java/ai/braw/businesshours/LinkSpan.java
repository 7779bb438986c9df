/*
 * Makes a tappable span in CallRecognizeAdapter's text that asks the adapter's view model to
 * update the call cost, drawn in the main color. The two kinds act the same way in both onClick
 * and updateDrawState, so kind does not change behavior here.
 */
package ai.braw.businesshours;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.ui.CallingViewModel;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtilsKt;

public final class LinkSpan extends ClickableSpan {

    public final int kind;
    public final CallRecognizeAdapter owner;

    public LinkSpan(CallRecognizeAdapter callRecognizeAdapter, int i) {
        this.kind = i;
        this.owner = callRecognizeAdapter;
    }

    @Override
    public final void onClick(View widget) {
        CallingViewModel callingViewModel;
        Intrinsics.checkNotNullParameter(widget, "widget");
        switch (kind) {

            case 0:
                CallAiViewModel viewModel = this.owner.viewModel;
                // The adapter's view model may be any CallAiViewModel, and a tap does something
                // only when it is a CallingViewModel.
                callingViewModel = viewModel instanceof CallingViewModel ? (CallingViewModel) viewModel : null;
                if (callingViewModel != null) {
                    callingViewModel.updateCallCost();
                    break;
                }
                break;

            default:
                CallAiViewModel viewModel2 = this.owner.viewModel;
                callingViewModel = viewModel2 instanceof CallingViewModel ? (CallingViewModel) viewModel2 : null;
                if (callingViewModel != null) {
                    callingViewModel.updateCallCost();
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
                // super keeps the platform link styling, such as the underline; only the color is
                // replaced.
                super.updateDrawState(ds);
                ds.setColor(ViewUtilsKt.getColorRes(R.color.main));
                break;

            default:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(ViewUtilsKt.getColorRes(R.color.main));
                break;

        }
    }
}
