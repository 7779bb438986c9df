/*
 * Routes several photo-translation screen events through one function object, with the kind fixed
 * at construction choosing the behaviour. Kind 0 stops the camera, and kinds 1 and 2 set a
 * language label. Kind 3 prepares speech for a tapped text line and opens a single-result dialog.
 * Kind 4 shows a non-empty message and stops the camera, and any other kind submits the value as
 * feedback. The untyped argument is cast according to kind, so an argument of the wrong type fails
 * the cast.
 */
package app.calsato

import ai.braw.aichat.model.DetectedTextLine
import ai.braw.aichat.model.TransResult
import ai.braw.aichat.ui.photo_trans.CalsaToActivity
import ai.braw.common.model.TransLanModel
import android.view.View
import app.logging2.Logger2
import app.util.getStringRes
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class CalsaToCallback(
    private val activity: CalsaToActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Kinds 1 and 2 both call updateLanguageLabel, which branches on kind again to pick the view.
     * Kind 4 and all other kinds reach the private String overload, which also branches on kind
     * again. Kind 0 ignores its argument.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.stopCamera()
            1 -> updateLanguageLabel(value as TransLanModel)
            2 -> updateLanguageLabel(value as TransLanModel)
            3 -> {
                // The cast allows null, and a null line is ignored.
                val line = value as DetectedTextLine?
                if (line != null) {
                    Logger2.debug(CalsaToActivity.getLogTag(), "click line： $line")
                    val srcLang = activity.mViewModel.sourceLang.getValue()?.name
                    val tgtLang = activity.mViewModel.targetLang.getValue()?.name
                    // Both names must be non-empty. Otherwise only the current names are logged
                    // and no dialog appears.
                    if (!srcLang.isNullOrEmpty() && !tgtLang.isNullOrEmpty()) {
                        val result = TransResult(
                            line.text, srcLang, line.transText, tgtLang
                        )
                        // Speech is prepared before the dialog is shown. The callback passes each
                        // loading change for this result back to the activity.
                        activity.mViewModel.prepareTts(
                            result.oriTextLang,
                            result.transTextLang,
                            { speaking -> activity.updateSingleResultLoading(result, speaking) },
                            false
                        )
                        CalsaToSingleResultDialog(activity, activity.mViewModel, result).show()
                    } else {
                        Logger2.debug(CalsaToActivity.getLogTag(), "ocrLanguage = ${activity.mViewModel.sourceLang.getValue()?.name}, transLanguage = ${activity.mViewModel.targetLang.getValue()?.name}")
                    }
                }
            }
            4 -> invoke(value as String)
            else -> invoke(value as String)
        }
    }

    private fun invoke(value: String) {
        when (kind) {
            4 -> {
                val message = value
                // An empty message changes nothing, and the camera keeps running.
                if (message.length > 0) {
                    // Menu and action buttons are dimmed to half opacity while the bottom label
                    // shows the message.
                    activity.mBinding.ivMenuLeft.alpha = 0.5f
                    activity.mBinding.ivAction.alpha = 0.5f
                    activity.mBinding.tvBottomLabel.visibility = View.VISIBLE
                    activity.mBinding.tvBottomLabel.text = message
                    activity.stopCamera()
                }
            }
            else -> {
                val result = value
                Logger2.debug(CalsaToActivity.getLogTag(), "feedback result = $result")
                val viewModel = activity.mViewModel
                // The submission runs in the view model's scope, so this returns at once and the
                // work is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.submitFeedback(result) }
            }
        }
    }

    private fun updateLanguageLabel(lang: TransLanModel) {
        when (kind) {
            // Kind 1 writes to tvHint, and every other kind reaching here writes to tvFeedback.
            // Both use the localized string for the language.
            1 -> activity.mBinding.tvHint.text = getStringRes(lang.i18nName)
            else -> activity.mBinding.tvFeedback.text = getStringRes(lang.i18nName)
        }
    }
}
