/*
 * Mutable contact-update request with plain var fields; id, userId and aiToken default to empty
 * strings, and the rest to null.
 */
package ai.braw.common.model

class UpdateContactReq {
    var id = ""
    var apAvt: String? = null
    var apFn: String? = null
    var apLn: String? = null
    var apPh: String? = null
    var apMemo: String? = null
    var apFvfl: Int? = null
    var apBkFl: Int? = null
    var deviceId: String? = null
    var tenantId: Int? = null
    var trackCode: String? = null
    var userId = ""
    var aiToken = ""
}
