/*
 * Holds the fixed language tables used for translation, speech and calling-code matching, along
 * with helpers that look models up, choose an auto-translate target and build picker lists.
 * Name-based lookups go through getAllModels, which is ALL_MODELS plus FR_CA and PT_BR, or through
 * SUPPORTED_MODELS for the short translation codes; two string-keyed LruMap caches sit in front of
 * findModel and toLangCode. The builders return flat lists in which rows with type -1 are headers
 * and isGroupFirst/isGroupLast mark the edges of each block, with groupByIndex appending the
 * letter-indexed section. groupByIndex writes index and group flags onto the model objects it is
 * given, so shared registry entries carry the values of the latest build.
 */
@file:JvmName("TransLanRegistry")

package app.util

import app.logging2.Logger2

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import com.aiphone.secondphonenumber.R
import drarevio.typeGetLetter
import java.util.Locale

/**
 * Translation targets keyed by short codes such as "es" or "zh-Hans", each with a string resource
 * and a native name. Order matters here: buildAutoTranslateList takes indices 0 to 18 as its head
 * block and buildLangList takes 0 to 10. When no code equals a prefix, chooseAutoTranslateLang and
 * toLangCode use the first entry whose code contains it, so "sr" resolves to "sr-Cyrl" because it
 * comes before "sr-Latn".
 */
