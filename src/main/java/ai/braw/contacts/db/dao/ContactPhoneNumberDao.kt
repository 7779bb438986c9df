/*
 * Room access to app_contact_numbers, the phone numbers attached to one contact through contactId,
 * with insert, update and delete.
 */
package ai.braw.contacts.db.dao

import ai.braw.contacts.db.TableContactPhoneNumber
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContactPhoneNumberDao {
    /**
     * Highest sortWeight comes first. An unknown contactId gives an empty list, not null.
     */
    @Query("SELECT * FROM app_contact_numbers WHERE contactId = :contactId order by sortWeight desc ")
    fun getPhoneNumbersByContactId(contactId: Long): MutableList<TableContactPhoneNumber>

    @Insert
    fun insertPhoneNumber(phoneNumber: TableContactPhoneNumber)

    @Update
    fun updatePhoneNumber(phoneNumber: TableContactPhoneNumber)

    @Delete
    fun deletePhoneNumber(phoneNumber: TableContactPhoneNumber)
}
