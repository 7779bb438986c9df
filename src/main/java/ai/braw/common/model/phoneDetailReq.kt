/*
 * Carries one nullable string, phNum, which is null unless passed or assigned.
 */
package ai.braw.common.model

data class phoneDetailReq(
    var phNum: String?=null,
)
