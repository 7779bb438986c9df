package tracker

/**
 * Settings of the app's event tracker, filled by BaseApplication before AnalyticsInitializer.init.
 * flushInterval is in seconds; userId is 0 until a numeric user id is stored.
 */
object TrackerConfig {
    @JvmField var flushInterval: Int = 0
    @JvmField var batchSize: Int = 0
    @JvmField var userId: Long = 0L
    @JvmField var deviceId: String = ""
    @JvmField var versionName: String = ""
    @JvmField var appName: String = ""
    /** Debug log lines of the tracker and its HTTP client (unnamed.MediaSurfaceLogger). */
    @JvmField var debugLogging: Boolean = false
    val debugEnabled: Boolean get() = debugLogging
    val isDebug: Boolean get() = debugLogging

    /** Events are stored only while this is set; uploads run only while uploadEnabled is set. */
    @JvmField var trackingEnabled: Boolean = true
    @JvmField var uploadEnabled: Boolean = true
    /** A saved event triggers an upload once this many are stored; a batch needs minBatchSize. */
    @JvmField var uploadThreshold: Int = 50
    @JvmField var minBatchSize: Int = 1
    /** Prefix of the event ids ("ev_1700000000000"). */
    @JvmField var eventIdPrefix: String = "ev"
    @JvmField var recordId: Long = 0L
    /** Filled on first use: "versionName-versionCode" and the package name. */
    @JvmField var appVersion: String = ""
    @JvmField var packageName: String = ""
    @JvmField var applicationName: String = ""
    @JvmField var uniqueDeviceIdentifier: String = ""

    /** Device properties sent with every event. */
    @JvmField var profileName: String = ""
    @JvmField var timezone: String = java.util.TimeZone.getDefault().id
    @JvmField var deviceModel: String = android.os.Build.MODEL ?: ""
    @JvmField var dataNetwork: String = ""
    @JvmField var mac: String = ""
    @JvmField var imei: String = ""
    @JvmField var isSimulator: Boolean = false
    @JvmField var rooted: Boolean = false
    @JvmField var language: String = java.util.Locale.getDefault().language
    @JvmField var mobileNetworkCarrier: String = ""
    @JvmField var simCC: String = ""
    @JvmField var connectedVPN: Boolean = false

    /** Waits between two upload batches. */
    suspend fun pause(millis: Long) = kotlinx.coroutines.delay(millis)
}
