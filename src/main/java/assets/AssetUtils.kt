package assets

import android.content.Context
import app.util.LanguageHelper

/**
 * Reads text files from the app's assets (country lists of the contact and country code pickers).
 * A missing or unreadable file gives null.
 */
object AssetUtils {

    @JvmStatic
    fun readAsset(context: Context, fileName: String): String? = try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun readAssetText(context: Context, fileName: String): String? = readAsset(context, fileName)

    /**
     * The country names of the app's current language: country_name_<language>.json, a map of
     * short country code to localised name; null when the language has none.
     */
    @JvmStatic
    fun parseLanScript(context: Context): String? =
        readAsset(context, "country_name_" + LanguageHelper.getLanguageCode(context) + ".json")
}
