package unnamed

import ai.braw.common.base.app.BaseApplication

/** getPrefValue in its Java call form (companion first), as SettingNavigator writes it: the extension getPrefValue. */
fun getPrefValue(companion: BaseApplication.Companion, key: String, default: Any?): Any? = companion.getPrefValue(key, default)
