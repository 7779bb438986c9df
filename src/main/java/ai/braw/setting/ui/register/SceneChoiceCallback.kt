/*
 * Turns a scene list position into a stored client type and moves the guide on. Position 0 stores
 * 5, 1 stores 7 and 2 stores 6 under "showclienttypt", then goNext(true) runs.
 * SceneChoiceClickListener reads that value later, where 5, 7 and 6 mean daily, travel and
 * customer. Any other position stores nothing and does not advance.
 */
package ai.braw.setting.ui.register

import ai.braw.common.base.app.BaseApplication
import app.util.getConfigStore
import app.util.putPreference

/**
 * The scene list of ScenesSelectActivity: stores the chosen client type, then moves on.
 * Un-merged from app.callbacks.SwitchCallback (caseIndex 17, through onIntValue).
 */
class SceneChoiceCallback(val receiver: ScenesSelectActivity) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // A null or non-numeric value throws here instead of being ignored.
        val i = (o as Number).toInt()
        when (i) {
            0 -> {
                (receiver as ScenesSelectActivity).apply {
                    getConfigStore(BaseApplication.instance).putPreference("showclienttypt", 5)
                    goNext(true)
                }
            }

            1 -> {
                (receiver as ScenesSelectActivity).apply {
                    getConfigStore(BaseApplication.instance).putPreference("showclienttypt", 7)
                    goNext(true)
                }
            }

            2 -> {
                (receiver as ScenesSelectActivity).apply {
                    getConfigStore(BaseApplication.instance).putPreference("showclienttypt", 6)
                    goNext(true)
                }
            }
        }
        return Unit
    }
}
