/*
 * Keeps the language pair and the LiveData streams shared by both text-translation screens, and
 * runs translation requests against AiPhoneApi. Each LiveData is created lazily on first access of
 * .value. All updates use postValue, so observers receive them on the main thread. translate keeps
 * one job in translateJob and cancels the previous one before launching a new request on the IO
 * dispatcher. cancelTranslation and onCleared stop that job and post false to the loading state.
 */
package ai.braw.aichat.ui.face_trans.txt_trans

import app.util.AUTO_DETECT
import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.TransLanModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.remote.AiPhoneApi
import app.logging2.Logger2

class TxtTransViewModel(
    val chatService: AiPhoneApi,
    val faceTranslationGroupDao: FaceTranslationGroupDao
) : BaseViewModel() {

    companion object {
        private const val TAG = "TxtTransViewModel"
    }

    /**
     * Carries the output text: empty for blank input, a progress message, the service content, or
     * a fallback or failure message.
     */
    val translatedTextState = lazy { MutableLiveData<String>() }
    val loadingState = lazy { MutableLiveData<Boolean>() }
    val sourceTextState = lazy { MutableLiveData<String>() }
    val errorState = lazy { MutableLiveData<String>() }
    var translateJob: Job? = null

    /**
     * Starts as AUTO_DETECT until a screen sets a language.
     */
    var sourceLanguage: TransLanModel = AUTO_DETECT
    var targetLanguage: TransLanModel? = null

    override fun loadData(savedInstanceState: Bundle?) {
    }

    /**
     * Translates the input text using the chat service
     *
     * @param inputText The text to translate
     */
    fun translate(inputText: String) {
        // If the input text is empty, clear the translation result
        if (inputText.trim().isEmpty()) {
            // Blank input clears the result and returns before any job is cancelled or started.
            translatedTextState.value.postValue("")
            return
        }

        // Only a non-null target with an empty name stops here. A null target passes this check,
        // and the request then sends an empty target.
        if (targetLanguage?.name?.isEmpty() == true) {
            Logger2.log(TAG, "target language empty")
            return
        }

        // Cancel the previous translation job
        translateJob?.cancel()

        // Start a new translation job
        translateJob = viewModelScope.launch(Dispatchers.IO) {
            // Observers first see this progress text; it is non-empty, so it shows in the output
            // box rather than the loading view.
            translatedTextState.value.postValue("Translation in progress...")

            try {
                val result = chatService.translation(
                    origin = inputText,
                    target = targetLanguage?.name ?: "",
                    language = sourceLanguage.name,
                )

                // Process and display the translation result
                translatedTextState.value.postValue(
                    result.data?.content ?: "There's something wrong"
                )
            } catch (e: Exception) {
                Logger2.log(TAG, "${e.message}")
                // Any exception from the request is logged, and a failure message replaces the
                // result.
                translatedTextState.value.postValue("Translation failed, please try again")
            }
        }
    }

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState.value

    override fun onCleared() {
        super.onCleared()
        cancelTranslation()
    }

    fun cancelTranslation() {
        translateJob?.cancel()
        // Resets the loading state even when there was no job to cancel.
        getLoadingState().postValue(false)
    }
}
