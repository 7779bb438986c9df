/*
 * Click handler for the area-code screen, with one instance per control chosen by action. Action 0
 * takes the code typed into the input field; actions 1, 2 and any other value take the first,
 * second or third suggested code. Each click logs an analytics event, opens the number list with
 * that code and the activity's change-mode state, then finishes the screen.
 */
package app.number.choose;

import ai.braw.common.widget.AreaCodeView;
import ai.braw.number.choose.NumChooseAreaCodeActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ai.braw.number.choose.NumChooseListLauncher;
import app.analytics.EventRouter;

import kotlin.jvm.internal.Intrinsics;

public final class AreaCodeClickListener implements View.OnClickListener
{
    public final int action;
    public final NumChooseAreaCodeActivity activity;

    public AreaCodeClickListener(NumChooseAreaCodeActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextView textView;
        int action = this.action;
        NumChooseAreaCodeActivity activity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EventRouter.instance.trackSimpleEvent("num_areacode_btn_pick", null);
                // text stays null if the area-code view or its input field is absent;
                // String.valueOf then passes on the literal string null.
                CharSequence text = null;
                AreaCodeView areaCodeView = activity.areaCodeView;
                if (areaCodeView != null) {
                    EditText etInput = areaCodeView.getMEtInput();
                    if (etInput != null) {
                        text = etInput.getText();
                    }
                }
                NumChooseListLauncher.launch(activity.getBaseContext(), String.valueOf(text), activity.isChangeMode, activity.oldNumber);
                // Finishing after the launch removes the area-code screen from the back stack, so
                // going back from the list skips it.
                activity.finish();
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // All three suggestions log the same event, so analytics cannot tell which one was
                // tapped.
                EventRouter.instance.trackSimpleEvent("num_areacode_btn_sug", null);
                textView = activity.areaCodeText1;
                // A missing suggestion view also yields the string null as the code.
                NumChooseListLauncher.launch(activity.getBaseContext(), String.valueOf(textView != null ? textView.getText() : null), activity.isChangeMode, activity.oldNumber);
                activity.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EventRouter.instance.trackSimpleEvent("num_areacode_btn_sug", null);
                textView = activity.areaCodeText2;
                NumChooseListLauncher.launch(activity.getBaseContext(), String.valueOf(textView != null ? textView.getText() : null), activity.isChangeMode, activity.oldNumber);
                activity.finish();
                return;
            // Any action other than 0, 1 or 2 uses the third suggestion.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EventRouter.instance.trackSimpleEvent("num_areacode_btn_sug", null);
                textView = activity.areaCodeText3;
                NumChooseListLauncher.launch(activity.getBaseContext(), String.valueOf(textView != null ? textView.getText() : null), activity.isChangeMode, activity.oldNumber);
                activity.finish();
                return;
        }
    }
}
