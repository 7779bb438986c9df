/*
 * Room access to Favorite rows. It inserts a row and returns its row id, deletes a row, and lists
 * rows.
 */
package ai.braw.contacts.db.dao

import ai.braw.contacts.db.LocalContractFavoriteNumber
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LocalFavoriteContactDao {
    @Insert
    fun insertFavorite(number: LocalContractFavoriteNumber):Long

     /**
      * The argument is matched both as a localContractId and as a call_record id. Rows matching
      * either way come back newest time first.
      */
     @Query("SELECT * FROM Favorite where localContractId=:localContractId or localContractId in(select localContractId from call_record where id=:localContractId) order by time desc")
    fun getFavoriteById(localContractId:Long):List<LocalContractFavoriteNumber>
    @Delete
    fun deleteFavorite(favorite: LocalContractFavoriteNumber)

    @Query("SELECT * FROM Favorite")
    fun getAllFavorites(): List<LocalContractFavoriteNumber>
}
