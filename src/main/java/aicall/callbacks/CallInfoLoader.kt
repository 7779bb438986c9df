/*
 * Fills a CallInfo before a call from cached service keys, the user's most recent record for the
 * same number, stored defaults and the user profile, then reports the user's credit on the main
 * thread. load() must run in a coroutine; its network and database calls run on the caller's
 * dispatcher, and only the callback is switched to Dispatchers.Main.
 */
package aicall.callbacks

import ai.braw.aicall.db.CallDaoPoint
import ai.braw.aicall.model.CallRecordExt
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.CallInfo
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.UserInfo
import app.network3.ApiEntryPoint
import app.util.GsonUtils
import app.util.PhoneNumberUtils2
import app.util.configStore
import app.util.getObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallInfoLoader(
    private val userInfo: UserInfo,
    private val callDaoPoint: CallDaoPoint,
    private val callInfo: CallInfo,
    private val host: k6.k_2,
    private val phoneNumbers: List<String>,
    private val callback: (Double) -> Unit
) {
    suspend fun load() {
        // Keys are fetched only when aiSK is empty; a null response stores a fresh AzureKRes
        // instead.
        if (BaseApplication.instance.kmsRes.aiSK.isEmpty()) {
            val data = qh.b.R(
                BaseApplication.instance,
                ApiEntryPoint::class.java
            ).apiService().fetchKmsRes(userInfo.userIp).data
            BaseApplication.instance.kmsRes = data ?: AzureKRes()
        }

        val lastRecord = callDaoPoint.callDao.getCallRecordByNumberLast(
            userInfo.userId,
            callInfo.remoteNumber,
            callInfo.areaCode
        )
        val info = getObject(configStore(host), "CALL_INFO_DEF", CallInfo("", ""))

        // A prior record with ext marks a repeat call; if its JSON fails to parse, only firstCall
        // changes and the other fields keep their current values.
        if (lastRecord?.ext != null) {
            callInfo.firstCall = false
            val ext = try {
                GsonUtils.gson.fromJson(lastRecord.ext!!, CallRecordExt::class.java)
            } catch (ignored: Exception) {
                null
            }

            if (ext != null) {
                ext.speechTranslation?.let { callInfo.speechTranslation = it }
                // A missing liveTranscribe in the stored ext defaults to on.
                callInfo.liveTranscribe = ext.liveTranscribe ?: true
                callInfo.localLastLang = ext.localLang
                callInfo.remoteLastLang = ext.remoteLang
                callInfo.tranLastLang = ext.tranLang
            }
        } else {
            callInfo.firstCall = true
            callInfo.speechTranslation = getObject(
                configStore(BaseApplication.instance),
                "speechTranslationInfo",
                SpeechTranslationInfo()
            )
            callInfo.remoteLastLang = info.remoteLastLang
            callInfo.localLastLang = info.localLastLang
            callInfo.tranLastLang = info.tranLastLang
            callInfo.liveTranscribe = true
        }

        // This check runs after both branches, so it overrides any saved or default transcription
        // setting.
        if (!userInfo.canCallTrans(host)) {
            callInfo.liveTranscribe = false
        }

        val pkg = userInfo.apPls.firstOrNull()
        val cc = userInfo.creditNum
        // A null or non-numeric creditNum gives 0.0; for example "12.5" becomes 12.5 and "abc"
        // becomes 0.0.
        val credit = cc?.toDoubleOrNull() ?: 0.0

        // Both branches invoke the callback with the same credit; they differ only in that here
        // the local number is filled when empty, with the first device number taking precedence
        // over the profile number.
        return if (pkg != null || userInfo.localNumber.length != 0) {
            if (callInfo.localNumber.length == 0) {
                if (phoneNumbers.isNotEmpty()) {
                    callInfo.localNumber = PhoneNumberUtils2.getNationalNumber(phoneNumbers[0]).toString()
                    callInfo.localAreaCode = PhoneNumberUtils2.findCountryCode(phoneNumbers[0]).toString()
                } else if (userInfo.localNumber.length > 0) {
                    callInfo.localNumber = userInfo.localNumber
                    callInfo.localAreaCode = userInfo.localAreaCode
                }
            }

            withContext(Dispatchers.Main) {
                callback(credit)
            }
        } else {
            withContext(Dispatchers.Main) {
                callback(credit)
            }
        }
    }

}
