/*
 * Applies a language pair chosen by the user. It saves and publishes only the side whose name
 * differs from the name captured at construction. When at least one side changed, it re-extracts
 * the preview bitmap and deletes the wav files that listWavFiles returns for the app cache
 * directory. When neither side changed, it does nothing.
 */
package app.calsato

import app.util.AUTO_DETECT
import ai.braw.aichat.ui.photo_trans.CalsaToActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import app.util.deleteFiles
import app.util.getDataStore
import app.util.putPreference

class LanguageSelectAction(
    private val oldRightLanName: String,
    private val activity: CalsaToActivity,
    private val oldLeftLanName: String
) : (TransLanModel, TransLanModel) -> Unit {
    override fun invoke(rightLanName: TransLanModel, leftLanName: TransLanModel) {
        val rightChanged = rightLanName.name != oldRightLanName
        if (rightChanged) {
            BaseApplication.instance.getDataStore().putPreference("zalvoNiaLocalLangs", rightLanName.name)
            activity.mViewModel.targetLang.value = rightLanName
        }
        if (leftLanName.name != oldLeftLanName) {
            // Auto-detect is published to the view model but is not saved as the remembered source
            // language.
            if (leftLanName != AUTO_DETECT) {
                BaseApplication.instance.getDataStore().putPreference("zalvoNiaRemoteLangs", leftLanName.name)
            }
            activity.mViewModel.sourceLang.value = leftLanName
        } else if (!rightChanged) {
            return
        }
        activity.extractPreviewBitmap()
        activity.mViewModel.listWavFiles(BaseApplication.instance.cacheDir).deleteFiles()
    }
}
