/*
 * Launch activity that installs the splash screen before super.onCreate and keeps it visible while
 * firstLaunch is true. It then calls the language update with BaseApplication, logs, starts
 * ChatHelper.launchSync and runs StartFlowCoroutine.
 */
package ai.braw.aiphone

import ai.braw.common.base.app.BaseApplication

import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import app.chat.ChatHelper

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.network3.ApiService

import app.di.StartFlowCoroutine

import app.util.LanguageHelper
import app.logging2.Logger2
class StartActivity : Hilt_StartActivity() {

    @Inject
    lateinit var commonService: ApiService

    var firstLaunch = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Keep the splash screen up while the first launch is in progress
        installSplashScreen().setKeepOnScreenCondition { firstLaunch }


        super.onCreate(savedInstanceState)
        LanguageHelper.updateLanguage(BaseApplication.getInstance(), "StartActivity")
        Logger2.info("StartActivity", "onCreate")



        ChatHelper.launchSync()
        // lifecycleScope cancels the start flow if the activity is destroyed before the flow
        // completes.
        lifecycleScope.launch { StartFlowCoroutine(this@StartActivity).start() }
    }
}
