/*
 * Product configuration request; aiToken alone has no default, so every caller must supply it.
 */
package ai.braw.common.model

data class ProductConfigReq(
    val pid: String = "",
    val apiVer: Int = 4,
    val prodTp: String? = null,
    val aiToken: String,
    val trackCode: String = "",
    val showClientType: Int = -1,
    val isoCcLevel: Int = 0,
    val campaign: String = ""
)
