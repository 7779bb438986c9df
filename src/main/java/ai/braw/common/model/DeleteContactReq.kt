/*
 * Contact deletion request; id, userId and aiToken default to empty, the rest to null.
 */
package ai.braw.common.model

class DeleteContactReq {
    var deviceId: String? = null
    var tenantId: Int? = null
    var trackCode: String? = null
    var id: String = ""
    var userId: String = ""
    var aiToken: String = ""
}
