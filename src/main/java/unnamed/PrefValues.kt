package unnamed

import ai.braw.common.base.app.BaseApplication
import app.util.getPreference
import app.util.getStore

/**
 * Reads [key] from the application's preference store, [default] when it is unset; the same read
 * as CommonUtilsKt.getPrefValue, written `BaseApplication.getPrefValue(key, default)` in Kotlin.
 */
fun BaseApplication.Companion.getPrefValue(key: String, default: Any?): Any? =
    getStore(getInstance()).getPreference(key, default)
