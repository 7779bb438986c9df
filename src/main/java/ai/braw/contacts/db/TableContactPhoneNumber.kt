/*
 * Room entity that stores one phone number per row for a contact in contact_app_contacts.
 */
package ai.braw.contacts.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a parent contact also deletes its numbers through CASCADE. The contactId index keeps
 * lookups and cascade checks from scanning the whole table.
 */
@Entity(
    tableName = "contact_phone_numbers",
    foreignKeys = [
        ForeignKey(
            entity = TableAppContact::class,
            parentColumns = ["id"],
            childColumns = ["contactId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["contactId"])]
)
data class TableContactPhoneNumber(
    @PrimaryKey(autoGenerate = true) @ColumnInfo("id") val id: Long = 0,
    @ColumnInfo("contactId") val contactId: Long,
    @ColumnInfo("phoneNumber") val phoneNumber: String
)
