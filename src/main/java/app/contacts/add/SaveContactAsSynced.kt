/*
 * Stores a contact with isFavorited set to true, going through the server first unless the contact
 * is local. Local contacts are mapped by ContactMapper.prepareForSave and inserted straight into
 * the app contact table. Other contacts are sent as an UpdateContactReq carrying the user's id,
 * token and getAppKey() value, and they are written locally only after the server answers with
 * Result 1, so this code never inserts a favorited copy that the server refused.
 */
package app.contacts.add

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UpdateContactReq
import ai.braw.contacts.db.ContactsDatabase
import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.ui.AiContactInfoVm
import app.util.getAppKey
import app.contacts.mapper.ContactMapper

/**
 * Saves the contact with isFavorited set to true. Returns the row id from insertContact, or -1 when
 * the server result is not 1.
 */
class SaveContactAsSynced(
    private val contact: TableAppContact,
    private val vm: AiContactInfoVm
) {
    suspend operator fun invoke(): Long {
        // Local contacts are only stored in the database, without a server request
        if (contact.isLocalContact) {
            // Copies every field but forces isFavorited to true.
            val mappedContact = ContactMapper.prepareForSave(
                TableAppContact(
                    id = contact.id,
                    avatarUrl = contact.avatarUrl,
                    firstName = contact.firstName,
                    lastName = contact.lastName,
                    numbers = contact.numbers,
                    isFavorited = true,
                    isLocalContact = contact.isLocalContact,
                    localContactId = contact.localContactId,
                    serverContactId = contact.serverContactId,
                    isUploadServerSuccess = contact.isUploadServerSuccess,
                    avatarColor = contact.avatarColor
                )
            )
            return ContactsDatabase.getContactsDatabase(BaseApplication.instance).appContactDao()
                .insertContact(mappedContact)
        }

        val req = UpdateContactReq().apply {
            // The server id travels as text, so a serverContactId of 42 is sent as "42".
            id = contact.serverContactId.toString()
            apFn = contact.firstName
            apLn = contact.lastName
            apPh = contact.numbers
            apAvt = contact.avatarUrl
            // 1 pairs with isFavorited = true stored locally. SaveContactUnsynced sends 0 with isFavorited
            // = false.
            apFvfl = 1
            userId = BaseApplication.instance.user.userId
            // A missing token is sent as an empty string rather than null.
            aiToken = BaseApplication.instance.user.aiToken ?: ""
            deviceId = BaseApplication.instance.getAppKey()
        }

        // This call runs on whatever dispatcher invokes this class; SaveContactAndNotify calls it
        // inside Dispatchers.IO.
        val response = vm.commonService.saveOrUpdateContact(req)
        if (response.Result == 1) {
            // Builds the same favorited copy as the local branch before inserting it.
            val mappedContact = ContactMapper.prepareForSave(
                TableAppContact(
                    id = contact.id,
                    avatarUrl = contact.avatarUrl,
                    firstName = contact.firstName,
                    lastName = contact.lastName,
                    numbers = contact.numbers,
                    isFavorited = true,
                    isLocalContact = contact.isLocalContact,
                    localContactId = contact.localContactId,
                    serverContactId = contact.serverContactId,
                    isUploadServerSuccess = contact.isUploadServerSuccess,
                    avatarColor = contact.avatarColor
                )
            )
            return ContactsDatabase.getContactsDatabase(BaseApplication.instance).appContactDao()
                .insertContact(mappedContact)
        }
        // Any other Result leaves the database untouched.
        return -1
    }
}
