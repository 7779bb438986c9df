package app.ui.actions

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.UserInstInfoData
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import app.util.GsonUtils

/**
 * Loads the last call record for the number in [bWeight] and restores the info entered
 * before from its pre-intent extras (an empty map when absent or unreadable).
 */
internal suspend fun loadPreFillData(
    bCause: AICallPreFillInfoViewModel,
    bWeight: Bundle?,
) {
    val user = BaseApplication.instance.user
    // Without call info the function returns early, so the saved info and the submit flag are left
    // unchanged.
    val parcelable = bWeight?.getParcelable<CallInfo>("CALL_INFO") ?: return

    bCause.callRecord = bCause.callDao.getCallRecordByNumberLast(
        user.userId,
        parcelable.remoteNumber,
        parcelable.areaCode
    )

    val preIntentExtraInfo = bCause.callRecord?.preIntentExt
    val lastInfo = if (preIntentExtraInfo != null) {
        runCatching {
            val type = object : TypeToken<Map<String, UserInstInfoData>>() {}.type
            @Suppress("UNCHECKED_CAST")
            (try {
                // Malformed JSON yields null here instead of throwing. The outer runCatching turns
                // any other failure into null too.
                GsonUtils.gson.fromJson<Any>(preIntentExtraInfo, type)
            } catch (e: Exception) {
                null
            }) as Map<String, UserInstInfoData>?
        }.getOrNull()
    } else {
        null
    }

    // A missing or unreadable record leaves an empty mutable map, never null.
    bCause.userInfoByType = lastInfo?.toMutableMap() ?: mutableMapOf()
    bCause.submitEnabled.postValue(true)
}
