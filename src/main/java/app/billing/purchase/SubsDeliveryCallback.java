/*
 * ConsumeCallback for subscription delivery. On success it calls
 * PlayBillingClient.runOnBillingThread and then runs the stored Function0. On failure it logs the
 * code and message and calls the Completion's onFailure. Kind only changes logging: kind 0 logs
 * success at info and logs failures with PlayBillingClient.logTag, while other kinds skip the
 * success log and log failures without that tag.
 */
package app.billing.purchase;

import billing.ConsumeCallback;
import callback.Completion;
import kotlin.jvm.functions.Function0;

import app.util.LogTags;
import app.logging2.Logger2;
public final class SubsDeliveryCallback implements ConsumeCallback {
    public final Function0<Object> callback;
    public final Completion delegate;
    public final int kind;

    public SubsDeliveryCallback(Completion completion, Function0<Object> callback, int mode) {
        kind = mode;
        delegate = completion;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        Function0<Object> runnable = callback;
        switch (kind) {
            case 0:
                Object[] logArgs = new Object[1];
                logArgs[0] = "deliverSubsProduct -> success";
                char[] chars = LogTags.chars;
                // In both branches runOnBillingThread is called before the callback runs, and for
                // kind 0 also before the success line is logged.
                PlayBillingClient.runOnBillingThread();
                Logger2.info(logArgs);
                runnable.invoke();
                break;
            default:
                PlayBillingClient.runOnBillingThread();
                runnable.invoke();
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        Completion completion = delegate;
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("deliverSubsProduct onFailure -> errorCode=");
                sb.append(errorCode);
                sb.append(", errorMsg= ");
                sb.append(errorMessage);
                char[] chars = LogTags.chars;
                String tag = PlayBillingClient.logTag;
                Object[] logArgs = new Object[]{sb.toString()};

                Logger2.errorWithTag(tag, logArgs);
                // The Completion receives -1000 first, the message second and the received code
                // third, so errorCode 6 with message "busy" becomes onFailure(-1000, "busy", 6).
                completion.onFailure(-1000, errorMessage, errorCode);
                break;
            default:
                StringBuilder msg = new StringBuilder();
                msg.append("deliverSubsProduct onFailure -> errorCode=");
                msg.append(errorCode);
                msg.append(", errorMsg= ");
                msg.append(errorMessage);
                chars = LogTags.chars;
                logArgs = new Object[]{msg.toString()};
                Logger2.error(logArgs);
                tag = PlayBillingClient.logTag;
                completion.onFailure(-1000, errorMessage, errorCode);
                break;
        }
    }
}
