/*
 * Base activity for the app. Before any content is built, it pins the font scale to 1 and the
 * density to a cached value in the configuration, and it reapplies the language on attach and on
 * configuration changes. It also locks the screen to portrait and wraps the Activity Result API in
 * a callback-style startForActivityResult.
 */
package ai.braw.common.base.activity

import ai.braw.common.base.app.BaseApplication
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Display
import androidx.appcompat.app.AppCompatActivity
import app.activity.contract.PassThroughIntentContract
import app.dialog.LoadingDialog
import app.logging2.Logger2
import app.util.LanguageHelper

@SuppressLint("SourceLockedOrientationActivity")
open class BaseActivity : AppCompatActivity() {

    var loading: LoadingDialog? = null

    private var pendingCallBack: ((Intent) -> Unit)? = null
    private var pendingRequestCode: Int = -1

    // Delivers the returned intent only when the result code matches
    private val resultLauncher = registerForActivityResult(PassThroughIntentContract()) { r ->
        if (r.resultCode == pendingRequestCode) {
            r.data?.let {
                pendingCallBack?.invoke(it)
            }
        }
    }

    override fun attachBaseContext(newBase: android.content.Context?) {
        super.attachBaseContext(newBase)
        // The display configuration is set before the language update, so the language is applied
        // on top of the fixed density and font scale.
        newBase?.let { setDefaultDisplay(it) }
        LanguageHelper.updateLanguage(this, "baseActivity attachBaseContext")
    }

    fun setDefaultDisplay(context: Context) {
        val configuration = context.resources.configuration
        // Forcing 1 makes layouts ignore the user's system font size setting.
        configuration.fontScale = 1f // 设置系统字体大小的缩放比例
        // The density is cached in the application, with 0 meaning not yet computed, so the
        // reflective lookup runs at most once per process.
        if (BaseApplication.instance.densityDpi == 0) {
            BaseApplication.instance.densityDpi = getDefaultDisplayDensity()
        }
        configuration.densityDpi =
            BaseApplication.instance.densityDpi // 设置系统默认屏幕分辨率（使用系统设置中查看到的屏幕分辨率数字）
        context.resources.updateConfiguration(
            configuration,
            context.resources.displayMetrics
        )
    }

    fun getDefaultDisplayDensity(): Int {
        var densityDpi = 0
        try {
            // Initial display density read through hidden WindowManager APIs
            val c = Class.forName("android.view.WindowManagerGlobal")
            var m = c.getMethod("getWindowManagerService")
            m.isAccessible = true
            // getWindowManagerService is static, so the receiver passed to invoke does not matter.
            val iwm = m.invoke(c)
            m = iwm.javaClass.getMethod("getInitialDisplayDensity", Int::class.java)
            m.isAccessible = true
            val initialDensity = m.invoke(iwm, Display.DEFAULT_DISPLAY)
            // 真实密度和系统默认密度，取最小，防止页面显示不全
            densityDpi = resources.displayMetrics.densityDpi
            Logger2.log("getDefaultDisplayDensity=>$initialDensity")
            Logger2.log("getDefaultDisplayDensity2=>$densityDpi")
            // The smaller of the two values wins. For example, an initial density of 420 and a
            // current density of 480 give 420, which shows more content on screen.
            if (initialDensity is Int && initialDensity < densityDpi) {
                densityDpi = initialDensity
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // If any reflective step throws, the current resource density is used instead.
            densityDpi = resources.displayMetrics.densityDpi
        }
        return densityDpi
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageHelper.updateLanguage(this, "baseActivity Configuration")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // The orientation is requested before super.onCreate. A failure is logged and does not
            // stop the activity from being created.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }catch(e: Exception) {
            Logger2.logError(e)
        }
        super.onCreate(savedInstanceState)
    }

    fun startForActivityResult(
        intent: Intent,
        callBack:(Intent)->(Unit),
        requestCode:Int = -1) {

        // Only one pending request is kept, so a second call made before the first result arrives
        // replaces the first callback and its code.
        pendingCallBack = callBack
        pendingRequestCode = requestCode
        resultLauncher.launch(intent)
    }

}
