/*
 * Fetches the current user's contact list and, only when the response has data, passes that data
 * to the contacts module to sync.
 */
package app.util

import unnamed.load

import ai.braw.common.base.app.BaseApplication
import app.info.IContactsModule
import app.network3.ApiService

suspend fun contactsLoadCoroutine(apiService: ApiService) = run {
    val apk = BaseApplication.instance

    val res = apiService.getContactList(apk.userId_2)

    if (res.data != null) {
        val contactManager: IContactsModule = load(IContactsModule::class.java)
        contactManager.syncServerContacts(res.data!!)
    }
}
