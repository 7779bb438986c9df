/*
 * Saves a newly picked language and country, then switches the app locale when it differs from the
 * one in effect. The two refs hold the values the screen started with and decide which preferences
 * to rewrite. Only a real locale change reaches the activity stack, where every live activity is
 * recreated. The screen closes in every case.
 */
package app.setting.handlers

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.LanguageChangeBean
import ai.braw.setting.ui.set.LanguageChangeActivity
import android.util.Log
import app.util.GsonUtils
import app.util.LanguageHelper
import app.util.getDataStore2
import app.util.putPreference
import java.util.Locale
import kotlin.jvm.internal.Ref

class LanguageChangeCallback(
    val oldLanguage: Ref.ObjectRef<String?>,
    val oldCountryCode: Ref.ObjectRef<String?>,
    val activity: LanguageChangeActivity
    ) : Function1<LanguageChangeBean, Unit> {
    override fun invoke(bean: LanguageChangeBean) {
        // Each key is written only when its value differs from the captured original, so choosing
        // the current setting writes nothing.
        if (oldLanguage.element != bean.language) {
            putPreference(
                BaseApplication.instance.getDataStore2(),
                "dsKeyUserLanguage",
                bean.language)
        }
        if (oldCountryCode.element != bean.countryCode) {
            putPreference(
                BaseApplication.instance.getDataStore2(),
                "dsKeyUserLanguageCountryCode",
                bean.countryCode)
        }
        Log.d("tagLanguage", "system language " + LanguageHelper.getLanguageCode(activity))
        Log.d("tagLanguage", "changeLanguage to language " + GsonUtils.toJson(bean))
        val locale = Locale(bean.language, bean.countryCode)
        val appLocale = LanguageHelper.getAppLocale(activity)
        // Compares against the locale actually in effect, not the stored one. For example, if the
        // app still runs as en/GB and the bean says en/US, the locale is applied.
        if (appLocale.language != bean.language || appLocale.country != bean.countryCode) {
            LanguageHelper.applyLocale(activity, locale)
            // The locale is applied to both the activity and the application context, so text
            // loaded from either one uses it.
            LanguageHelper.applyLocale(BaseApplication.instance, locale)
            LanguageHelper.currentLanguage = LanguageHelper.getSupportedLanguage(
                activity
            )
            Log.d("tagLanguage", "after set language local   " + locale.language + " " + locale.country)
            // Skips finishing or destroyed activities and recreates the rest so they reload
            // resources in the new locale.
            for (stackActivity in BaseApplication.instance.activityStack) {
                if (stackActivity != null && !stackActivity.isFinishing() && !stackActivity.isDestroyed) {
                    stackActivity.recreate()
                }
            }
        }
        activity.finish()
    }

}
