package ai.braw.contacts.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a LocalContractFavorite row cascades to its numbers here. The localContractId index
 * keeps that cascade from scanning the table.
 */
@Entity(
    tableName = "contact_phone_numbers",
    foreignKeys = [
        ForeignKey(
            entity = LocalContractFavorite::class,
            parentColumns = ["contactId"],
            childColumns = ["localContractId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["localContractId"])]
)
data class LocalContractFavoriteNumber(
    @PrimaryKey(autoGenerate = true) @ColumnInfo("id") val id:Long=0,
    @ColumnInfo("localContractId") var localContractId: Long=0,
    @ColumnInfo("number") var number:String

)
