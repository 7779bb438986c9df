package country

import android.content.Context
import assets.AssetUtils

/** The current locale's country-name map (short code -> localised name) as JSON text, or null (AssetUtils.parseLanScript). */
fun readCountryNamesJson(context: Context): String? = AssetUtils.parseLanScript(context)
