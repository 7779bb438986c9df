package billing;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;

/**
 * The billing threads, made once and shared: a background executor for store requests and
 * {@link #executor}, which runs callbacks and UI work on the main thread.
 */
public final class BillingClientHolder {
    public static BillingClientHolder instance;

    public final ExecutorService backgroundExecutor;
    public final Executor executor;

    public BillingClientHolder(ExecutorService backgroundExecutor, Executor executor) {
        this.backgroundExecutor = backgroundExecutor;
        this.executor = executor;
    }
}
