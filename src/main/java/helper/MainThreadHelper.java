package helper;

/**
 * Request state shared by the network layer: the cached aiToken (BaseApplication stores it when
 * the user is set; TokenInterceptor and refreshAiToken read and renew it), the app version sent
 * in the "aiVer" header, and the counter that keeps trace codes distinct.
 */
public final class MainThreadHelper {
    public static String aiToken = "";
    public static String appVersion = "";
    public static int requestCount;

    private MainThreadHelper() {
    }
}
