/*
 * Prepares the app before call services start: config load and login repeat until the login
 * callback sets hasBaseInfoInit, the key response is fetched while its aiSK is empty, and
 * initAppServices always runs last, on the main thread.
 */
package app.callflow

import ai.braw.common.base.app.BaseApplication
import android.content.Context
import app.network3.ApiService
import app.network3.appLogin
import app.network3.loadAppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runAppStartup(
	userRepo: ApiService,
	service: CallController,
	appId: Int,
	appKey: String,
	appSecret: String,
	context: Context,
) {
	val baseApp = BaseApplication.instance
	// Bootstrap app config + login session if not yet initialized
	if (!baseApp.hasBaseInfoInit) {
		loadAppConfig(userRepo)
		appLogin(userRepo, BaseApplication.instance, "MainPage", true) { _ ->
			baseApp.hasBaseInfoInit = true
		}
	}
	// Fetch the KMS keys if not cached
	if (baseApp.kmsRes.aiSK.isEmpty()) {
		// The whole trace text is handed to setUserIpInfo before user.userIp is passed to
		// getAzureK.
		val traceJson = userRepo.getCloudflareTrace().charStream()
		val user = baseApp.user
		user.setUserIpInfo(traceJson.use { it.readText() })
		baseApp.user = user
		val res = userRepo.getAzureK(user.userIp)
		res.data?.let { baseApp.kmsRes = it }
	}
	withContext(Dispatchers.Main) {
		service.initAppServices(appId, appKey, appSecret, context)
	}
}
