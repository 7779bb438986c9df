/*
 * Swaps the view model's local and remote languages, sends a config change through the voice
 * client with both TTS switches set to 1, and clears isInitialized.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel

class ChangeLanguageCoroutine(
    private val viewModel: ZalvoNiaActivityViewModel
) {

    suspend fun changeLanguages() {
        val oldLocalLanguage = viewModel.localLanguage.value
        val oldRemoteLanguage = viewModel.remoteLanguage.value
        // Swap the local and remote languages
        viewModel.localLanguage.value = oldRemoteLanguage!!
        viewModel.remoteLanguage.value = oldLocalLanguage!!
        // The map is built from the values read before the swap.
        val trans = mapOf(
            Pair(
                "localLanguage",
                oldLocalLanguage.name
            ), Pair("remoteLanguage", oldRemoteLanguage.name),
            Pair("localTtsSwitch", 1), Pair("remoteTtsSwitch", 1)
        )
        viewModel.voiceClient.changeConfig(trans, 0)
        viewModel.isInitialized = false
    }
}
