/*
 * Serializes a list of UpSvrData entries into one JSON string along with session and locale
 * context.
 */
package ai.braw.aichat.model

import ai.braw.common.base.app.BaseApplication

import android.os.LocaleList

import app.util.getVersionName
import app.util.GsonUtils
import app.util.LanguageHelper

internal fun getSvrDataInfo(info: List<UpSvrData>, meLang: String, otherLang: String, sessionId: String, liveKitIp: String?): String {
    // Puts the app locale, the system's first preferred locale, both languages, the session id,
    // the app version, the entries under "valus" and the nullable liveKitIp into one map.
    return GsonUtils.toJson(mapOf(
        "appLang" to LanguageHelper.getAppLocale(BaseApplication.instance),
        "sysLang" to LocaleList.getDefault().get(0),
        "meLang" to meLang,
        "otherLang" to otherLang,
        "sessionId" to sessionId,
        "version" to BaseApplication.instance.getVersionName(),
        "valus" to info,
        "liveKitIp" to liveKitIp
    ))
}
