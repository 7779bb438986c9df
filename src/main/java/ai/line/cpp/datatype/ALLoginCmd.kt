/*
 * Holds the fields of a login command. Both constructors set timeZone to the default zone's short
 * name in Locale.US, such as "PST". Activation type values come from the companion constants.
 */
package ai.line.cpp.datatype

import java.util.Locale
import java.util.TimeZone

class ALLoginCmd {
    var userID: Long = 0
    var deviceID: String? = null
    var clientInfo: String? = null
    var loginToken: String? = null
    var messageIDSeed: Long = 0
    var maxMessageApiLevel = 1
    /**
     * This property has no initializer, so every constructor must assign it.
     */
    var timeZone: String
    var activationType: Int = 0

    var androidId: String? = null
    var macAddress: String? = null

    var presenceStatus: Int = 0
    var presenceMessage: String? = null
    var checkInLatitude: Float = 0f
    var checkInLongitude: Float = 0f
    var IMEI: String? = null

    constructor() {
        // Passing daylight = false gives the standard-time name even while daylight saving is in
        // effect.
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US)
        // This is ACTIVATION_TYPE_INVALID, 0, the same as the field's default. The second
        // constructor also leaves activationType at 0.
        activationType = ACTIVATION_TYPE_INVALID
    }

    constructor(
        presenceStatus: Int,
        presenceMessage: String?,
        checkInLatitude: Float,
        checkInLongitude: Float
    ) {
        this.presenceStatus = presenceStatus
        this.presenceMessage = presenceMessage
        this.checkInLatitude = checkInLatitude
        this.checkInLongitude = checkInLongitude
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US)
    }

    companion object {
        const val ACTIVATION_TYPE_INVALID: Int = 0
        const val ACTIVATION_TYPE_PHONE_FIRST: Int = 1
        const val ACTIVATION_TYPE_PHONE_SECOND: Int = 2
        const val ACTIVATION_TYPE_FACEBOOK: Int = 3
        const val ACTIVATION_TYPE_EMAIL: Int = 4
        const val ACTIVATION_TYPE_DEVICE: Int = 5
    }
}
