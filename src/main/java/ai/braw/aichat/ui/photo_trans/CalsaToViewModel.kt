/*
 * Backs the photo translation screen by holding the recognized-text model, the compressed photo,
 * the language choices and the TTS voice ids, and by exposing screen state as LiveData. loadData
 * sets the source language to auto-detect and the target to the model matching the stored locale.
 * prepareTts resolves the two voice ids either from a stored map or through a server lookup. The
 * companion helpers take the view model as an argument and write its fields: compressBitmap fills
 * imageStream and imageFileName, and setTransText updates one detected line. setTransText then
 * redraws that line only while layoutRef still points to a live FrameLayout.
 */
package ai.braw.aichat.ui.photo_trans

import app.calsato.TtsTimbreLoader
import app.calsato.SubmitCalsaToFeedback
import app.calsato.TransResultUploadCoroutine
import app.util.toLangCode
import app.util.findModel
import app.util.AUTO_DETECT
import app.util.ALL_MODELS
import unnamed.load

import ai.braw.aichat.model.CalsaToModelV2
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CalsaToResultUploadReq
import ai.braw.common.model.TransLanModel
import app.analytics.EventRouter
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Job
import app.network3.ApiService
import app.network3.HttpRequestHelper
import okhttp3.Call
import app.calsato.NoOpIndexedCallback
import app.calsato.NoOpNumberStringCallback
import app.calsato.NoOpStringCallback
import app.calsato.ResumeCallback
import app.calsato.TextMaskRunnable
import app.s3upload.S3Manager
import app.s3upload.ThumbUploadFailureCallback
import app.s3upload.ThumbUploadSuccessCallback
import app.info.IAiCall
import app.s3transfer.TransferListener
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference

class CalsaToViewModel(val commonService: ApiService) : BaseViewModel() {
    val TAG = "CalsaToViewModel"

    var calsaToModel: CalsaToModelV2? = null
    /**
     * Filled by compressBitmap with the encoded photo bytes.
     */
    var imageStream: ByteArrayOutputStream? = null
    /**
     * Set together with imageStream, as the user id, the current time in milliseconds and an
     * extension matching the encoder.
     */
    var imageFileName: String? = null
    var contextRef: WeakReference<FrameLayout>? = null
    /**
     * Read by setTransText to post the redraw. A weak reference does not keep the layout alive, so
     * a cleared reference skips the redraw.
     */
    var layoutRef: WeakReference<FrameLayout>? = null
    var uploadReq: CalsaToResultUploadReq? = null
    var viewRef: WeakReference<TextView?>? = null
    var uploadCall: Call? = null
    var uploadJob: Job? = null

    val sourceLang = MutableLiveData(TransLanModel())
    val targetLang = MutableLiveData(TransLanModel())
    val oriText = MutableLiveData("")
    val transResult = MutableLiveData<Any?>(null)

    val isOriPlaying = MutableLiveData(false)
    val isTransPlaying = MutableLiveData(false)

    /**
     * Voice ids for the two languages, written only on the stored-map path of prepareTts.
     */
    var oriLangTts = ""
    var transLangTts = ""

    val aiCall: IAiCall = load(IAiCall::class.java)
    val ttsState = MutableLiveData<List<java.io.File>>()
    val ttsEvent = MutableLiveData<String>()

    /**
     * Voice ids come from the stored map only when it has entries for both languages. Otherwise
     * the server's timbre list is asked (TtsTimbreLoader), which runs the callback. Loading is shown
     * only on the remote path.
     */
    fun prepareTts(oriTextLanguageLang: String, transTextLanguageLang: String, callback: (Triple<Boolean, String, String>) -> Unit, showLoading: Boolean) {
        val oriLangCode = oriTextLanguageLang.toTransLanguageCode()
        val transLangCode = transTextLanguageLang.toTransLanguageCode()
        val listMap: HashMap<String, String> =
            getPreference(BaseApplication.instance.getDataStore2(), TRANS_TIMBER_LIST_STR, HashMap<String, String>())
        // An empty stored map takes the same remote path as a map that lacks one of the languages.
        if (listMap.isEmpty()) {
            if (showLoading) this.showLoading.postValue(true)
            viewModelScope.launch {
                TtsTimbreLoader(this@CalsaToViewModel,
                    oriLangCode,
                    transLangCode,
                callback).load()
            }
        } else {
            // Lookups use the resolved codes. For example, "zh-Hans" is looked up as "zh-CN", and
            // a code matching no model is looked up as "other".
            oriLangTts = listMap[oriLangCode] ?: ""
            transLangTts = listMap[transLangCode] ?: ""
            if (oriLangTts.isEmpty() || transLangTts.isEmpty()) {
                if (showLoading) this.showLoading.postValue(true)
                viewModelScope.launch {
                    TtsTimbreLoader(this@CalsaToViewModel,
                        oriLangCode,
                        transLangCode,
                    callback).load()
                }
            } else {
                callback(Triple(true, oriLangTts, transLangTts))
            }
        }
    }

