/*
 * Restores the saved language into remoteLanguage and, when a local language is already chosen,
 * sends the language pair to the voice client.
 */
package app.renrizo

import app.util.findByLangName
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.base.app.BaseApplication
import unnamed.getPrefValue

suspend fun ZalvoNiaLanguageSetup(
    zalvoNiaActivityViewModel: ZalvoNiaActivityViewModel
) {
    // The saved zalvoNiaLocalLangs value fills remoteLanguage, which is set even when no config
    // is sent below.
    val remoteModel = findByLangName(BaseApplication.getPrefValue("zalvoNiaLocalLangs", "") as String)
    zalvoNiaActivityViewModel.remoteLanguage.postValue(remoteModel)
    if (zalvoNiaActivityViewModel.transType == ZalvoNiaType.TYPE_FREE_TALK) {
        zalvoNiaActivityViewModel.localLanguage.value?.name
    }

    val localLanguageName = zalvoNiaActivityViewModel.localLanguage.value?.name

    if (!localLanguageName.isNullOrEmpty()) {
        // The keys are crossed: the restored model fills localLanguage and the current local name
        // fills remoteLanguage. remoteModel is used directly because postValue is asynchronous and
        // the LiveData may not hold it yet.
        val configMap = mapOf(
            Pair("localLanguage", remoteModel.name),
            Pair("remoteLanguage", localLanguageName),
            Pair("localTtsSwitch", if (zalvoNiaActivityViewModel.isRemoteMuted.not()) 1 else 0),
            Pair("remoteTtsSwitch", if (zalvoNiaActivityViewModel.isRemoteMuted.not()) 1 else 0)
        )
        zalvoNiaActivityViewModel.voiceClient.changeConfig(configMap)
    }
}
