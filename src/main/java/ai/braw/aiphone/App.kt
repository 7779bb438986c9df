/*
 * Application subclass that calls LanguageHelper.updateLanguage on creation and again on every
 * configuration change. On creation it also registers AppLifecycleCallbacks for all activities and
 * connects the NativeClientBridge singleton.
 */
package ai.braw.aiphone

import android.content.Context
import android.content.res.Configuration

import app.callflow.NativeClientBridge

import app.di.AppLifecycleCallbacks
import app.di.InjectableApplication

import app.util.LanguageHelper
class App : InjectableApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageHelper.updateLanguage(this, "app Configuration")
    }
    override fun onCreate() {
        super.onCreate()
        LanguageHelper.updateLanguage(this, "app onCreate")

        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
        // This runs after the callbacks are registered, and only once per process, because
        // Application.onCreate runs once.
        NativeClientBridge.getInstance().connect()

    }

}
