/*
 * A plain class rather than a data class, so equals compares identity and toString omits
 * hcRateConfig.
 */
package ai.braw.common.model

class GetPstnRespInfo {
    var hcRateConfig: Double? = null
}
