package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.util.AppVersionCache

data class ZalvoNiaOptimizeReq(
    val contentType: String = "LocalSpeechTranslate", // 面对面翻译
    val version: String = AppVersionCache.versionName
        ?: try {
            val pm: PackageManager = BaseApplication.getInstance().packageManager
            val packageInfo: PackageInfo =
                pm.getPackageInfo(BaseApplication.getInstance().packageName, 0)
            /**
             * Caches the looked-up name so later requests skip PackageManager; any exception
             * leaves the cache unset and yields "".
             */
            packageInfo.versionName.also { AppVersionCache.versionName = it }
        } catch (e: Exception) {
            "" // 发生异常时返回空字符串
        },
    val transactionId: String, // 消息id
    val updateTime: Long, // 修改的时间
    val duration: Int, // 时长
    val zalvoNiaType: String? = null, //面对面翻译类型
    val value: List<ZalvoNiaOptimizeData>
)
{
    /** The face translation screen's form: the conversation of one session, its length in seconds. */
    constructor(
        conversion: List<ZalvoNiaOptimizeData>,
        sessionId: String,
        timestamp: Long,
        duration: Int,
        transType: String?
    ) : this(
        transactionId = sessionId,
        updateTime = timestamp,
        duration = duration,
        zalvoNiaType = transType,
        value = conversion
    )

    /** The local view model's form: the messages sent so far in a session. */
    constructor(
        session_id: String,
        current_timestamp: Long,
        data: List<ZalvoNiaOptimizeData>
    ) : this(
        transactionId = session_id,
        updateTime = current_timestamp,
        duration = 0,
        value = data
    )
}
