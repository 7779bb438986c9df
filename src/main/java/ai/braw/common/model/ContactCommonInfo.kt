/*
 * Mutable data holder for a contact's nickname, number, area code, avatar and optional link to a
 * local contact.
 */
package ai.braw.common.model

data class ContactCommonInfo (
    var nick: String,
    var number: String,
    var areaCode: String,
    var avatarLocalPath: String?,
    var id: Long,
    var isLocalContact: Boolean,
    var localContactId: Long?,
    var avatarColor: Int,
    var rawNumberList: List<String> = emptyList(),
    var matchRawNumber: String? = ""
)
