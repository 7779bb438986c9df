package app.contacts.mapper

import ai.braw.contacts.db.TableAppContact

/**
 * Maps contacts between the contacts database and the screens. Both sides use TableAppContact, so
 * each mapping gives an independent copy: changing the result leaves the given contact as it was.
 */
object ContactMapper {

    /** The stored row as the screens use it. */
    @JvmStatic
    fun map(contact: TableAppContact): TableAppContact = contact.copy()

    @JvmStatic
    fun toContactModel(contact: TableAppContact): TableAppContact = contact.copy()

    @JvmStatic
    fun toContact(contact: TableAppContact): TableAppContact = contact.copy()

    /** A contact of the screens as the database stores it. */
    @JvmStatic
    fun toContactEntity(contact: TableAppContact): TableAppContact = contact.copy()

    @JvmStatic
    fun toDbContact(contact: TableAppContact): TableAppContact = contact.copy()

    @JvmStatic
    fun prepareForSave(contact: TableAppContact): TableAppContact = contact.copy()
}
