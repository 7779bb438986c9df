package app.s3transfer;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns one upload's transfer events into the two callbacks S3Manager gives: onSuccess with the
 * observer when the transfer completes, onFail when it fails, is canceled or reports an error.
 * Each callback runs at most once.
 */
public final class TransferListener implements com.amazonaws.mobileconnectors.s3.transferutility.TransferListener {
    private final TransferObserver observer;
    private final Function0 onFail;
    private final Function1 onSuccess;
    private boolean done;

    public TransferListener(TransferObserver observer, Function0 onFail, Function1 onSuccess) {
        this.observer = observer;
        this.onFail = onFail;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        if (state == TransferState.COMPLETED) {
            finish(true);
        } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
            finish(false);
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onError(int id, Exception ex) {
        finish(false);
    }

    private synchronized void finish(boolean success) {
        if (done) {
            return;
        }
        done = true;
        if (success) {
            onSuccess.invoke(observer);
        } else {
            onFail.invoke();
        }
    }
}
