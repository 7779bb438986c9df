/*
 * Holds the fields of a login reply as public mutable properties, each starting at zero, 0.0 or
 * null until other code assigns it. Nothing here checks or links the fields: the class only stores
 * them and renders them through toString for logging. In that rendering the password passes
 * through LogMasker, and every other listed value is printed as it is stored.
 */
package ai.line.cpp.datatype

import privacy.LogMasker

public class ALLoginResponse {
    public var user_offlineMsgCount: Int = 0
    public var friendVersionCode: Int = 0
    public var profileVersionCode: Int = 0
    public var followersListVersionCode: Int = 0
    public var facebookId: Long = 0
    public var renrenId: Long = 0
    public var presenceStatus: Int = 0
    public var presenceMessage: String? = null
    /**
     * The six version parts are signed Bytes, so each holds -128 to 127, and toString prints each
     * one as a decimal number.
     */
    public var latestDistributionMajorVer: Byte = 0
    public var latestDistributionMiddleVer: Byte = 0
    public var latestDistributionMinorVer: Byte = 0
    public var latestProductMajorVer: Byte = 0
    public var latestProductMiddleVer: Byte = 0
    public var latestProductMinorVer: Byte = 0
    public var aBindMultipleNumbers: Int = 0
    public var bindedEmailCount: Int = 0
    public var codecVersionCode: Int = 0
    public var featureListVersionCode: Int = 0
    public var configVersionCode: Int = 0
    public var errCode: Int = 0
    public var reason: String? = null
    public var countryCode: Int = 0
    public var isoCountryCode: String? = null
    public var pushTokenEmpty: Int = 0
    public var clientIp: String? = null
    public var favoriteVersion: Int = 0
    public var remainTime: Int = 0
    public var priceVer: Int = 0
    /**
     * This time is a Double, while the other times are Long, so toString prints it in floating
     * form, for example 0.0 rather than 0.
     */
    public var lastloginTime: Double = 0.0
    public var lastLoginDeviceId: String? = null
    public var countryIPRegion: String? = null
    public var ipCity: String? = null
    public var ipISP: String? = null
    public var ipContinent: String? = null

    public var currentServerTime: Long = 0
    /**
     * The value is stored as given. Only toString passes it through LogMasker.mask, so code that
     * reads this property directly gets the unmasked text.
     */
    public var password: String? = null
    public var activatedTime: Long = 0
    public var hdHeadImgVersion: Int = 0
    public var isRiskRegionOfAPR: Int = 0
    public var bAP: Int = 0
    public var weixinId: String? = null

    /**
     * Builds one line of the form ALLoginResponse{name:value, ...}, appending fields in a fixed
     * order. A newly added property appears in this output only if it gets its own append line
     * here.
     */
    override fun toString(): String {
        return buildString {
            append("ALLoginResponse{")
            append("user_offlineMsgCount:").append(user_offlineMsgCount)
            append(", friendVersionCode:").append(friendVersionCode)
            append(", profileVersionCode:").append(profileVersionCode)
            append(", followersListVersionCode:").append(followersListVersionCode)
            append(", facebookId:").append(facebookId)
            append(", renrenId:").append(renrenId)
            append(", presenceStatus:").append(presenceStatus)
            // Text fields use name= with single quotes instead of name:, and a null value prints
            // as 'null' inside the quotes.
            append(", presenceMessage=").append('\'').append(presenceMessage).append('\'')
            append(", latestDistributionMajorVer:").append(latestDistributionMajorVer)
            append(", latestDistributionMiddleVer:").append(latestDistributionMiddleVer)
            append(", latestDistributionMinorVer:").append(latestDistributionMinorVer)
            append(", latestProductMajorVer:").append(latestProductMajorVer)
            append(", latestProductMiddleVer:").append(latestProductMiddleVer)
            append(", latestProductMinorVer:").append(latestProductMinorVer)
            append(", aBindMultipleNumbers:").append(aBindMultipleNumbers)
            append(", bindedEmailCount:").append(bindedEmailCount)
            append(", codecVersionCode:").append(codecVersionCode)
            append(", featureListVersionCode:").append(featureListVersionCode)
            append(", configVersionCode:").append(configVersionCode)
            append(", errCode:").append(errCode)
            append(", reason=").append('\'').append(reason).append('\'')
            append(", countryCode:").append(countryCode)
            append(", isoCountryCode=").append('\'').append(isoCountryCode).append('\'')
            append(", pushTokenEmpty:").append(pushTokenEmpty)
            append(", clientIp=").append('\'').append(clientIp).append('\'')
            append(", favoriteVersion:").append(favoriteVersion)
            append(", remainTime:").append(remainTime)
            append(", priceVer:").append(priceVer)
            append(", lastloginTime:").append(lastloginTime)
            append(", lastLoginDeviceId=").append('\'').append(lastLoginDeviceId).append('\'')
            append(", countryIPRegion=").append('\'').append(countryIPRegion).append('\'')
            append(", ipCity=").append('\'').append(ipCity).append('\'')
            append(", ipISP=").append('\'').append(ipISP).append('\'')
            append(", ipContinent=").append('\'').append(ipContinent).append('\'')
            append(", currentServerTime:").append(currentServerTime)
            // The password is the one value routed through LogMasker.mask before appending, so the
            // log line carries the masked form instead of the stored text.
            append(", password=").append('\'').append(LogMasker.mask(password)).append('\'')
            append(", hdHeadImgVersion:").append(hdHeadImgVersion)
            append(", isRiskRegionOfAPR:").append(isRiskRegionOfAPR)
            append(", bAP:").append(bAP)
            append(", weixinId=").append('\'').append(weixinId).append('\'')
            append('}')
        }
    }
}
