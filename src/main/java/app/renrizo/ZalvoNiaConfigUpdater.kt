/*
 * Reads the saved "zalvoNiaRemoteLangs" name, resolves it to a language and posts it as the view
 * model's localLanguage. If the view model already has a remote language name, it sends
 * changeConfig with the two names swapped between the localLanguage and remoteLanguage keys.
 */
package app.renrizo

import app.util.findByLangName
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.base.app.BaseApplication
import unnamed.getPrefValue

class ZalvoNiaConfigUpdater(
    private val viewModel: ZalvoNiaActivityViewModel
) {

    suspend fun updateConfig() {
        // When nothing is stored, the default is an empty string, and the cast requires the stored
        // value to be a String.
        val localLanName = BaseApplication.getPrefValue(
            "zalvoNiaRemoteLangs", ""
        ) as String
        val localLan = findByLangName(localLanName)
        // postValue is asynchronous, so the config below uses localLan directly rather than
        // reading it back.
        viewModel.localLanguage.postValue(localLan)
        if (viewModel.transType == ZalvoNiaType.TYPE_FREE_TALK) {
            viewModel.remoteLanguage.value?.name
        }
        val remoteLanName = viewModel.remoteLanguage.value?.name
        // A null or empty remote name skips the config change entirely.
        if (!remoteLanName.isNullOrEmpty()) {
            // Both switches follow isRemoteMuted: they are 1 when unmuted and 0 when muted.
            val localTtsSwitch = if (!viewModel.isRemoteMuted) 1 else 0
            val remoteTtsSwitch = if (!viewModel.isRemoteMuted) 1 else 0
            val params = listOf(
                "localLanguage" to (remoteLanName),
                "remoteLanguage" to (localLan.name),
                "localTtsSwitch" to (localTtsSwitch),
                "remoteTtsSwitch" to (remoteTtsSwitch)
            )
            val map = params.toMap()
            viewModel.voiceClient.changeConfig(map)
        }
    }
}
