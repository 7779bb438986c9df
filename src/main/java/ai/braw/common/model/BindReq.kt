/*
 * Mutable request holder with seven fields, all nullable strings that default to null.
 */
package ai.braw.common.model

data class BindReq(
    var pWay: String? = null,
    var puId: String? = null,
    var pFlag: String? = null,
    var pTime: String? = null,
    var phNum: String? = null,
    var subId: String? = null,
    var exTime: String? = null
)