@JvmField
val SUPPORTED_MODELS: List<TransLanModel> = listOf(
        TransLanModel("en",          R.string.english,      localName = "English"),
        TransLanModel("es",          R.string.trans_es,     localName = "Español"),
        TransLanModel("fr",          R.string.trans_fr,     localName = "Français"),
        TransLanModel("ja",          R.string.trans_ja,     localName = "日本語"),
        TransLanModel("zh-Hans",     R.string.trans_zh_Hans,localName = "中文简体"),
        TransLanModel("ko",          R.string.trans_ko,     localName = "한국어"),
        TransLanModel("ru",          R.string.trans_ru,     localName = "Русский"),
        TransLanModel("de",          R.string.trans_de,     localName = "Deutsch"),
        TransLanModel("id",          R.string.trans_id,     localName = "Bahasa Indonesia"),
        TransLanModel("it",          R.string.trans_it,     localName = "Italiano"),
        TransLanModel("tr",          R.string.trans_tr,     localName = "Türkçe"),
        TransLanModel("cs", R.string.czech, localName = "Čeština"),
        TransLanModel("da", R.string.danish, localName = "Dansk"),
        TransLanModel("el",          R.string.trans_el,     localName = "Ελληνικά"),
        TransLanModel("nb",          R.string.trans_nb,     localName = "Norsk Bokmål"),
        TransLanModel("nl", R.string.dutch, localName = "Nederlands"),
        TransLanModel("pl",          R.string.trans_pl,     localName = "Polski"),
        TransLanModel("sv",          R.string.trans_sv,     localName = "Svenska"),
        TransLanModel("pt-pt",       R.string.trans_pt_pt,  localName = "Português (Portugal)"),
        TransLanModel("af", R.string.afrikaans, localName = "Afrikaans"),
        TransLanModel("sq", R.string.albanian, localName = "Shqip"),
        TransLanModel("am", R.string.amharic, localName = "አማርኛ"),
        TransLanModel("ar", R.string.arabic, localName = "العربية"),
        TransLanModel("hy", R.string.armenian, localName = "Հայերեն"),
        TransLanModel("as",          R.string.trans_as,     localName = "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be"),
        TransLanModel("az", R.string.azerbaijani, localName = "Azərbaycan"),
        TransLanModel("bn", R.string.bangla, localName = "বাংলা"),
        TransLanModel("ba",          R.string.trans_ba,     localName = "\u0411\u0430\u0448\u04a1\u043e\u0440\u0442\u0441\u0430"),
        TransLanModel("eu", R.string.basque, localName = "Euskara"),
        TransLanModel("bho",         R.string.trans_bho,    localName = "\u092d\u094b\u091c\u092a\u0941\u0930\u0940"),
        TransLanModel("brx",         R.string.trans_brx,    localName = "\u092c\u0930' \u0930\u093e\u092d"),
        TransLanModel("bs", R.string.bosnian, localName = "Bosanski"),
        TransLanModel("bg", R.string.bulgarian, localName = "Български"),
        TransLanModel("yue",         R.string.trans_yue,    localName = "粵語"),
        TransLanModel("ca", R.string.catalan, localName = "Català"),
        TransLanModel("zh-Hant",     R.string.trans_zh_Hant,localName = "中文繁體"),
        TransLanModel("sn",          R.string.trans_sn,     localName = "ChiShona"),
        TransLanModel("hr", R.string.croatian, localName = "Hrvatski"),
        TransLanModel("prs",         R.string.trans_prs,    localName = "\u062f\u0631\u06cc"),
        TransLanModel("dv",          R.string.trans_dv,     localName = "\u078b\u07a8\u0788\u07ac\u0780\u07a8"),
        TransLanModel("doi",         R.string.trans_doi,    localName = "\u0921\u094b\u0917\u0930\u0940"),
        TransLanModel("et", R.string.estonian, localName = "Eesti"),
        TransLanModel("fo",          R.string.trans_fo,     localName = "Føroyskt"),
        TransLanModel("fj",          R.string.trans_fj,     localName = "Na Vosa Vakaviti"),
        TransLanModel("fil",         R.string.trans_fil,    localName = "Filipino"),
        TransLanModel("fi",          R.string.trans_fi,     localName = "Suomi"),
        TransLanModel("fr-ca",       R.string.trans_fr_ca,  localName = "Français (Canada)"),
        TransLanModel("gl",          R.string.trans_gl,     localName = "Galego"),
        TransLanModel("ka",          R.string.trans_ka,     localName = "ქართული"),
        TransLanModel("gu",          R.string.trans_gu,     localName = "ગુજરાતી"),
        TransLanModel("ht",          R.string.trans_ht,     localName = "Kreyòl Ayisyen"),
        TransLanModel("ha",          R.string.trans_ha,     localName = "Hausa"),
        TransLanModel("he",          R.string.trans_he,     localName = "עברית"),
        TransLanModel("hi",          R.string.trans_hi,     localName = "\u0939\u093f\u0902\u0926\u0940"),
        TransLanModel("mww",         R.string.trans_mww,    localName = "Hmong Daw"),
        TransLanModel("hu",          R.string.trans_hu,     localName = "Magyar"),
        TransLanModel("is",          R.string.trans_is,     localName = "Íslenska"),
        TransLanModel("ig",          R.string.trans_ig,     localName = "Igbo"),
        TransLanModel("ikt",         R.string.trans_ikt,    localName = "Iñupiatun"),
        TransLanModel("iu",          R.string.trans_iu,     localName = "\u1403\u14c4\u1483\u144e\u1450\u1466"),
        TransLanModel("iu-Latn",     R.string.trans_iu_Latn,localName = "Inuktitut (Latin)"),
        TransLanModel("ga",          R.string.trans_ga,     localName = "Gaeilge"),
        TransLanModel("kn",          R.string.trans_kn,     localName = "ಕನ್ನಡ"),
        TransLanModel("ks",          R.string.trans_ks,     localName = "\u0643\u0634\u0645\u064a\u0631\u064a"),
        TransLanModel("kk",          R.string.trans_kk,     localName = "Қазақ"),
        TransLanModel("km",          R.string.trans_km,     localName = "ភាសាខ្មែរ"),
        TransLanModel("rw",          R.string.trans_rw,     localName = "Kinyarwanda"),
        TransLanModel("tlh-Latn",    R.string.trans_tlh_Latn,localName = "Klingon (Latin)"),
        TransLanModel("tlh-Piqd",    R.string.trans_tlh_Piqd,localName = "Klingon (pIqaD)"),
        TransLanModel("gom",         R.string.trans_gom,    localName = "\u0917\u094b\u0902\u092f\u091a\u0940 \u0915\u094b\u0902\u0915\u0923\u0940"),
        TransLanModel("ku",          R.string.trans_ku,     localName = "Kurdî"),
        TransLanModel("kmr",         R.string.trans_kmr,    localName = "Kurmancî"),
        TransLanModel("ky",          R.string.trans_ky,     localName = "\u041a\u044b\u0440\u0433\u044b\u0437\u0447\u0430"),
        TransLanModel("lo",          R.string.trans_lo,     localName = "ລາວ"),
        TransLanModel("lv",          R.string.trans_lv,     localName = "Latviešu"),
        TransLanModel("lt",          R.string.trans_lt,     localName = "Lietuvių"),
        TransLanModel("ln",          R.string.trans_ln,     localName = "Lingála"),
        TransLanModel("dsb",         R.string.trans_dsb,    localName = "Dolnoserbšćina"),
        TransLanModel("lug",         R.string.trans_lug,    localName = "Luganda"),
        TransLanModel("mk",          R.string.trans_mk,     localName = "Македонски"),
        TransLanModel("mai",         R.string.trans_mai,    localName = "\u092e\u0948\u0925\u093f\u0932\u0940"),
        TransLanModel("mg",          R.string.trans_mg,     localName = "Malagasy"),
        TransLanModel("ms",          R.string.trans_ms,     localName = "Bahasa Malaysia"),
        TransLanModel("ml",          R.string.trans_ml,     localName = "മലയാളം"),
        TransLanModel("mt",          R.string.trans_mt,     localName = "Malti"),
        TransLanModel("mi",          R.string.trans_mi,     localName = "Reo Māori"),
        TransLanModel("mr",          R.string.trans_mr,     localName = "मराठी"),
        TransLanModel("mn-Cyrl",     R.string.trans_mn_Cyrl,localName = "\u041c\u043e\u043d\u0433\u043e\u043b (\u041a\u0438\u0440\u0438\u043b\u043b)"),
        TransLanModel("mn-Mong",     R.string.trans_mn_Mong,localName = "\u182e\u1824\u1828\u1824\u182d\u1824\u182f"),
        TransLanModel("my",          R.string.trans_my,     localName = "\u1017\u1019\u102c"),
        TransLanModel("ne",          R.string.trans_ne,     localName = "नेपाली"),
        TransLanModel("nya",         R.string.trans_nya,    localName = "Chichewa"),
        TransLanModel("or",          R.string.trans_or,     localName = "\u0b13\u0b21\u0b3f\u0b06"),
        TransLanModel("ps",          R.string.trans_ps,     localName = "پښتو"),
        TransLanModel("fa",          R.string.trans_fa,     localName = "فارسی"),
        TransLanModel("pt",          R.string.trans_pt,     localName = "Português"),
        TransLanModel("pa",          R.string.trans_pa,     localName = "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"),
        TransLanModel("otq",         R.string.trans_otq,    localName = "Querétaro Otomi"),
        TransLanModel("ro",          R.string.trans_ro,     localName = "Română"),
        TransLanModel("run",         R.string.trans_run,    localName = "Rundi"),
        TransLanModel("sm",          R.string.trans_sm,     localName = "Gagana fa'a Samoa"),
        TransLanModel("sr-Cyrl",     R.string.trans_sr_Cyrl,localName = "\u0421\u0440\u043f\u0441\u043a\u0438 (\u040b\u0438\u0440\u0438\u043b\u0438\u0446\u0430)"),
        TransLanModel("sr-Latn",     R.string.trans_sr_Latn,localName = "Srpski (Latinica)"),
        TransLanModel("st",          R.string.trans_st,     localName = "Sesotho"),
        TransLanModel("nso",         R.string.trans_nso,    localName = "Sesotho sa Leboa"),
        TransLanModel("tn",          R.string.trans_tn,     localName = "Setswana"),
        TransLanModel("sd",          R.string.trans_sd,     localName = "\u0633\u0646\u068c\u064a"),
        TransLanModel("si",          R.string.trans_si,     localName = "සිංහල"),
        TransLanModel("sk",          R.string.trans_sk,     localName = "Slovenčina"),
        TransLanModel("sl",          R.string.trans_sl,     localName = "Slovenščina"),
        TransLanModel("so",          R.string.trans_so,     localName = "Soomaali"),
        TransLanModel("sw",          R.string.trans_sw,     localName = "Kiswahili"),
        TransLanModel("ty",          R.string.trans_ty,     localName = "Reo Tahiti"),
        TransLanModel("ta",          R.string.trans_ta,     localName = "தமிழ்"),
        TransLanModel("tt",          R.string.trans_tt,     localName = "\u0422\u0430\u0442\u0430\u0440\u0447\u0430"),
        TransLanModel("te",          R.string.trans_te,     localName = "తెలుగు"),
        TransLanModel("th",          R.string.trans_th,     localName = "ไทย"),
        TransLanModel("bo",          R.string.trans_bo,     localName = "\u0f56\u0f7c\u0f51\u0f0b\u0f61\u0f72\u0f42"),
        TransLanModel("ti",          R.string.trans_ti,     localName = "\u1275\u130d\u122d\u129b"),
        TransLanModel("to",          R.string.trans_to,     localName = "lea fakatonga"),
        TransLanModel("tk", R.string.trans_tk, localName = "Türkmençe"),
        TransLanModel("uk",          R.string.trans_uk,     localName = "Українська"),
        TransLanModel("hsb",         R.string.trans_hsb,    localName = "Hornjoserbšćina"),
        TransLanModel("ur",          R.string.trans_ur,     localName = "اردو"),
        TransLanModel("ug",          R.string.trans_ug,     localName = "\u0626\u06c7\u064a\u063a\u06c7\u0631\u0686\u06d5"),
        TransLanModel("uz",          R.string.trans_uz,     localName = "Oʻzbekcha"),
        TransLanModel("vi",          R.string.trans_vi,     localName = "Tiếng Việt"),
        TransLanModel("cy",          R.string.trans_cy,     localName = "Cymraeg"),
        TransLanModel("xh",          R.string.trans_xh,     localName = "isiXhosa"),
        TransLanModel("yo",          R.string.trans_yo,     localName = "Èdè Yorùbá"),
        TransLanModel("yua",         R.string.trans_yua,    localName = "Yucatec Maya"),
        TransLanModel("zu",          R.string.trans_zu,     localName = "isiZulu"),
)

