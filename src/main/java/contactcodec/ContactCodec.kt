package contactcodec

import ai.braw.contacts.db.TableAppContact
import app.contacts.mapper.ContactMapper

/**
 * How a contact row is written to and read from ContactsDatabase: each gives an independent copy
 * (see ContactMapper), so changing the result leaves the given contact as it was.
 */

/** The contact as the database stores it. */
fun TableAppContact.encode(): TableAppContact = ContactMapper.toContactEntity(this)

/** The stored row as the screens use it. */
fun TableAppContact.decode(): TableAppContact = ContactMapper.toContactModel(this)
