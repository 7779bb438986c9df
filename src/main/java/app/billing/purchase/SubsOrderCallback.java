/*
 * ConsumeCallback for subscription order creation that logs each outcome and forwards it to one of
 * two wrapped functions. The order id goes to the success function, and a failure goes to the
 * error function as -1000 plus the message. The received error code appears only in the log line
 * tagged with PlayBillingClient.logTag, not in the callback. The two kind branches differ only in
 * the success log text.
 */
package app.billing.purchase;

import billing.ConsumeCallback;

import app.util.LogTags;
import app.logging2.Logger2;
public final class SubsOrderCallback implements ConsumeCallback {
    public final kotlin.jvm.functions.Function2 errorDelegate;
    public final int kind;
    public final kotlin.jvm.functions.Function1 successDelegate;

    /**
     * The wrappers are stored under their Function types, and the error wrapper casts its
     * arguments to Integer and String, which the boxed -1000 and the message satisfy.
     */
    public SubsOrderCallback(IntegerStringCallbackWrapper errorWrapper, StringCallbackWrapper successWrapper, int mode) {
        kind = mode;
        errorDelegate = errorWrapper;
        successDelegate = successWrapper;
    }

    @Override
    public void onSuccess(String orderId) {
        kotlin.jvm.functions.Function1 callback = successDelegate;
        switch (kind) {
            case 0:
                Object[] logArgs = new Object[1];
                logArgs[0] = "createSubsOrder onSuccess";
                char[] chars = LogTags.chars;
                Logger2.info(logArgs);
                // The conditional passes orderId through unchanged, including null.
                callback.invoke(orderId == null ? null : orderId);
                break;
            default:
                logArgs = new Object[1];
                logArgs[0] = "createSubsOrder onSucces";
                chars = LogTags.chars;
                Logger2.info(logArgs);
                callback.invoke(orderId == null ? null : orderId);
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        kotlin.jvm.functions.Function2 callback = errorDelegate;
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("createSubsOrder onFailure , errorCOde = ").append(errorCode).append(", msg = ").append(errorMessage);

                char[] chars = LogTags.chars;
                String tag = PlayBillingClient.logTag;
                Object[] logArgs = new Object[]{sb.toString()};

                Logger2.errorWithTag(tag, logArgs);
                // errorCode 3 with message "busy" logs "createSubsOrder onFailure , errorCOde = 3,
                // msg = busy" and calls the error function with (-1000, "busy").
                callback.invoke(-1000, errorMessage);
                break;
            default:
                StringBuilder msg = new StringBuilder();
                msg.append("createSubsOrder onFailure , errorCOde = ").append(errorCode).append(", msg = ").append(errorMessage);


                chars = LogTags.chars;
                tag = PlayBillingClient.logTag;
                logArgs = new Object[]{msg.toString()};
                Logger2.errorWithTag(tag, logArgs);
                callback.invoke(-1000, errorMessage);
                break;
        }
    }


}