/**
 * Standalone entry for automatic detection; it is in neither SUPPORTED_MODELS nor ALL_MODELS, so
 * no lookup function here can return it.
 */
@JvmField
val AUTO_DETECT: TransLanModel = TransLanModel(name = "Auto-Detect", i18nName = R.string.auto_detect, translationI18nName = R.string.auto_detect, localName = "")

/**
 * Cache for findModel, created with the argument 10. Values are nullable because a failed search
 * is stored as null; since findModel only returns early on a non-null hit, an unknown name is
 * searched again on every call.
 */
@JvmField
val LRUMAP = LruMap<String, TransLanModel?>(10)

/**
 * Cache for toLangCode, mapping a locale-style name to a SUPPORTED_MODELS code; only successful
 * prefix lookups are written, so the Chinese branches and the "en" fallback never enter it.
 */
@JvmField
val LANG_LRU = LruMap<String, String>(10)

/**
 * Canadian French row kept outside ALL_MODELS: getAllModels appends it, buildLangList puts it
 * after fr-FR in its head block, and groupByIndex inserts it right after fr-FR. findByCityCode
 * scans ALL_MODELS only, so its cityCode list is never consulted there.
 */
@JvmField
val FR_CA: TransLanModel = TransLanModel(name = "fr-CA", i18nName = R.string.french_canada, localName = "Français (Canada)", cityCode = emptyList())

/**
 * Brazilian Portuguese row handled like FR_CA, placed after pt-PT by buildLangList and
 * groupByIndex. Its calling code "55" is not matched by findByCityCode, which scans ALL_MODELS
 * only, so a "55" lookup falls through to getDefaultModel.
 */
@JvmField
val PT_BR: TransLanModel = TransLanModel(name = "pt-BR", i18nName = R.string.portuguese_brazil, localName = "Português (brasil)", cityCode = listOf("55"))

/**
 * Mandarin entry, also ALL_MODELS[1], which getDefaultModel and findByLangName return when nothing
 * matches. Besides i18nName it carries separate translationI18nName and ttsI18nName resources,
 * plus voice names and the calling codes "86" and "886".
 */
@JvmField
val ZH_CN: TransLanModel = TransLanModel(
        name = "zh-CN",
        i18nName = R.string.asr_zh_CN,
        localName = "普通话",
        translationI18nName = R.string.simplified_chinese,
        ttsI18nName = R.string.mandarin,
        voiceFemale = "zh-CN-XiaoxiaoNeural",
        voiceMale = "zh-CN-YunhaoNeural",
        cityCode = listOf("86", "886"),
)

/**
 * Taiwan entry that passes no voice or cityCode arguments; buildLangList pins it next to the other
 * two Chinese entries. findByCityCode("886") returns ZH_CN, which comes first in ALL_MODELS.
 */
@JvmField
val ZH_TW: TransLanModel = TransLanModel(
        name = "zh-TW",
        i18nName = R.string.asr_zh_tw,
        localName = "普通話(臺灣)",
        translationI18nName = R.string.traditional_chinese,
        ttsI18nName = R.string.taiwanese,
)

/**
 * Cantonese entry with calling codes "852" and "853". Its name "yue-CN" contains "-CN", so
 * toLangCode has a dedicated first branch mapping it to "zh-Hant"; chooseAutoTranslateLang has no
 * such branch and stores "zh-Hans" for it.
 */
@JvmField
val YUE_CN: TransLanModel = TransLanModel(
        name = "yue-CN",
        i18nName = R.string.asr_yue_CN,
        localName = "粵語",
        translationI18nName = R.string.traditional_chinese,
        ttsI18nName = R.string.cantonese,
        voiceFemale = "zh-HK-HiuGaaiNeural",
        voiceMale = "zh-HK-WanLungNeural",
        cityCode = listOf("852", "853"),
)

/**
 * Speech and calling-code models keyed by locale-style names. Order decides results because every
 * search takes the first match: index 0 (en-US) is findByLang's fallback, index 1 (ZH_CN) is the
 * fallback of getDefaultModel and findByLangName, and buildLangList takes indices 0 to 11 for its
 * head block. Some calling codes repeat across entries, such as "253" in both ar-AE and fr-FR, and
 * the earlier entry wins.
 */
