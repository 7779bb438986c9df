/*
 * Starts a streaming photo translation as a coroutine body. It works out the scale and centring
 * offsets that place the bitmap in the view, has the view model compress the bitmap into
 * imageStream, then posts the image as Base64 JSON with a new transaction id. Stream data goes to
 * CalsaToStreamHandler along with the ratio, offsets, start time and scope, while errors and
 * completion go to PhotoTransErrorCallback and OnTransFinishedHandler. The call and the upload
 * request are kept on the view model.
 */
package app.calsato

import app.util.toLangCode
import app.util.AUTO_DETECT
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import ai.braw.common.model.CalsaToReq
import ai.braw.common.model.CalsaToResultUploadReq
import android.graphics.Bitmap
import app.callbacks2.PhotoTransErrorCallback
import app.network3.HttpRequestHelper
import app.util.GsonUtils
import app.util.getStringRes
import app.util.logError
import app.util.logInfo
import com.aiphone.secondphonenumber.R
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Being a suspend (CoroutineScope) -> Unit, an instance can be passed straight to a coroutine
 * builder, and invoke forwards that scope to send.
 */
class CalsaToSendCoroutine(
    private val viewModel: CalsaToViewModel,
    private val viewWidth: Int,
    private val bitmap: Bitmap,
    private val viewHeight: Int,
    private val isCanceled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = send(p1)

    suspend fun send(coroutineScope: CoroutineScope) {
        val TAG = viewModel.TAG
        viewModel.isTransPlaying.postValue(false)
        // The smaller per-axis factor is used, so the whole bitmap fits. Example: a 1080x1920 view
        // and a 540x1080 bitmap give 2.0 and about 1.78, so ratio is about 1.78 and offsetX is
        // (1080 - 960) / 2 = 60.
        val imgRatio = viewWidth.toFloat() / bitmap.width.toFloat()
        val viewRatio = viewHeight.toFloat() / bitmap.height.toFloat()
        var ratio = 1f
        var offsetX = 0
        var offsetY = 0
        // Fit the bitmap into the view and centre it along the axis with spare room
        if (imgRatio > viewRatio) {
            ratio = viewRatio
            offsetX = ((viewWidth - bitmap.width * ratio) / 2).roundToInt()
        } else {
            ratio = imgRatio
            offsetY = ((viewHeight - bitmap.height * ratio) / 2).roundToInt()
        }
        CalsaToViewModel.compressBitmap(viewModel, bitmap)
        // If the view model has no image stream after compression, the method returns without
        // sending anything.
        val imageStream = viewModel.imageStream ?: return
        // The cancel flag is fixed when the object is built, so it is checked only once, after
        // compression.
        if (isCanceled) return


        try {
            val imageBytes: ByteArray = imageStream.toByteArray()
            val id =
                UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
            // The request is stored on the view model before sending, because its transactionId is
            // read back below and the result upload later reads the same object.
            viewModel.uploadReq = CalsaToResultUploadReq(
                id,
                "",
                0L,
                0L,
                0L,
                0L
            )
            // For auto-detect, an empty source code is sent in place of a language code.
            val srcLang =
                if (  viewModel.sourceLang.value?.name
                    == AUTO_DETECT.name) "" else toLangCode(
                                viewModel.sourceLang.value?.name.toString()
                    )

            val req = CalsaToReq(
                Base64.getEncoder().encodeToString(imageBytes),
                viewModel.imageFileName.toString(),
                viewModel.uploadReq!!.transactionId,
                viewModel.targetLang.value?.name.toString(),
                srcLang
            )
            "uploadImage id:${viewModel.uploadReq!!.transactionId.toString(10)} photoName :${req.photoName} new size： ${bitmap.width} ${bitmap.height} file size: ${imageBytes.size / 1000}kb base64 size: ${req.photoBase64.toByteArray().size / 1000}kb".logInfo(TAG)
            // These values are copied into the handler, so any changes the handler makes to them
            // are not seen here.
            var countStart = true
            val countFinishFlag = true
            val startT = System.currentTimeMillis()
            "calsaTo start time: $startT".logInfo(TAG)
            var oriResultArray = ""
            var timberChanged = false

            viewModel.uploadCall = HttpRequestHelper.postJson(
                "/phone/ai/trans/photo/stream",
                GsonUtils.toJson(req) ?: "",
                CalsaToStreamHandler(
                    viewModel,
                    oriResultArray,
                    countStart,
                    startT,
                    countFinishFlag,
                    coroutineScope,
                    ratio,
                    offsetY,
                    offsetX,
                    timberChanged
                ),
                PhotoTransErrorCallback(viewModel),
                OnTransFinishedHandler(viewModel, startT)
            )
        } catch (e: Exception) {
            if (viewModel.oriText.value.isNullOrEmpty()
            ) {
                // Text that is already present and non-empty is kept. The fail message only fills
                // an empty or unset value.
                viewModel.oriText.postValue(R.string.photo_trans_fail.getStringRes())
            }
            "requestCalsaTo exception: $e".logError(TAG)
        }
    }
}
