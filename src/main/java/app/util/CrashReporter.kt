/*
 * Reports a caught exception by recording it in Firebase Crashlytics and logging the supplied
 * stack text. If the IAppModule found through ServiceLoader allows it, a Markdown message with app
 * version, Android release and device is also sent through the common service obtained from Hilt.
 * It also holds the default uncaught-exception handler so CrashReportHandler can hand crashes back
 * to it.
 */
package app.util

import ai.braw.common.base.app.BaseApplication
import android.os.Build
import app.di.AppComponent
import app.info.IAppModule
import app.logging2.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ServiceLoader

object CrashReporter {

    var enabled: Boolean = false
    /**
     * Read once, when the object is first initialised, so it holds whichever handler was installed
     * at that moment.
     */
    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    suspend fun reportException(throwable: Throwable, exceptionMsg: String) {
        val instance = FirebaseCrashlytics.getInstance()
        instance.recordException(throwable)
        Logger2.d("app_crash_exceptionHandler", exceptionMsg)
        // first() throws if no IAppModule implementation is registered; this call sits outside the
        // try below.
        val iAppModule = ServiceLoader.load(IAppModule::class.java).first() as IAppModule
        if (iAppModule.isSendCrashEnabled()) {
            var releaseTxt = Build.VERSION.RELEASE
            val release2Max = 15
            // Caps the release string at 15 characters, e.g. a 20-character value keeps only its
            // first 15.
            if (releaseTxt.length > release2Max) {
                releaseTxt = releaseTxt.substring(0, release2Max)
            }
            val version = AppVersionCache.getVersionName()
            val device = "%s %s".format(Build.MANUFACTURER, Build.MODEL)
            val information = "APP版本:$version;Android版本:$releaseTxt;设备信息:$device"
            val content = "## AI LINE Crash  \n" + "### 异常信息:${throwable.message}  \n" + "**$information**  \n" + "StackTrace：  \n" + "> $exceptionMsg"
            val errorMessage = ErrorMessage(Markdown(content))
            // Only building the service and sending are guarded; any failure there is dropped and
            // reporting still returns normally.
            try {

                val commonService = dagger.hilt.EntryPoints.get(BaseApplication.instance, AppComponent::class.java).getCommonService()
                commonService.sendDingTalkMessage(GsonUtils.toJson(errorMessage).toRequestBody())
            } catch (e: Exception) {
                // 忽略错误
            }
        }

    }

}