@JvmField
val ALL_MODELS: List<TransLanModel> = listOf(
        TransLanModel(
                name = "en-US",
                i18nName = R.string.english,
                localName = "English",
                voiceFemale = "en-US-SaraNeural",
                voiceMale = "en-US-AndrewMultilingualNeural",
                cityCode = listOf(
                        "1", "1473", "246", "441624", "233", "350", "290", "1869", "245", "1340", "680", "670", "61", "220", "244", "1264", "500", "880", "1767", "501",
                        "61", "1246", "1441", "682", "1345", "679", "1671", "1876", "254", "265", "1670", "231", "264", "230", "1664", "234", "64", "44", "27"
                ),
        ),
        ZH_CN,
        TransLanModel(
                name = "es-ES",
                i18nName = R.string.spanish,
                localName = "Español",
                voiceFemale = "es-UY-ValentinaNeural",
                voiceMale = "es-AR-TomasNeural",
                cityCode = listOf("54", "1787", "240", "503", "591", "506", "53", "593", "56", "57", "504", "1809", "52", "505", "51", "507", "595", "34", "598", "58"),
        ),
        TransLanModel(
                name = "ar-AE",
                i18nName = R.string.arabic,
                localName = "العربية",
                voiceFemale = "ar-AE-FatimaNeural",
                voiceMale = "ar-AE-HamdanNeural",
                cityCode = listOf("970", "213", "222", "20", "973", "253", "962", "965", "964", "961", "218", "212", "968", "974", "966", "249", "963", "967", "971", "216"),
        ),
        TransLanModel(
                name = "ru-RU",
                i18nName = R.string.russian,
                localName = "Русский",
                cityCode = listOf("7"),
        ),
        TransLanModel(
                name = "pt-PT",
                i18nName = R.string.portuguese,
                localName = "Português",
                cityCode = listOf("351", "239", "238", "245", "670"),
        ),
        TransLanModel(
                name = "fr-FR",
                i18nName = R.string.french,
                localName = "Français",
                cityCode = listOf("33", "687", "590", "681", "508", "241", "689", "229", "226", "236", "237", "242", "235", "253", "224", "594", "225", "223", "377", "227", "262", "221", "228"),
        ),
        TransLanModel(
                name = "de-DE",
                i18nName = R.string.german,
                localName = "Deutsch",
                cityCode = listOf("49", "43", "423", "41"),
        ),
        TransLanModel(
                name = "it-IT",
                i18nName = R.string.italian,
                localName = "Italiano",
                cityCode = listOf("39", "378"),
        ),
        TransLanModel(
                name = "ja-JP",
                i18nName = R.string.japanese,
                localName = "日本語",
                voiceFemale = "ja-JP-MayuNeural",
                voiceMale = "ja-JP-KeitaNeural",
                cityCode = listOf("81"),
        ),
        TransLanModel(
                name = "ko-KR",
                i18nName = R.string.korean,
                localName = "한국어",
                cityCode = listOf("82", "850"),
        ),
        TransLanModel(
                name = "pl-PL",
                i18nName = R.string.polish,
                localName = "Polski",
                cityCode = listOf("48"),
        ),
        TransLanModel(
                name = "hi-IN",
                i18nName = R.string.hindi,
                localName = "हिन्दी",
                cityCode = listOf("91"),
        ),
        TransLanModel(
                name = "id-ID",
                i18nName = R.string.indonesian,
                localName = "Bahasa Indonesia",
                cityCode = listOf("62"),
        ),
        TransLanModel(
                name = "tr-TR",
                i18nName = R.string.turkish,
                localName = "Türkçe",
                cityCode = listOf("90"),
        ),
        TransLanModel(
                name = "af-ZA",
                i18nName = R.string.afrikaans,
                localName = "Afrikaans",
                voiceMale = "af-ZA-WillemNeural",
        ),
        YUE_CN,
        ZH_TW,
        TransLanModel(
                name = "az-AZ",
                i18nName = R.string.azerbaijani,
                localName = "Azərbaycanca",
                voiceFemale = "az-AZ-BanuNeural",
                voiceMale = "az-AZ-BabekNeural",
                cityCode = listOf("994"),
        ),
        TransLanModel(
                name = "bg-BG",
                i18nName = R.string.bulgarian,
                localName = "Български",
                voiceFemale = "bg-BG-KalinaNeural",
                voiceMale = "bg-BG-BorislavNeural",
        ),
        TransLanModel(
                name = "eu-ES",
                i18nName = R.string.basque,
                localName = "Euskara",
                voiceFemale = "es-UY-ValentinaNeural",
                voiceMale = "es-AR-TomasNeural",
        ),
        TransLanModel(
                name = "bn-IN",
                i18nName = R.string.bengali,
                localName = "বাংলা",
                voiceFemale = "bn-IN-TanishaaNeural",
                voiceMale = "bn-IN-BashkarNeural",
        ),
        TransLanModel(
                name = "bs-BA",
                i18nName = R.string.bosnian,
                localName = "Bosanski",
                voiceFemale = "bs-BA-VesnaNeural",
                voiceMale = "bs-BA-GoranNeural",
                cityCode = listOf("387"),
        ),
        TransLanModel(
                name = "my-MM",
                i18nName = R.string.burmese,
                localName = "မြန်မာ",
                voiceFemale = "my-MM-NilarNeural",
                voiceMale = "my-MM-ThihaNeural",
                cityCode = listOf("95"),
        ),
        TransLanModel(
                name = "am-ET",
                i18nName = R.string.amharic,
                localName = "አማርኛ",
                voiceFemale = "am-ET-MekdesNeural",
                voiceMale = "am-ET-AmehaNeural",
                cityCode = listOf("251"),
        ),
        TransLanModel(
                name = "ca-ES",
                i18nName = R.string.catalan,
                localName = "Català",
                cityCode = listOf("376"),
        ),
        TransLanModel(
                name = "cs-CZ",
                i18nName = R.string.czech,
                localName = "Čeština",
                cityCode = listOf("420"),
        ),
        TransLanModel(
                name = "da-DK",
                i18nName = R.string.danish,
                localName = "Dansk",
                cityCode = listOf("45"),
        ),
        TransLanModel(
                name = "nl-BE",
                i18nName = R.string.dutch,
                localName = "Nederlands",
                cityCode = listOf("597", "297"),
        ),
        TransLanModel(
                name = "et-EE",
                i18nName = R.string.estonian,
                localName = "Eesti",
                voiceFemale = "et-EE-AnuNeural",
                voiceMale = "et-EE-KertNeural",
        ),
        TransLanModel(
                name = "fi-FI",
                i18nName = R.string.finnish,
                localName = "Suomi",
                cityCode = listOf("358"),
        ),
        TransLanModel(
                name = "fil-PH",
                i18nName = R.string.filipino,
                localName = "Filipino",
                voiceFemale = "fil-PH-BlessicaNeural",
                voiceMale = "fil-PH-AngeloNeural",
                cityCode = listOf("63"),
        ),
        TransLanModel(
                name = "el-GR",
                i18nName = R.string.greek,
                localName = "Ελληνικά",
                voiceFemale = "el-GR-AthinaNeural",
                voiceMale = "el-GR-NestorasNeural",
                cityCode = listOf("357", "30"),
        ),
        TransLanModel(
                name = "ka-GE",
                i18nName = R.string.georgian,
                localName = "ქართული",
                voiceFemale = "ka-GE-EkaNeural",
                voiceMale = "ka-GE-GiorgiNeural",
                cityCode = listOf("995"),
        ),
        TransLanModel(
                name = "gl-ES",
                i18nName = R.string.galician,
                localName = "Galego",
                voiceFemale = "gl-ES-SabelaNeural",
                voiceMale = "gl-ES-RoiNeural",
        ),
        TransLanModel(
                name = "gu-IN",
                i18nName = R.string.gujarati,
                localName = "ગુજરાતી",
                voiceFemale = "gu-IN-DhwaniNeural",
                voiceMale = "gu-IN-NiranjanNeural",
        ),
        TransLanModel(
                name = "he-IL",
                i18nName = R.string.hebrew,
                localName = "עברית",
                voiceFemale = "he-IL-HilaNeural",
                voiceMale = "he-IL-AvriNeural",
                cityCode = listOf("972"),
        ),
        TransLanModel(
                name = "is-IS",
                i18nName = R.string.icelandic,
                localName = "Íslenska",
                voiceFemale = "is-IS-GudrunNeural",
                voiceMale = "is-IS-GunnarNeural",
                cityCode = listOf("354"),
        ),
        TransLanModel(
                name = "jv-ID",
                i18nName = R.string.javanese,
                localName = "Basa Jawa",
                voiceFemale = "jv-ID-SitiNeural",
                voiceMale = "jv-ID-DimasNeural",
        ),
        TransLanModel(
                name = "kk-KZ",
                i18nName = R.string.kazakh,
                localName = "Қазақ тілі",
                voiceFemale = "kk-KZ-AigulNeural",
                voiceMale = "kk-KZ-DauletNeural",
        ),
        TransLanModel(
                name = "km-KH",
                i18nName = R.string.khmer,
                localName = "ភាសាខ្មែរ",
                voiceFemale = "km-KH-SreymomNeural",
                voiceMale = "km-KH-PisethNeural",
                cityCode = listOf("855"),
        ),
        TransLanModel(
                name = "kn-IN",
                i18nName = R.string.kannada,
                localName = "ಕನ್ನಡ",
                voiceFemale = "kn-IN-SapnaNeural",
                voiceMale = "kn-IN-GaganNeural",
        ),
        TransLanModel(
                name = "lo-LA",
                i18nName = R.string.lao,
                localName = "ລາວ",
                voiceFemale = "lo-LA-KeomanyNeural",
                voiceMale = "lo-LA-ChanthavongNeural",
                cityCode = listOf("856"),
        ),
        TransLanModel(
                name = "lt-LT",
                i18nName = R.string.lithuanian,
                localName = "Lietuvių",
                voiceFemale = "lt-LT-OnaNeural",
                voiceMale = "lt-LT-LeonasNeural",
                cityCode = listOf("370"),
        ),
        TransLanModel(
                name = "lv-LV",
                i18nName = R.string.latvian,
                localName = "Latviešu",
                voiceFemale = "lv-LV-EveritaNeural",
                voiceMale = "lv-LV-NilsNeural",
                cityCode = listOf("371"),
        ),
        TransLanModel(
                name = "mk-MK",
                i18nName = R.string.macedonian,
                localName = "Македонски",
                voiceFemale = "mk-MK-MarijaNeural",
                voiceMale = "mk-MK-AleksandarNeural",
                cityCode = listOf("389"),
        ),
        TransLanModel(
                name = "ml-IN",
                i18nName = R.string.malayalam,
                localName = "മലയാളം",
                voiceFemale = "ml-IN-SobhanaNeural",
                voiceMale = "ml-IN-MidhunNeural",
        ),
        TransLanModel(
                name = "mn-MN",
                i18nName = R.string.mongolian,
                localName = "Монгол хэл",
                voiceFemale = "mn-MN-YesuiNeural",
                voiceMale = "mn-MN-BataaNeural",
                cityCode = listOf("976"),
        ),
        TransLanModel(
                name = "mr-IN",
                i18nName = R.string.marathi,
                localName = "मराठी",
                voiceFemale = "mr-IN-AarohiNeural",
                voiceMale = "mr-IN-ManoharNeural",
        ),
        TransLanModel(
                name = "ms-MY",
                i18nName = R.string.malay,
                localName = "Bahasa Melayu",
                voiceFemale = "ms-MY-YasminNeural",
                voiceMale = "ms-MY-OsmanNeural",
                cityCode = listOf("60", "673"),
        ),
        TransLanModel(
                name = "mt-MT",
                i18nName = R.string.maltese,
                localName = "Malti",
                voiceFemale = "mt-MT-GraceNeural",
                voiceMale = "mt-MT-JosephNeural",
                cityCode = listOf("356"),
        ),
        TransLanModel(
                name = "nb-NO",
                i18nName = R.string.norwegian_bokmal,
                localName = "Norsk Bokmål",
        ),
        TransLanModel(
                name = "ne-NP",
                i18nName = R.string.nepali,
                localName = "नेपाली",
                voiceFemale = "ne-NP-HemkalaNeural",
                voiceMale = "ne-NP-SagarNeural",
                cityCode = listOf("977"),
        ),
        TransLanModel(
                name = "fa-IR",
                i18nName = R.string.persian,
                localName = "فارسی",
                voiceFemale = "fa-IR-DilaraNeural",
                voiceMale = "fa-IR-FaridNeural",
                cityCode = listOf("98"),
        ),
        TransLanModel(
                name = "ps-AF",
                i18nName = R.string.pashto,
                localName = "پښتو",
                voiceFemale = "ps-AF-LatifaNeural",
                voiceMale = "ps-AF-GulNawazNeural",
                cityCode = listOf("93"),
        ),
        TransLanModel(
                name = "ga-IE",
                i18nName = R.string.irish,
                localName = "Gaeilge",
                voiceFemale = "ga-IE-OrlaNeural",
                voiceMale = "ga-IE-ColmNeural",
                cityCode = listOf("353"),
        ),
        TransLanModel(
                name = "hr-HR",
                i18nName = R.string.croatian,
                localName = "Hrvatski",
                voiceFemale = "hr-HR-GabrijelaNeural",
                voiceMale = "hr-HR-SreckoNeural",
                cityCode = listOf("385"),
        ),
        TransLanModel(
                name = "hu-HU",
                i18nName = R.string.hungarian,
                localName = "Magyar",
                cityCode = listOf("36"),
        ),
        TransLanModel(
                name = "hy-AM",
                i18nName = R.string.armenian,
                localName = "Հայերեն",
                voiceFemale = "hy-AM-AnahitNeural",
                voiceMale = "hy-AM-HaykNeural",
                cityCode = listOf("374"),
        ),
        TransLanModel(
                name = "ro-RO",
                i18nName = R.string.romanian,
                localName = "Română",
                voiceFemale = "ro-RO-AlinaNeural",
                voiceMale = "ro-RO-EmilNeural",
                cityCode = listOf("40", "373"),
        ),
        TransLanModel(
                name = "si-LK",
                i18nName = R.string.sinhala,
                localName = "සිංහල",
                voiceFemale = "si-LK-ThiliniNeural",
                voiceMale = "si-LK-SameeraNeural",
                cityCode = listOf("94"),
        ),
        TransLanModel(
                name = "sk-SK",
                i18nName = R.string.slovak,
                localName = "Slovenčina",
                voiceFemale = "sk-SK-ViktoriaNeural",
                voiceMale = "sk-SK-LukasNeural",
                cityCode = listOf("421"),
        ),
        TransLanModel(
                name = "sl-SI",
                i18nName = R.string.slovenian,
                localName = "Slovenščina",
                voiceFemale = "sl-SI-PetraNeural",
                voiceMale = "sl-SI-RokNeural",
                cityCode = listOf("386"),
        ),
        TransLanModel(
                name = "so-SO",
                i18nName = R.string.somali,
                localName = "Soomaali",
                voiceFemale = "so-SO-UbaxNeural",
                voiceMale = "so-SO-MuuseNeural",
                cityCode = listOf("252"),
        ),
        TransLanModel(
                name = "sq-AL",
                i18nName = R.string.albanian,
                localName = "Shqip",
                voiceFemale = "sq-AL-AnilaNeural",
                voiceMale = "sq-AL-IlirNeural",
                cityCode = listOf("355", "383"),
        ),
        TransLanModel(
                name = "sr-RS",
                i18nName = R.string.serbian,
                localName = "Српски",
                voiceFemale = "sr-RS-SophieNeural",
                voiceMale = "sr-RS-NicholasNeural",
                cityCode = listOf("381"),
        ),
        TransLanModel(
                name = "su-ID",
                i18nName = R.string.sundanese,
                localName = "Basa Sunda",
                voiceFemale = "su-ID-TutiNeural",
                voiceMale = "su-ID-JajangNeural",
        ),
        TransLanModel(
                name = "sv-SE",
                i18nName = R.string.swedish,
                localName = "Svenska",
                cityCode = listOf("46"),
        ),
        TransLanModel(
                name = "sw-KE",
                i18nName = R.string.swahili,
                localName = "Kiswahili",
                voiceFemale = "sw-KE-ZuriNeural",
                voiceMale = "sw-KE-RafikiNeural",
                cityCode = listOf("255", "243"),
        ),
        TransLanModel(
                name = "ta-IN",
                i18nName = R.string.tamil,
                localName = "தமிழ்",
                voiceFemale = "ta-IN-PallaviNeural",
                voiceMale = "ta-IN-ValluvarNeural",
        ),
        TransLanModel(
                name = "te-IN",
                i18nName = R.string.telugu,
                localName = "తెలుగు",
                voiceFemale = "te-IN-ShrutiNeural",
                voiceMale = "te-IN-MohanNeural",
        ),
        TransLanModel(
                name = "th-TH",
                i18nName = R.string.thai,
                localName = "ไทย",
                cityCode = listOf("66"),
        ),
        TransLanModel(
                name = "uk-UA",
                i18nName = R.string.ukrainian,
                localName = "Українська",
                voiceFemale = "uk-UA-PolinaNeural",
                voiceMale = "uk-UA-OstapNeural",
                cityCode = listOf("380"),
        ),
        TransLanModel(
                name = "ur-IN",
                i18nName = R.string.urdu,
                localName = "اردو",
                voiceFemale = "ur-IN-GulNeural",
                voiceMale = "ur-IN-SalmanNeural",
        ),
        TransLanModel(
                name = "uz-UZ",
                i18nName = R.string.uzbek,
                localName = "Oʻzbek",
                voiceFemale = "uz-UZ-MadinaNeural",
                voiceMale = "uz-UZ-SardorNeural",
                cityCode = listOf("998"),
        ),
        TransLanModel(
                name = "vi-VN",
                i18nName = R.string.vietnamese,
                localName = "Tiếng Việt",
                voiceFemale = "vi-VN-HoaiMyNeural",
                voiceMale = "vi-VN-NamMinhNeural",
                cityCode = listOf("84"),
        ),
        TransLanModel(
                name = "cy-GB",
                i18nName = R.string.welsh,
                localName = "Cymraeg",
                voiceFemale = "cy-GB-NiaNeural",
                voiceMale = "cy-GB-AledNeural",
        ),
        TransLanModel(
                name = "zu-ZA",
                i18nName = R.string.zulu,
                localName = "IsiZulu",
                voiceFemale = "zu-ZA-ThandoNeural",
                voiceMale = "zu-ZA-ThembaNeural",
                isTop = true,
        ),
)

