/*
 * Request body for creating a product order: device and user ids, app type, product id, plus
 * nested client info, an attribution identifier and price details. Every constructor field is
 * nullable with no default, so each must be passed even when null.
 */
package ai.braw.common.model

data class CreateProductOrderBDReq(
    var deviceId: String?, var userId: String?,
    var appType: Int?,
    var productId: String?,
    var clientInfo: ClientInfoReq?,
    var reportIdentifier: ReportIdentifier?,
    var ext: String?,
    var priceInfo: ProductPriceInfo?
) {
    /**
     * Prices and periods are strings that default to empty rather than null, so an unset value
     * reads back as "".
     */
    class ProductPriceInfo {
        var preferentialPrice = ""
        var preferentialPeriods = ""
        var originalPrice = ""
        var currency = ""
    }

    class AdjustInfo {
        var adid: String? = null
        var androidId: String? = null
        var gpsAdid: String? = null
        var ip: String? = null
    }

    class ReportIdentifier {
        var adjust: AdjustInfo? = null
    }

    /**
     * This is a plain class, not a data class, so the outer request's equality compares this
     * instance by identity; the Int fields default to 0, so an unset value looks like an explicit
     * 0.
     */
    class ClientInfoReq {
        var adId: String? = null
        var appVersion: String? = null
        var connectedVPN: Int = 0
        var deviceModel: String? = null
        var deviceName: String? = null
        var deviceType: Int = 0
        var geoCCs: String? = null
        var language: String? = null
        var lat: String? = null
        var lng: String? = null
        var osVersion: String? = null
        var rooted: Int = 0
        var simCC: String? = null
        var simulator: Int = 0
        var timezone: String? = null
        var tzOffset: String? = null
    }
}
