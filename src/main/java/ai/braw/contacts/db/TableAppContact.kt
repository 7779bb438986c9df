/*
 * Room entity for contacts stored by the app. Nullable id fields tie a row to a device contact,
 * and to a server copy along with its upload status.
 */
package ai.braw.contacts.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contact_app_contacts")
data class TableAppContact(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo("avatar_url") var avatarUrl: String?,
    @ColumnInfo("first_name") var firstName: String,
    @ColumnInfo("last_name") var lastName: String,
    @ColumnInfo("numbers") var numbers: String,
    @ColumnInfo("isFavorited") val isFavorited: Boolean,
    @ColumnInfo("isLocalContact") val isLocalContact: Boolean,
    @ColumnInfo(name = "localContactId") val localContactId: Long? = null,
    @ColumnInfo(name = "serverContactId") var serverContactId: Long? = null,
    @ColumnInfo(name = "is_upload_server_success") var isUploadServerSuccess: Boolean? = null,
    @ColumnInfo("note") var note: String? = "",
    @ColumnInfo("avatarColor") val avatarColor: Int,
) {
    /**
     * Joins the names with one space, so an empty last name leaves a trailing space: "Ann" and ""
     * give "Ann ".
     */
    val fullName: String
        get() {
            return "$firstName $lastName"
        }

    /**
     * True only when the row is flagged local and also has a device id. A local row whose
     * localContactId is null is not a system contact.
     */
    val isSystemContact: Boolean
        get() {
            return isLocalContact && localContactId != null
        }
}