// ==================== 辅助查找 ====================

fun findByLang(lang: String): TransLanModel {
    // Tries an exact name match first, then the first name containing lang, then en-US. For "ca"
    // there is no exact name, so the containment pass walks en-US, zh-CN, es-ES and onward until
    // "ca-ES". Matching is case-sensitive, unlike getDefaultModel, and each call builds the
    // combined list up to twice.
    return getAllModels().find { it.name == lang } ?: getAllModels().find { it.name.contains(lang) } ?: ALL_MODELS[0]
}

// Results are cached under the name plus "1" (all models) or "0" (translation targets)
fun findModel(name: String, forTranslate: Boolean): TransLanModel? {
    // The "1" and "0" suffixes keep the two searches apart, since one name can resolve differently
    // in each. For example, "ja" is found in SUPPORTED_MODELS but has no exact match in
    // getAllModels, which uses "ja-JP".
    if (forTranslate) {
        if (LRUMAP["${name}1"] != null) return LRUMAP["${name}1"]
        LRUMAP.put("${name}1", getAllModels().find { it.name == name })
        return LRUMAP["${name}1"]
    }
    // "OFF" is answered before the cache with a fresh row flagged isTranOff, so it never enters
    // LRUMAP and each call returns a new object. The forTranslate branch has no such case and
    // yields null for "OFF", because no entry in getAllModels bears that name.
    if (name == "OFF") return TransLanModel("OFF", R.string.off_big, isTranOff = true)
    if (LRUMAP["${name}0"] != null) return LRUMAP["${name}0"]
    LRUMAP.put("${name}0", SUPPORTED_MODELS.find { it.name == name })
    return LRUMAP["${name}0"]
}

