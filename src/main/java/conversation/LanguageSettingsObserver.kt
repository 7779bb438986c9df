/*
 * Throttles language-setting changes and applies each changed entry to the call view model and
 * fragment. Every call casts the untyped values: target to a Ref.LongRef holding the last handled
 * time, holder to CallAiViewModel, extra to CallAiFragment. Languages are reread from the data
 * store, not taken from the map.
 */
package conversation

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.common.base.app.BaseApplication
import kotlin.jvm.internal.Ref
import app.util.getDisplayName
import app.util.getPreference
import app.util.getDataStore2

/**
 * Language settings changes seen by the AI call panel: stores the new languages on the call
 * record and refreshes (and restarts) speech translation; batches within 500 ms are ignored
 * (kind 3 of the shrinker-merged app.callbacks2.CallbackDispatcher, moved here).
 */
class LanguageSettingsObserver(
    @JvmField val target: Any?,
    @JvmField val holder: Any?,
    @JvmField val extra: Any?,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        onSettingsChanged(o as Map<*, *>)
    }

    fun onSettingsChanged(changed: Map<*, *>) {
                val now = System.currentTimeMillis()
                // Changes arriving within 500 ms of the last handled batch are ignored.
                if (now - (target as Ref.LongRef).element < 500L) return
                target.element = System.currentTimeMillis()
                val callAiVm = holder as CallAiViewModel
                val controller = extra as CallAiFragment
                for (entry in changed.entries) {
                    // The auto-translation entry posts its own value (a null value throws) and
                    // refreshes at once; the continue below then skips the restart step for it.
                    if (entry.key == "AUTO_TRANS_NAME_2") {
                        callAiVm.callInfo.tranLastLang = getDataStore2(BaseApplication.instance).getPreference("AUTO_TRANS_NAME_2", "OFF") as String?
                        callAiVm.transMode.postValue(entry.value!!.toString())
                        controller.refreshLanguage()
                    } else if (entry.key == "TRANS_LAN_NAME_2") {
                        // The posted display name comes from the stored auto-translation setting,
                        // "OFF" when none is saved, not from this entry's value.
                        callAiVm.callInfo.remoteLastLang = getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "") as String?
                        callAiVm.transMode.postValue(
                            getDisplayName(getDataStore2(BaseApplication.instance).getPreference("AUTO_TRANS_NAME_2", "OFF") as String?, false)
                        )
                        callAiVm.autoTransLang = getDataStore2(BaseApplication.instance).getPreference(
                            "AUTO_TRANS_NAME_2", "OFF"
                        ) as String
                    } else if (entry.key == "TRANS_LOCAL_LAN_NAME_2") {
                        callAiVm.callInfo.localLastLang = getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String?
                    }
                    // Only the two language keys go on; other keys are passed over. A map holding
                    // both refreshes, and may restart, twice.
                    if (entry.key != "TRANS_LAN_NAME_2" && entry.key != "TRANS_LOCAL_LAN_NAME_2") {
                        continue
                    }
                    controller.refreshLanguage()
                    // A restart happens only while speech translation is open on the call record.
                    if (callAiVm.callInfo.isOPenSpeechTranslation()) {
                        controller.restartSpeechTranslation()
                    }
                }
    }
}
