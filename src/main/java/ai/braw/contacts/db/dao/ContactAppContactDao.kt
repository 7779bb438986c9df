/*
 * Room access to the app_contacts table. Reads split rows by whether localContactId is null, look
 * a row up by id, local contact id or number, and list favourites. Writes insert, update or delete
 * single rows or batches. Some reads also join the call_record and Favorite tables, so those
 * tables must be in the same database. Every method is a plain blocking call, not a suspend
 * function.
 */
package ai.braw.contacts.db.dao

import ai.braw.contacts.db.LocalContractFavoriteNumber
import ai.braw.contacts.db.TableAppContact
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContactAppContactDao {
    /**
     * Rows with a null localContactId come back here. Rows with a value come back from
     * getAllLocalContacts, so the two lists never overlap.
     */
    @Query("SELECT * FROM app_contacts WHERE localContactId IS NULL ORDER BY nick")
    fun getAllContacts(): List<TableAppContact>

    @Query("SELECT * FROM app_contacts WHERE localContactId IS NOT NULL ORDER BY nick")
    fun getAllLocalContacts(): List<TableAppContact>

    @Query("SELECT * FROM local_contacts ORDER BY TRIM(nick) COLLATE LOCALIZED ASC LIMIT 1")
    fun getFirstLocalContacts(): TableAppContact?

    @Query("SELECT * FROM app_contacts where localContactId=:id limit 1")
    fun getContactByLocalContactID(id: Long):TableAppContact?
     @Query("SELECT * FROM app_contacts WHERE isFavorited = 1 ORDER BY nick ")
    fun getFavoritedContacts(): List<TableAppContact>

    @Query("SELECT * FROM app_contacts WHERE id = :id")
    fun getContactById(id: Long): TableAppContact?

    @Query("SELECT * FROM app_contacts WHERE  (numbers = :numbers or `numbers` == (select global_id from call_record where id=:numbers)) order by localContactId asc limit 1")
    fun getContactByPhoneNumber(numbers: String): TableAppContact?

    @Insert
    fun insertContact(contact: TableAppContact): Long

    @Insert
    fun insertContacts(contact: List<TableAppContact>)

    @Update
    fun updateContact(contact: TableAppContact)

    @Delete
    fun deleteContact(contact: TableAppContact)

    /**
     * Substring match on the number column, capped at five rows. Any % or _ in the argument also
     * acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM app_contacts  WHERE numbers LIKE '%' || :numbers || '%' LIMIT 5")
    fun getContactLikePhoneNumber(numbers: String): MutableList<TableAppContact>
    /**
     * Joins app contacts to Favorite entries through the local contact id and groups by nick. Each
     * nick keeps its latest time, and only the ten most recent nicks are returned.
     */
    @Query("SELECT  t1.nick as nick,t2.number as number,max(t2.time) as time FROM app_contacts   as t1  JOIN Favorite as t2 ON t1.localContactId=t2.localContractId group by t1.nick ORDER BY time desc limit 10")
    fun getLocalFavoriteContacts(): MutableList<LocalContractFavoriteNumber>

}