// ==================== 选取模型数据 ====================

fun getDefaultModel(): TransLanModel {
    // Locale.getDefault().language gives the bare lower-case code, such as "ja". Java reports
    // Indonesian under the legacy code "in", which is rewritten to "id" so it can match "id-ID".
    var language = Locale.getDefault().language
    if (language == "in") language = "id"
    Logger2.log("language==>$language")
    // Uses case-insensitive containment over getAllModels, so "es" matches "es-es" and returns
    // es-ES. A language with no row falls back to ALL_MODELS[1], which is ZH_CN.
    return getAllModels().find { it.name.lowercase().contains(language.lowercase()) } ?: ALL_MODELS[1]
}

/** The local (speaker) language name of translation, as stored under "TRANS_LOCAL_LAN_NAME_2". */
fun getTransLocalLanguageName(): String =
    getPreference(getDataStore(BaseApplication.instance), "TRANS_LOCAL_LAN_NAME_2", "")

/** The translation (remote) language name, as stored under "TRANS_LAN_NAME_2". */
fun getTransLanguageName(): String =
    getPreference(getDataStore(BaseApplication.instance), "TRANS_LAN_NAME_2", "")

/** Stores the auto-translate target under "AUTO_TRANS_NAME_2", the key buildAutoTranslateList reads. */
fun setAutoTransName(name: String) {
    putPreference(getDataStore(BaseApplication.instance), "AUTO_TRANS_NAME_2", name)
}

/**
 * Picks the auto-translate target from the local language name and writes it under
 * "AUTO_TRANS_NAME_2". Identical local and remote names turn it off, "-CN" names map to "zh-Hans"
 * and "-HK"/"-TW" names map to "zh-Hant". Other names are matched by the part before the first
 * '-'. If neither pass matches, as for "jv-ID", nothing is written and the stored value stays as
 * it was.
 */
