/*
 * Callback that updates TxtTransActivity according to its type. Type 0 shows the translated text,
 * type 1 maps the loading state to toggleRecordingState, and type 2 shows the detected source
 * language and stores its code on the selected record. Any other type records the selected id. p1
 * is cast to each type's expected payload, so a wrong payload throws ClassCastException.
 */
package app.txttrans

import app.util.AUTO_DETECT
import ai.braw.aichat.model.TxtLanguage
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TxtTransUiUpdater(private val activity: TxtTransActivity, private val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val translatedText = p1 as String?
                activity.toggleRecordingState(false)
                activity.mBinding.apply {
                    edTranslateText.setText(translatedText)
                    // The detail button is only made visible here, never hidden, and only when the
                    // details are closed and the text is non-empty.
                    if (!activity.isDetailShown && !translatedText.isNullOrEmpty())
                        ivShowDetail.visibility = View.VISIBLE
                }

            }
            1 -> {
                val isLoading = p1 as Boolean
                if (isLoading) {
                    activity.toggleRecordingState(true)
                } else {
                    activity.toggleRecordingState(false)
                }

            }
            2 -> {
                val it = p1 as TxtLanguage?
                activity.mBinding.apply {
                    pbDetectLoading.visibility = View.GONE
                    // A null language shows the English string resource.
                    tvTopLangFrom.text = it?.name ?: activity.getString(R.string.english)
                }
                val langCode = it?.code
                // The database update runs on the IO dispatcher, and only after the last branch
                // has set selectedId. A null code is stored as an empty string.
                activity.selectedId?.let { id ->
                    val viewModel = activity.mViewModel
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        updateSourceLangCoroutine(viewModel, id.toLong(), langCode ?: "")
                    }
                }
            }
            else -> {
                // Any Number payload is accepted and widened to Long.
                activity.selectedId = (p1 as Number).toLong()
                if (activity.mViewModel.sourceLanguage == AUTO_DETECT) {
                }

            }
        }

    }
}
