/*
 * Maps the app's current locale to the language tags the app supports, builds and caches the list
 * of selectable languages, and applies a stored or system locale to a context's resources. User
 * choices are read from the "dsKeyUserLanguage" and "dsKeyUserLanguageCountryCode" preferences,
 * and an empty stored language means follow the system. updateLanguage applies a locale and
 * records the resulting tag in the shared currentLanguage field. getSupportedLanguages fills the
 * static cachedLanguages list on first use and returns it afterwards.
 */
package app.util;

import app.logging2.Logger2;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.LanguageChangeBean;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.CommonUtilsKt;

public abstract class LanguageHelper {


    /**
     * Shared cache. Callers get this list object itself, so any change they make to it is seen by
     * every later caller.
     */
    public static final ArrayList<LanguageChangeBean> cachedLanguages = new ArrayList<>();

    /**
     * Last supported tag set by updateLanguage; stays "" until updateLanguage sets it.
     */
    public static String currentLanguage = "";

    /**
     * Sets the locale as both the primary locale and the only entry of the locale list. It then
     * pushes the configuration into the context's Resources, so later lookups through those
     * Resources use it.
     */
    public static void applyLocale(Context activity, Locale locale) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Configuration conf = activity.getResources().getConfiguration();
        conf.setLocale(locale);
        conf.setLocales(new LocaleList(locale));
        activity.createConfigurationContext(conf);
        activity.getResources().updateConfiguration(conf, dm);
        Log.d("tagLanguage", "changeAppLanguage  language:" + locale.getLanguage() + ", country:" + locale.getCountry());

    }

    /**
     * Turns the first app locale into the tag the app works with; any case not handled falls back
     * to "en". Examples: in_ID gives "id", while "in" with another country breaks out and ends as
     * "en". pt_BR gives "pt-PT", zh_CN gives "zh-Hans", and zh_TW or zh with no country gives
     * "zh-Hant".
     */
    public static String getSupportedLanguage(Context context) {
        Locale local = getAppLocale(context);
        String appLanguage = local.getLanguage();
        String appCountry = local.getCountry();


        if (appLanguage != null) {
            switch (appLanguage) {
                case "in":
                    if (Objects.equals(appCountry, "ID")) {
                        return "id";
                    }
                    break;
                case "de":
                case "es":
                case "ru":
                case "fr":
                case "ja":
                case "th":
                case "vi":
                case "ar":
                case "ko":
                    return appLanguage;
                case "pt":
                    return "pt-PT";
                case "zh":
                    if (Objects.equals(appCountry, "CN")) {
                        return "zh-Hans";
                    }
                    return "zh-Hant";

            }
        }
        return "en";
    }


    /** The supported language tag of the app locale, as getSupportedLanguage gives it. */
    public static String getLanguage(Context context) {
        return getSupportedLanguage(context);
    }

    /**
     * The supported language whose language tag (or language-country tag) is the given one; a tag
     * not in the list gives a bean carrying only that language.
     */
    public static LanguageChangeBean getLanguageBean(String language) {
        // Matches on the bare language or on language-country. "zh" hits Simplified Chinese
        // because it is listed before Traditional Chinese with the same language, and "zh-CN"
        // matches Simplified as well.
        for (LanguageChangeBean bean : getSupportedLanguages(BaseApplication.Companion.getInstance())) {
            if (Objects.equals(bean.getLanguage(), language)
                    || Objects.equals(bean.getLanguage() + "-" + bean.getCountryCode(), language)) {
                return bean;
            }
        }
        // Fallback bean with an empty name, name resource 0, the US flag and the given tag as its
        // language.
        return new LanguageChangeBean("", 0, R.drawable.flag_us, language, "", "");
    }

    public static Locale getAppLocale(Context context) {
        // Only the first of the configured locales counts.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        Logger2.log(new Object[]{"getAppLocal==>" + locale});
        return locale;
    }


    /**
     * Returns the stored language with the stored country, which may be ""; with no stored
     * language, the JVM default locale.
     */
    public static Locale getUserLocale() {
        String language = (String) CommonUtilsKt.getPrefValue(BaseApplication.Companion, "dsKeyUserLanguage", "");
        if (TextUtils.isEmpty(language)) {
            return Locale.getDefault();
        } else {
            String country = (String) CommonUtilsKt.getPrefValue(BaseApplication.Companion, "dsKeyUserLanguageCountryCode", "");
            return new Locale(language, country);
        }
    }

    /**
     * Bare language code of the first configured locale, e.g. "zh" for both Chinese variants.
     */
    public static String getLanguageCode(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    /** The app languages a user can pick (the same list as getSupportedLanguages). */
    public static ArrayList<LanguageChangeBean> languageChangeList(Context context) {
        return getSupportedLanguages(context);
    }

    /**
     * Builds fourteen candidates, keeps those whose language is among the device's available
     * locales, and caches the result. Display names are resolved through the context of the first
     * call that caches anything and stay as they are in later calls. If no candidate passes,
     * nothing is cached and the list is rebuilt on each call.
     */
    public static ArrayList<LanguageChangeBean> getSupportedLanguages(Context context) {
        if (cachedLanguages.size() > 0) {
            return cachedLanguages;
        }

        ArrayList<LanguageChangeBean> list = new ArrayList<>();

        // English
        String englishString = context.getString(R.string.english);
        list.add(new LanguageChangeBean(englishString, R.string.english, R.drawable.flag_us, "en", "", ""));

        // Simplified Chinese
        String simplifiedChineseString = context.getString(R.string.simplified_chinese);
        // Simplified and Traditional Chinese share language "zh"; only the country "CN" tells them
        // apart.
        list.add(new LanguageChangeBean(simplifiedChineseString, R.string.simplified_chinese, R.drawable.flag_cn, "zh", "CN", ""));

        // Traditional Chinese
        String traditionalChineseString = context.getString(R.string.traditional_chinese);
        list.add(new LanguageChangeBean(traditionalChineseString, R.string.traditional_chinese, R.drawable.flag_tw, "zh", "", ""));

        // Japanese
        String japaneseString = context.getString(R.string.japanese);
        list.add(new LanguageChangeBean(japaneseString, R.string.japanese, R.drawable.flag_jp, "ja", "", ""));

        // Spanish
        String spanishString = context.getString(R.string.spanish);
        list.add(new LanguageChangeBean(spanishString, R.string.spanish, R.drawable.flag_es, "es", "", ""));

        // Portuguese
        String portugueseString = context.getString(R.string.portuguese);
        list.add(new LanguageChangeBean(portugueseString, R.string.portuguese, R.drawable.flag_pt, "pt", "", ""));

        // French
        String frenchString = context.getString(R.string.french);
        list.add(new LanguageChangeBean(frenchString, R.string.french, R.drawable.flag_fr, "fr", "", ""));

        // Korean
        String koreanString = context.getString(R.string.korean);
        list.add(new LanguageChangeBean(koreanString, R.string.korean, R.drawable.flag_kr, "ko", "", ""));

        // Russian
        String russianString = context.getString(R.string.russian);
        list.add(new LanguageChangeBean(russianString, R.string.russian, R.drawable.flag_ru, "ru", "", ""));

        // Thai
        String thaiString = context.getString(R.string.thai);
        list.add(new LanguageChangeBean(thaiString, R.string.thai, R.drawable.flag_th, "th", "", ""));

        // Vietnamese
        String vietnameseString = context.getString(R.string.vietnamese);
        list.add(new LanguageChangeBean(vietnameseString, R.string.vietnamese, R.drawable.flag_vi, "vi", "", ""));

        // Indonesian
        String indonesianString = context.getString(R.string.indonesian);
        // Indonesian uses "in", the code Java's Locale reports for that language.
        list.add(new LanguageChangeBean(indonesianString, R.string.indonesian, R.drawable.flag_id, "in", "ID", ""));

        // Arabic
        String arabicString = context.getString(R.string.arabic);
        list.add(new LanguageChangeBean(arabicString, R.string.arabic, R.drawable.flag_ar, "ar", "", ""));


        // German
        String germanString = context.getString(R.string.german);
        list.add(new LanguageChangeBean(germanString, R.string.german, R.drawable.flag_de, "de", "", ""));

        ArrayList<LanguageChangeBean> availableLanguages = new ArrayList<>();
        for (LanguageChangeBean bean : list) {
            String language = bean.getLanguage();
            String countryCode = bean.getCountryCode();
            // The country code is passed, but isLocaleSupported checks only the language.
            if (isLocaleSupported(language, countryCode)) {
                availableLanguages.add(bean);
            }
        }


        cachedLanguages.addAll(availableLanguages);

        return cachedLanguages;
    }


    /**
     * Maps a speech-recognition style tag to a bean; "id-ID" and the listed Chinese tags get full
     * beans. Default examples: "fr-FR" gives language "fr", and "en" with no hyphen gives "en".
     */
    public static LanguageChangeBean getLanguageFromAsrTag(String asr) {
        LanguageChangeBean bean;
        switch (asr) {
            case "id-ID": {
                bean = new LanguageChangeBean("", R.string.indonesian, R.drawable.flag_id, "in", "ID", "");
                break;
            }

            case "zh-Hans" : // FALL-THROUGH
            case "zh_CN_#Hans":
            case "zh-CN" : // FALL-THROUGH
            case "yue-CN": {
                bean = new LanguageChangeBean("", R.string.simplified_chinese, R.drawable.flag_cn, "zh", "CN", "");
                break;
            }
            // Unknown tags yield a bean with no name (0) and the default flag, carrying only a
            // language taken from the tag.
            default: {
                // The first element is the text before the first "-", or the whole string when
                // there is none.
                List<?> langTags = kotlin.text.StringsKt.split(asr, new String[]{"-"}, false, 0);
                bean = new LanguageChangeBean("", 0, R.drawable.flag_us, (String) langTags.get(0), "", "");
            }
        }
        return bean;
    }


    /**
     * True only when the stored language is exactly "ar"; the system locale is not consulted.
     */
    public static boolean isArabicSelected() {
        String language = (String) CommonUtilsKt.getPrefValue(BaseApplication.Companion, "dsKeyUserLanguage", "");
        if (TextUtils.isEmpty(language)) {
            return false;
        } else {
            return Objects.equals(language, "ar");
        }
    }


    /**
     * Compares only the language: Locale(language, "") must equal one of the available locales, so
     * "zh" passes only if a plain zh locale is listed.
     */
    public static boolean isLocaleSupported(String language, String countryCode) {
        Locale locale = new Locale(language, "");
        Locale[] Locales = Locale.getAvailableLocales();

        return kotlin.collections.ArraysKt.contains(Locales, locale);
    }


    /**
     * point is only written to the log. With no stored choice, the system locale is kept, except
     * that zh with a country string found within "TW,HK" is switched to plain Chinese.
     * currentLanguage then takes the supported tag. With a stored choice, the locale is applied
     * only when it is supported and differs from the current one.
     */
    public static void updateLanguage(Context context, String point) {
        String languageCode = (String) CommonUtilsKt.getPrefValue(BaseApplication.Companion, "dsKeyUserLanguage", "");
        if (TextUtils.isEmpty(languageCode)) {
            Locale appLocale = getAppLocale(context);
            String appLanguage = appLocale.getLanguage();
            String appCountry = appLocale.getCountry();
            Log.d("tagLanguage", "updateLanguage " + " " + point + " system language:" + appLanguage
                    + ", country:" + appCountry);
            if (Objects.equals(appLanguage, "zh") &&
                    kotlin.text.StringsKt.contains("TW,HK", appCountry, false)) {
                // Locale.CHINESE carries no country, so getSupportedLanguage then returns
                // "zh-Hant"; zh_TW ends as "zh-Hant".
                applyLocale(context, Locale.CHINESE);
            }

            LanguageHelper.currentLanguage = getSupportedLanguage(context);
        } else {
            String country = (String) CommonUtilsKt.getPrefValue(BaseApplication.Companion, "dsKeyUserLanguageCountryCode", "");
            Log.d("tagLanguage", "updateLanguage  user select select language " + languageCode + " countryCode: " + country);


            // An unsupported stored language returns early and leaves both the locale and
            // currentLanguage unchanged.
            if (!isLocaleSupported(languageCode, country)) {
                Log.d("tagLanguage", "not support   " + languageCode);
                return;
            }

            Locale currentLocale = getAppLocale(context);
            String currentLanguage = currentLocale.getLanguage();
            String currentCountry = currentLocale.getCountry();
            // Both language and country must match. A stored "pt" with "" against a pt_BR app
            // locale differs, so Locale("pt", "") is applied and currentLanguage becomes "pt-PT".
            if (currentLanguage.equals(languageCode) && currentCountry.equals(country)) {
                Log.d("tagLanguage", "updateLanguage  has same");

            } else {


                Locale locale = new Locale(languageCode, country);
                applyLocale(context, locale);
                LanguageHelper.currentLanguage = getSupportedLanguage(context);


                Locale newLocale = getAppLocale(context);
                Log.d("tagLanguage", "after set language local   " + newLocale.getLanguage() + " " + newLocale.getCountry());
            }
        }

    }
}