fun chooseAutoTranslateLang() {
    var l = getTransLocalLanguageName()
    if (l == getTransLanguageName()) {
        setAutoTransName("OFF")
    } else if (l.contains("-CN")) {
        setAutoTransName("zh-Hans")
    } else if (l.contains("-HK") || l.contains("-TW")) {
        setAutoTransName("zh-Hant")
    } else {
        for (m in SUPPORTED_MODELS) {
            // split("-")[0] is the whole name when there is no '-', so a bare code such as "pt" is
            // matched directly.
            if (m.name == l.split("-")[0]) {
                putPreference(getDataStore(BaseApplication.instance), "AUTO_TRANS_NAME_2", m.name)
                return
            }
        }
        // The containment pass runs only when no code equals the prefix, and list order then
        // decides: "mn-MN" has no "mn" entry and stores "mn-Cyrl".
        for (m in SUPPORTED_MODELS) {
            if (m.name.contains(l.split("-")[0])) {
                putPreference(getDataStore(BaseApplication.instance), "AUTO_TRANS_NAME_2", m.name)
                return
            }
        }
    }
}

/**
 * Returns the localized name of the model that findModel finds, read through the current context.
 * When from has no match it returns from unchanged, and when from is null it returns "". For "OFF"
 * with forTranslate false, the text comes from R.string.off_big.
 */
fun getDisplayName(from: String?, forTranslate: Boolean): String {
    return from?.let { findModel(it, forTranslate)?.i18nName }?.let {
        BaseApplication.instance.currentContext().getString(it)
    } ?: from ?: ""
}

/**
 * Maps a locale-style name to a translation code, checking LANG_LRU first. Branch order matters:
 * "yue-CN" also contains "-CN", so the first branch must send it to "zh-Hant" before the "-CN"
 * branch would give "zh-Hans". Other names use the prefix before the first '-', trying an exact
 * code and then containment: "pt-BR" gives "pt", "fr-CA" gives "fr", and a prefix with no match
 * returns "en".
 */
fun toLangCode(name: String): String {
    LANG_LRU[name]?.let { return it }
    return when {
        name.contains("yue-CN") || name.contains("zh-TW") -> "zh-Hant"
        name.contains("-CN") -> "zh-Hans"
        name.contains("-HK") || name.contains("-TW") -> "zh-Hant"
        else -> (SUPPORTED_MODELS.firstOrNull { it.name == name.split("-")[0] }?.name
            ?: SUPPORTED_MODELS.firstOrNull { it.name.contains(name.split("-")[0]) }?.name)
            ?.also { LANG_LRU[name] = it }
            ?: "en"
    }
}

/**
 * Builds a new list on each call: ALL_MODELS followed by FR_CA and PT_BR, which are therefore
 * tried last by name searches. findByLang("pt") gives pt-PT, not PT_BR. The list is fresh, but its
 * elements are the shared model objects.
 */
fun getAllModels(): ArrayList<TransLanModel> {
    val all = ArrayList<TransLanModel>()
    all.addAll(ALL_MODELS)
    all.add(FR_CA)
    all.add(PT_BR)
    return all
}

/**
 * Only ALL_MODELS is scanned, in order, so the first entry listing the code wins: "245" returns
 * en-US even though pt-PT lists it too. A null cityCode counts as no match through the == true
 * check, and an unknown code returns getDefaultModel's result.
 */
fun findByCityCode(cityCode: String): TransLanModel =
    ALL_MODELS.find { it.cityCode?.contains(cityCode) == true } ?: getDefaultModel()

/**
 * Uses the same case-insensitive containment as getDefaultModel but on the given text, falling
 * back to ZH_CN. "BR" lowercases to "br" and matches "pt-br", the PT_BR row at the end of the
 * combined list.
 */
fun findByLangName(langName: String): TransLanModel =
    getAllModels().find { it.name.lowercase().contains(langName.lowercase()) } ?: ALL_MODELS[1]

// ==================== 列表构建 ====================

fun buildAutoTranslateList(): ArrayList<TransLanModel> {
    // The stored target, read with "OFF" as the default argument.
    var autoTrans = getPreference(getDataStore(BaseApplication.instance), "AUTO_TRANS_NAME_2", "OFF")
    // Every result starts with an OFF row and a "#" header row of type -1; the group loop below
    // counts positions from these two fixed rows.
    val list = arrayListOf(
            TransLanModel("OFF", R.string.off_big, isTranOff = true),
            TransLanModel("", R.string.trans_title_top, type = -1, index = "#"),
    )
    // Copies of the first 19 SUPPORTED_MODELS entries, en through pt-pt, form the head block.
    // Copying keeps the flag writes below off the shared registry objects.
    var items = arrayListOf<TransLanModel>().apply {
        addAll(arrayOf(
                SUPPORTED_MODELS[0],
                SUPPORTED_MODELS[1],
                SUPPORTED_MODELS[2],
                SUPPORTED_MODELS[3],
                SUPPORTED_MODELS[4],
                SUPPORTED_MODELS[5],
                SUPPORTED_MODELS[6],
                SUPPORTED_MODELS[7],
                SUPPORTED_MODELS[8],
                SUPPORTED_MODELS[9],
                SUPPORTED_MODELS[10],
                SUPPORTED_MODELS[11],
                SUPPORTED_MODELS[12],
                SUPPORTED_MODELS[13],
                SUPPORTED_MODELS[14],
                SUPPORTED_MODELS[15],
                SUPPORTED_MODELS[16],
                SUPPORTED_MODELS[17],
                SUPPORTED_MODELS[18],
        ).map { it.copy() })
    }
    // A stored target is moved to third place: its copy is removed from the head block and a copy
    // found through findModel's non-translate path is added. A target beyond index 18, such as
    // "sw", removes nothing, giving OFF, header, sw and then all 19 head rows. An unknown name
    // adds SUPPORTED_MODELS[0] itself rather than a copy.
    if (autoTrans != "OFF") {
        items.removeIf { m -> m.name == autoTrans }
        val m = findModel(autoTrans, false)
        list.add(m?.copy() ?: SUPPORTED_MODELS[0])
    }
    list.addAll(items)
    // Apply group logic inline
    var cnt2 = 0
    // The third row opens the group and the last row closes it, and every other row is cleared.
    // With "ja" stored the list is OFF, header, ja and 18 more rows, 21 in total, so ja is first
    // and pt-pt is last. With "OFF" stored, en is row 3 and pt-pt is again row 21.
    for (ls in list) {
        cnt2++
        if (cnt2 == 3) {
            ls.isGroupFirst = true
            ls.isGroupLast = false
        } else if (cnt2 == list.size) {
            ls.isGroupFirst = false
            ls.isGroupLast = true
        } else {
            ls.isGroupFirst = false
            ls.isGroupLast = false
        }
    }
    // The alphabetical section follows, built from SUPPORTED_MODELS itself, so these rows are the
    // shared registry entries and not copies.
    list.addAll(groupByIndex(SUPPORTED_MODELS))
    return list
}

