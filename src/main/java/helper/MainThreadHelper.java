package helper;

/**
 * Request state shared by the network layer: the cached aiToken (BaseApplication stores it when
 * the user is set; TokenInterceptor and refreshAiToken read and renew it), the app version sent
 * in the "aiVer" header, and the counter that keeps trace codes distinct.
 */
public final class MainThreadHelper {
    private static final android.os.Handler MAIN_HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Runs [action] on the main thread after what is already queued there; owner only names the caller. */
    public static void postToMain(Object owner, kotlin.jvm.functions.Function0<?> action) {
        MAIN_HANDLER.post(action::invoke);
    }

    public static String aiToken = "";
    public static String appVersion = "";
    public static int requestCount;
    /** The "source" of the app's requests that name their client (the pre-call intent query): the app id. */
    public static String requestSource = "1018";

    private MainThreadHelper() {
    }
}
