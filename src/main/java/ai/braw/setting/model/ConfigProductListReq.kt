/*
 * Request with two nullable string fields that start as empty strings rather than null.
 */
package ai.braw.setting.model

class ConfigProductListReq {
        var pid: String? = ""
        var prodTp: String? = ""
}
