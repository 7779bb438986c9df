/*
 * Click listener for the UI demo screen, whose action code picks the demo. Codes 0 and 3 start
 * pickers for a result, 1 shows a toast and logs at three levels, 2 submits a test feedback
 * report, and any other code opens the area code chooser through a module found by ServiceLoader.
 */
package app.chat2;

import ai.braw.aichat.ui.UIDemoActivity;
import ai.braw.common.model.PageFrom;
import ai.braw.common.pickcc.CountryCodePickerActivity;
import ai.braw.contacts.ui.SelectContactActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.info.INumberModule;
import app.util.FeedbackReporter;
import app.logging2.Logger2;
import java.util.ServiceLoader;

import kotlin.jvm.internal.Intrinsics;

import unnamed.NumberNavigator;

public final class UIDemoClickListener implements View.OnClickListener {

    /**
     * Selects the demo in onClick; any value outside 0 to 3 opens the area code chooser.
     */
    public final int action;
    public final UIDemoActivity activity;

    public UIDemoClickListener(UIDemoActivity owner, int type) {
        this.action = type;
        this.activity = owner;
    }

    @Override
    public final void onClick(View view) {
        int code = this.action;
        UIDemoActivity activity = this.activity;
        switch (code) {
            case 0:
                int code1 = UIDemoActivity.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Request code 1001 identifies the country code picker's result when it returns to
                // the activity.
                activity.startActivityForResult(
                        new Intent(activity, CountryCodePickerActivity.class),
                        1001
                );
                return;
            case 1:
                int code2 = UIDemoActivity.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Duration 0 is a short toast; the same text is then logged at info, debug and
                // error levels.
                Toast.makeText(activity, "\u70b9\u51fb normalOptionBar", 0).show();
                Logger2.info("UIDemo", "i \u70b9\u51fb normalOptionBar");
                Logger2.debug("UIDemo", "d \u70b9\u51fb normalOptionBar");
                Logger2.error("UIDemo", "e \u70b9\u51fb normalOptionBar");
                return;
            case 2:
                int code3 = UIDemoActivity.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Submits feedback with fixed test values and the SETTING page name as the source
                // page.
                FeedbackReporter.instance.submitFeedback(
                        activity,
                        "test",
                        "",
                        PageFrom.SETTING.getPageName(),
                        "",
                        true,
                        null
                );
                return;
            case 3:
                int code4 = UIDemoActivity.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Request code 1002 tells the contact picker's result apart from the country code
                // picker's 1001.
                activity.startActivityForResult(
                        new Intent(activity, SelectContactActivity.class),
                        1002
                );
                return;
            default:
                int code5 = UIDemoActivity.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Looks up INumberModule implementations on the classpath. The one chosen is cast
                // to NumberNavigator, so an implementation of another type throws
                // ClassCastException.
                ServiceLoader serviceLoader = ServiceLoader.load(INumberModule.class);
                Intrinsics.checkNotNullExpressionValue(serviceLoader, "load(INumberModule::class.java)");
                INumberModule numberModule = (INumberModule) km.u_2.r0(serviceLoader);
                NumberNavigator navigator = (NumberNavigator) numberModule;
                navigator.openAreaCodeChooser(activity);
                return;
        }
    }
}
