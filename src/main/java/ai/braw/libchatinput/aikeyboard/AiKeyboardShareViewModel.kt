/*
 * Holds the shared state of the AI keyboard and streams an AI reply for currentSMSStreamReq.
 * loadAiContent posts the request through StreamApi and appends each delta to streamBuffer,
 * publishing the running text in responseText. When the stream ends, loading is cleared and the
 * reply is copied into displayText. sortByPinned moves prompts whose code is stored in preferences
 * to the front.
 */
package ai.braw.libchatinput.aikeyboard

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.libchatinput.aikeyboard.common.model.PromptData
import ai.braw.libchatinput.remote.model.SMSStreamReq
import ai.braw.libchatinput.remote.model.toJson

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import keyboard.AiKeyboardService

import kotlinx.coroutines.launch

import logging.AppLogger

import storage.SpUtils

import stream.StreamApi

class AiKeyboardShareViewModel(
    val aiKeyboardService: AiKeyboardService
) : BaseViewModel() {

    // ─── Shared state ───────────────────────────────────────────────────────
    val displayText = MutableLiveData("")
    val sendEnabled = MutableLiveData(false)
    var mode = "Write"
    val aiContents = MutableLiveData<List<PromptData>?>()

    val loadingState= MutableLiveData<String?>()
    val errorText = MutableLiveData<String?>()
    var lastInput: String = ""
    val hintText=MutableLiveData<String?>()

    companion object {
        fun sortByPinned(
            viewModel: AiKeyboardShareViewModel,
            originalList: List<PromptData>
        ): List<PromptData> {


            // Pinned codes are kept as one comma-separated string. The default "" splits to a
            // single empty entry, which the filter drops, so nothing is pinned.
            val contentJson = SpUtils.get(SpUtils.getSp(BaseApplication.getInstance()), "PinnedAiCodes", "") as String
            val pinnedTopicIds =
                contentJson.split(",")
                    .filter { it.isNotEmpty() }

            // true sorts above false and the sort is stable, so each group keeps its input order.
            // For example, stored "b,c" with codes a,b,c,d gives b,c,a,d.
            return originalList.sortedByDescending { aiContent ->
                // Pinned items get higher priority (true sorts before false)
                val isPinned: Boolean = pinnedTopicIds.contains(aiContent.aiCode)
                isPinned
            }
        }
    }


    // ─── Streaming state ─────────────────────────────────────────────────────
    lateinit var currentSMSStreamReq: SMSStreamReq

    val streamBuffer = StringBuilder()
    val responseText = MutableLiveData("")
    val loading = MutableLiveData(false)
    /**
     * Each loadAiContent call increments this. A callback acts only while its captured value is
     * still current, so output that arrives late from request 1 is ignored once request 2 starts.
     */
    private var streamGeneration = 0


    fun loadAiContent() {

        // currentSMSStreamReq must be assigned before this call, because reading the unset
        // lateinit property throws.
        AppLogger.log("AiChat.AiKeyboardShareViewModel", "loadAiContent currentSMSStreamReq=$currentSMSStreamReq")

        responseText.value = ""
        streamBuffer.setLength(0)
        loading.value = true
        val generation = ++streamGeneration
        StreamApi.request("/phone/ai/sms/v1/stream", currentSMSStreamReq.toJson(),
            { if (generation == streamGeneration) onDeltaReceived(it) },
            { if (generation == streamGeneration) errorText.value = it },
            { if (generation == streamGeneration) onStreamFinished() })


    }

    private fun onDeltaReceived(delta: String) {
        streamBuffer.append(delta)
        responseText.value = streamBuffer.toString()
    }

    private fun onStreamFinished() {
        loading.value = false
        updateSendEnabled()
    }

    /**
     * Send stays disabled when the stream produced no delta, because the reply is then empty.
     */
    fun updateSendEnabled() {
        displayText.value = responseText.value
        sendEnabled.value = !responseText.value.isNullOrEmpty()
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────
    override fun loadData(bundle: Bundle?) {



        viewModelScope.launch {
        }
    }

}
