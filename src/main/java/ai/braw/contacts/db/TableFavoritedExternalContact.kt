/*
 * Room entity that marks an external contact as favorited by its string identifier, with one row
 * per identifier.
 */
package ai.braw.contacts.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contact_favorited_external_contacts")
data class TableFavoritedExternalContact(
    @ColumnInfo("uniqueIdentifier") @PrimaryKey val uniqueIdentifier: String,
    @ColumnInfo("timestamp") val timestamp: Long,
)