    /**
     * postValue delivers asynchronously, so observers see these values on a later main-thread
     * pass, not at return.
     */
    override fun loadData(bundle: Bundle?) {

        val lang = findModel(
            toLangCode(
                getPreference(BaseApplication.instance.getDataStore2(), "zalvoNiaLocalLangs", "")
            ),
            false
        )
        sourceLang.postValue(AUTO_DETECT)
        // The target is left unchanged when no model matches the stored locale string.
        lang?.let { targetLang.postValue(it) }

        // All three callbacks do nothing, so the response to this empty-body request is ignored.
        HttpRequestHelper.postJson(
            "/phone/ai/trans/photo/stream",
            "",
            NoOpNumberStringCallback,
            NoOpStringCallback,
            NoOpIndexedCallback
        )
    }

    /** Uploads the compressed result photo and reports the result with its URL. */
    suspend fun uploadTranslateResult() {
        TransResultUploadCoroutine(this).upload()
    }

    /** Sends the user's feedback on the last result (the feedback view's choice). */
    suspend fun submitFeedback(result: Any?) {
        SubmitCalsaToFeedback(result.toString(), this).submit()
    }

    /**
     * Instance forwarders to the companion functions of the same name.
     */
    fun hashToBase36(string: String): String = Companion.hashToBase36(string)

    fun listWavFiles(file: File): List<String> = Companion.listWavFiles(file)

    companion object {
        private const val TRANS_TIMBER_LIST_STR = "photo_trans_tts_timber_map"
        fun setTransText(model: CalsaToViewModel, index: Int?, transText: String?) {
            // The method returns without a change when there are no detected lines, when index is
            // null, or when no line has that index. A null transText is stored as an empty string.
            if (model.calsaToModel?.detectedTextLines.isNullOrEmpty()) return
            val detectedTextLine =
                if ((index == null)) null else model.calsaToModel?.detectedTextLines?.find { it.index == index }
            if (detectedTextLine == null) return


            detectedTextLine.transText = transText ?: ""

            val fl = model.layoutRef?.get() ?: return
            fl.post(
                TextMaskRunnable(detectedTextLine, fl, model, 0)
            )
        }

        suspend fun uploadToS3(
            model: CalsaToViewModel, key: String, inputStream: ByteArrayInputStream
        ): Any? = suspendCancellableCoroutine<Any?> { cont ->
            val context = BaseApplication.instance
            // The callback resumes cont when the transfer listener reports success or failure, and
            // the result of the suspend call is whatever is resumed with.
            val resultCallback = ResumeCallback(cont, true)
            Logger2.log("S3Manager", "uploadToS3 key=$key")
            // The client is created lazily on the first upload.
            if (S3Manager.transferManager == null) {
                S3Manager.initClient()
            }
            val observer: TransferObserver? =
                S3Manager.transferManager?.getTransferUtility(context)?.upload(key, inputStream)
            observer?.setTransferListener(
                TransferListener(
                    observer,
                    ThumbUploadFailureCallback(1, resultCallback),
                    ThumbUploadSuccessCallback(key, resultCallback, 1)
                )
            )
        }

        fun compressBitmap(
            model: CalsaToViewModel, imageBitmap: Bitmap
        ) {
            val bitmapBytes = ByteArrayOutputStream()
            // WEBP_LOSSY exists only from API 30 (R), so older devices fall back to JPEG. Both
            // paths use quality 60.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                imageBitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 60, bitmapBytes)
                model.imageFileName =
                    "${BaseApplication.instance.userId}_${System.currentTimeMillis()}.webp"
            } else {
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bitmapBytes)
                model.imageFileName =
                    "${BaseApplication.instance.userId}_${System.currentTimeMillis()}.jpg"
            }
            model.imageStream = bitmapBytes
        }

        // Full tags are kept as they are; bare codes are resolved through the known language models.
        private fun String.toTransLanguageCode(): String {
            // A tag that already contains a dash is kept, except that "zh-Hans" becomes "zh-CN".
            // The AUTO_DETECT name is sent to the lookup even if it contains a dash.
            if (contains("-") && this != AUTO_DETECT.name)
                return if (this == "zh-Hans") "zh-CN" else this
            // A bare code like "en" maps to the first model name whose part before the first dash
            // equals it.
            return ALL_MODELS.find { it.name.split("-").first() == this }?.name
                ?: "other"
        }

        fun listWavFiles(file: File): List<String> {
            // listFiles returns null when the path is not a readable directory, and that case
            // gives an empty list. The suffix check is case-sensitive and needs no dot before
            // "wav".
            val files = (file.listFiles() ?: return emptyList())
                .filter { it.isFile }
                .filter { it.absolutePath.endsWith("wav") }
                .map { it.absolutePath }
            return files
        }

        @JvmStatic
        fun trackLocalTransExport(action: String, from: String) {
            EventRouter.instance.trackSimpleEvent(
                "local_trans_export",
                mapOf("action" to action, "from" to from))
        }

        fun hashToBase36(string: String): String {
            // The mask turns the signed hash into an unsigned value. For example, a hash of 97
            // gives "2p", and a hash of -1 becomes 4294967295, which gives "1z141z3".
            val int = string.hashCode().toLong() and 0xFFFFFFFFL
            return java.lang.Long.toString(int, 36)
        }
    }
}