/**
 * Builds a picker list from getAllModels/ALL_MODELS when listType is 0, and from SUPPORTED_MODELS
 * otherwise. Row 1 is a "#" header and row 2 is the chosen model when findModel finds it. For a
 * Chinese choice, the other two Chinese entries follow. Then come the head block and the
 * alphabetical section.
 */
fun buildLangList(listType: Int, chooseLang: String): ArrayList<TransLanModel> {
    var list = arrayListOf(
            TransLanModel("", R.string.trans_title_top, type = -1, index = "#"),
    )
    // listType 0 passes forTranslate = true, which searches getAllModels; otherwise
    // SUPPORTED_MODELS is searched. A name with no match adds no row, so the next row becomes row
    // 2 and takes the group-first flag. For example, listType 1 with "zh-CN" finds nothing, so
    // yue-CN is row 2.
    var chooseItem = findModel(chooseLang, listType == 0)
    if (chooseItem != null) {
        list.add(chooseItem.copy())
    }
    // The three Chinese speech entries are pinned together: choosing one adds copies of the other
    // two in a fixed order, whatever listType is.
    if (chooseLang == "zh-CN") {
        list.add(YUE_CN.copy())
        list.add(ZH_TW.copy())
    }
    if (chooseLang == "yue-CN") {
        list.add(ZH_CN.copy())
        list.add(ZH_TW.copy())
    }
    if (chooseLang == "zh-TW") {
        list.add(ZH_CN.copy())
        list.add(YUE_CN.copy())
    }
    val supported = SUPPORTED_MODELS
    var notSupported = ALL_MODELS
    val source = if (listType == 0) notSupported else supported
    // For listType 0 the head block is ALL_MODELS[0..11] with PT_BR after pt-PT and FR_CA after
    // fr-FR, 14 rows in all; otherwise it is SUPPORTED_MODELS[0..10], 11 rows.
    var first4Items = if (listType == 0) {
        arrayListOf(
                notSupported[0].copy(),
                notSupported[1].copy(),
                notSupported[2].copy(),
                notSupported[3].copy(),
                notSupported[4].copy(),
                notSupported[5].copy(),
                PT_BR.copy(),
                notSupported[6].copy(),
                FR_CA.copy(),
                notSupported[7].copy(),
                notSupported[8].copy(),
                notSupported[9].copy(),
                notSupported[10].copy(),
                notSupported[11].copy(),
        )
    } else {
        arrayListOf(
                supported[0].copy(),
                supported[1].copy(),
                supported[2].copy(),
                supported[3].copy(),
                supported[4].copy(),
                supported[5].copy(),
                supported[6].copy(),
                supported[7].copy(),
                supported[8].copy(),
                supported[9].copy(),
                supported[10].copy(),
        )
    }
    // The head copies of the choice and of any pinned row are removed; the pinned copies above stay.
    first4Items.removeIf { m -> m.name == chooseLang || list.any { it.name == m.name } }
    // With listType 0 and "zh-CN", the list holds header, zh-CN, yue-CN and zh-TW; removing zh-CN
    // from the head leaves 13 rows, so the list has 17 before the alphabetical section.
    list.addAll(first4Items)
    // build group rows
    var cnt2 = 0
    // Row 2 opens the group and the final row closes it, while the header keeps both flags false.
    // In the "zh-CN" example, zh-CN is first and pl-PL, row 17, is last.
    for (ls in list) {
        cnt2++
        if (cnt2 == 2) {
            ls.isGroupFirst = true
            ls.isGroupLast = false
        } else if (cnt2 == list.size) {
            ls.isGroupFirst = false
            ls.isGroupLast = true
        } else {
            ls.isGroupFirst = false
            ls.isGroupLast = false
        }
    }
    // With listType 0 the source is ALL_MODELS, whose "fr-FR" and "pt-PT" names trigger the FR_CA
    // and PT_BR insertions in groupByIndex. SUPPORTED_MODELS uses "fr" and "pt-pt", which do not
    // trigger them because the comparison is case-sensitive.
    list.addAll(groupByIndex(source))
    return list
}

/**
 * Sets each model's index letter, sorts with TransLanIndexComparator and returns rows with a
 * header inserted wherever the first letter changes. The input must not be empty, since
 * options.last() throws on an empty list. The index and group flags are written onto the passed
 * objects themselves.
 */
fun groupByIndex(list: List<TransLanModel>): ArrayList<TransLanModel> {
    // Set index for grouping
    list.forEach { ls ->
        var idx: String? = getStringRes(ls.i18nName).substring(0, 1)
        // substring(0, 1) needs each resolved name to be non-empty. On a Chinese app locale that
        // first character is passed through typeGetLetter, and a null result becomes "#" on the
        // next line.
        if (LanguageHelper.getAppLocale(BaseApplication.instance).language.contains("zh")) {
            idx = idx.typeGetLetter()
        }
        ls.index = idx ?: "#"
        val languageCode = LanguageHelper.getLanguageCode(BaseApplication.instance)
        // For "ja" and "ro" the index is replaced by the first letter of the model name, such as
        // "d" for "de-DE". Both locale queries run again for every model.
        if (languageCode == "ja" || languageCode == "ro") {
            ls.index = ls.name.substring(0, 1)
        }
    }
    // Sort, then insert letter headers and set group boundaries
    val sorted = list.sortedWith(TransLanIndexComparator())
    // sortedWith returns a new list, so the input keeps its order; only the fields written above
    // and the flags reset below change on it.
    val options = arrayListOf<TransLanModel>()
    for (ls in sorted) {
        ls.isGroupFirst = false
        ls.isGroupLast = false
        // A header is added before the first row and whenever the first letter differs from that
        // of the last added row, ignoring case, so "a" and "A" share one header. The header's name
        // and index are that letter in upper case.
        if (options.isEmpty() || ls.index.firstOrNull()?.uppercaseChar() != options.last().index.firstOrNull()?.uppercaseChar()) {
            options.add(TransLanModel(ls.index.first().toString().uppercase(), type = -1, index = ls.index.first().toString().uppercase()))
        }
        options.add(ls)
        // FR_CA and PT_BR follow their base rows directly under the same header; they are not
        // re-indexed here.
        if (ls.name == "fr-FR") options.add(FR_CA)
        else if (ls.name == "pt-PT") options.add(PT_BR)
    }
    // Each header closes the block before it and opens the next one. For sorted rows indexed A, A,
    // B the output is header A, row, row, header B, row: the first A row is group-first, the
    // second is group-last, and the B row is group-first and, as the final row, also group-last.
    options.forEachIndexed { i, opt ->
        if (opt.type == -1) {
            if (i - 1 >= 0) options[i - 1].isGroupLast = true
            if (i + 1 < options.size) options[i + 1].isGroupFirst = true
        }
    }
    options.last().isGroupLast = true
    return options
}
