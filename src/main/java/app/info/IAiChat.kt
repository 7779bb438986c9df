/*
 * Declares the chat module's entry points as one interface. Synchronous calls format numbers and
 * times, open screens and push contact or message updates, while runPendingTask and queryAsync are
 * suspend functions that need a coroutine. Incoming native messages arrive through one callback
 * per kind: image, text or voicemail.
 */
package app.info

import ai.braw.common.model.ContactItem
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.message.NativeReceiveImageMessage
import app.message.NativeReceiveTextMessage
import app.message.NativeReceiveVoicemailMessage

/**
 * The chat module, loaded with ServiceLoader (also named AiChatService by callers); implemented by
 * service.AiChatServiceImpl.
 */
interface IAiChat {
    fun launchSync(str: String?)
    suspend fun runPendingTask()
    fun deleteContactsByPhoneNumbers(deleteFullPhoneNumberList: List<String>)
    fun updateContactInfo(contactInfo: List<ContactItem>, deleteFullPhoneNumberList: List<String>)
    /**
     * Both the input and the result may be null, unlike formatPhoneNumber, which accepts null but
     * must return a non-null String.
     */
    fun normalizeNumber(number: String?): String?
    fun deleteCallRecordMessages(callIds: List<String>)
    fun formatPhoneNumber(number: String?): String
    fun formatMessageTime(time: Long, isToday: Boolean): String
    fun formatNumber(number: String?, withCountryCode: Boolean): String
    fun createChatIntent(context: Context, targetNumber: String, fromNumber: String): Intent
    /**
     * The Int result is nullable, so callers must handle the no-value case.
     */
    suspend fun queryAsync(query: String): Int?
    fun getImagePath(): String
    fun createImageCaptureUri(): Uri?
    fun onReceiveImageMessage(message: NativeReceiveImageMessage)
    fun onReceiveTextMessage(message: NativeReceiveTextMessage)
    fun onReceiveVoicemailMessage(message: NativeReceiveVoicemailMessage)
    fun refreshData()
    fun openFaceTransfer(context: Context)
    fun openLanveTor(context: Context)
    fun queryAndUpdateCallRecordMessages()
    fun startChat(context: Context, targetNumber: String, fromNumber: String)
    fun openMemberManagement(context: Context)
    /** The user logged out: the chat drops that user's data and syncs again from the start. */
    fun onLoggedOut()
}
