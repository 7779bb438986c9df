package ai.braw.aichat.db.dao

import ai.braw.aichat.db.TableUser
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatUserDao {
    /**
     * An id of 0 counts as unset, so a new id is generated. A key conflict replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(tableUser: TableUser): Long

    @Update
    suspend fun updateUser(tableUser: TableUser)

    @Delete
    suspend fun deleteUser(tableUser: TableUser)

    /**
     * If several rows share the number, Room returns the first one read. Returns null if none
     * match.
     */
    @Query("SELECT * FROM users WHERE phone_number = :phoneNumber")
    suspend fun getUserByPhoneNumber(phoneNumber: String): TableUser?

    @Query("SELECT * FROM users WHERE user_id = :userId")
    suspend fun getUserById(userId: Long): TableUser?

    @Query("SELECT * FROM users")
    suspend fun getAllUsers(): List<TableUser>

    /**
     * Removes every row carrying this user_id.
     */
    @Query("DELETE FROM users WHERE user_id = :userId")
    suspend fun deleteByUserId(userId: Long)

    /**
     * Only display_name changes, on every row with this user_id.
     */
    @Query("UPDATE users SET display_name = :displayName WHERE user_id = :userId")
    suspend fun updateUserDisplayName(userId: Long, displayName: String)

    @Query("DELETE FROM users")
    suspend fun deleteAllUsers()

    /**
     * Writes display name, avatar and contact id on every row with this phone number. Other columns
     * are left unchanged.
     */
    @Query("UPDATE users SET display_name = :displayName, avatar_url = :avatarFilePath, contact_id = :contactId WHERE phone_number = :phoneNumber")
    suspend fun updateUser(phoneNumber: String, displayName: String, avatarFilePath: String, contactId: String)

    /**
     * Changes name and avatar on all rows with this user_id. contact_id and the other columns stay
     * as they are.
     */
    @Query("UPDATE users SET display_name = :displayName, avatar_url = :avatarFilePath WHERE user_id = :userId")
    suspend fun updateUser(userId: Long, displayName: String, avatarFilePath: String)
}
