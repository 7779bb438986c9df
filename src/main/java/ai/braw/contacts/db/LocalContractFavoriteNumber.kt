package ai.braw.contacts.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favorite number of a device contact, keyed by that contact's local id.
 */
@Entity(
    tableName = "local_contact_favorite_number"
)
data class LocalContractFavoriteNumber(
    @PrimaryKey(autoGenerate = true) @ColumnInfo("id") val id:Long=0,
    @ColumnInfo("localContractId") var localContractId: Long=0,
    @ColumnInfo("number") var number:String

)
