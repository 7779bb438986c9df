/*
 * Room access to favorited_external_contacts. It inserts and deletes rows, looks one up by
 * uniqueIdentifier, and lists them all.
 */
package ai.braw.contacts.db.dao

import ai.braw.contacts.db.TableFavoritedExternalContact
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ContactFavoritedExternalContactDao {
    @Insert
    fun insertFavoritedExternalContact(contact: TableFavoritedExternalContact)

    @Delete
    fun removeFavoritedExternalContact(contact: TableFavoritedExternalContact)

    /**
     * Returns null when nothing matches. If several rows share an identifier, LIMIT 1 keeps just
     * one.
     */
    @Query("SELECT * FROM favorited_external_contacts WHERE uniqueIdentifier = :uniqueIdentifier LIMIT 1")
    fun getFavoritedExternalContact(uniqueIdentifier: String): TableFavoritedExternalContact?

    @Query("SELECT * FROM favorited_external_contacts")
    fun getAllFavoritedExternalContacts(): List<TableFavoritedExternalContact>
}
