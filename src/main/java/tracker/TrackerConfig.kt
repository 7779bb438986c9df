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
}
