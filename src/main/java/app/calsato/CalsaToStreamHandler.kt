/*
 * Parses a streamed photo-translation reply one chunk at a time. Each chunk is appended to a
 * buffer, and bracketed markers are consumed in three phases. First a "[[...]]" marker ends the
 * upload phase. Next, while OCR is pending, a "[[[json]]]" block is decoded into the model;
 * failures are reported and the request cancelled, and a mask runnable is posted for each detected
 * line. After that, "[[id||text]]" markers fill in translated lines. The buffer, phase flags and
 * thresholds sit in Ref holders, so the state persists between calls.
 */
package app.calsato

import ai.braw.aichat.model.CalsaToModelV2
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import ai.braw.common.base.app.BaseApplication
import android.text.TextUtils
import app.analytics.EventRouter
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import unnamed.AppFeatureBridge
import kotlin.jvm.internal.Ref

/**
 * The primary constructor keeps the Ref holders it is given, so a caller holding the same refs
 * sees the buffer and flags change.
 */
internal class CalsaToStreamHandler(
    private val viewModel: CalsaToViewModel,
    private val accumulated: Ref.ObjectRef<String>,
    private val needsTransform: Ref.BooleanRef,
    private val startTime: Long,
    private val ocrPending: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val scale: Ref.FloatRef,
    private val threshold: Ref.IntRef,
    private val threshold2: Ref.IntRef,
    private val firstTransDone: Ref.BooleanRef,
) : (Int, String) -> Unit {
    /** Starts the stream state from plain values (CalsaToSendCoroutine), each held in its own ref. */
    constructor(
        viewModel: CalsaToViewModel,
        accumulated: String,
        needsTransform: Boolean,
        startTime: Long,
        ocrPending: Boolean,
        scope: CoroutineScope,
        scale: Float,
        threshold: Int,
        threshold2: Int,
        firstTransDone: Boolean,
    ) : this(
        viewModel,
        Ref.ObjectRef<String>().apply { element = accumulated },
        Ref.BooleanRef().apply { element = needsTransform },
        startTime,
        Ref.BooleanRef().apply { element = ocrPending },
        scope,
        Ref.FloatRef().apply { element = scale },
        Ref.IntRef().apply { element = threshold },
        Ref.IntRef().apply { element = threshold2 },
        Ref.BooleanRef().apply { element = firstTransDone },
    )

    override fun invoke(p1: Int, line: String) {
        Logger2.debug(viewModel.TAG, "calsaToStream==>$line")
        accumulated.element += line
        if (needsTransform.element) {
            // The lazy match runs from the first "[[" to the nearest "]]". Only that marker is
            // removed and its content is ignored. Since "." does not match a newline, a marker
            // that spans lines is never found.
            val matchResult = Regex("\\[\\[\\s*(.*?)\\s*]]").find(accumulated.element)
            if (matchResult != null) {
                needsTransform.element = false
                val subStr = matchResult.range
                accumulated.element = accumulated.element.removeRange(subStr)
                // Upload time is the time from startTime until this marker arrives.
                viewModel.uploadReq?.uploadImageCostTime = System.currentTimeMillis() - startTime
                Logger2.info(viewModel.TAG, "upload time：  " + viewModel.uploadReq?.uploadImageCostTime)
                // The rest of the buffer may already hold the next phase.
                invoke(p1, "")
            }
        } else if (!ocrPending.element) {
            // each "[[id||text]]" chunk carries one translated line
            val linePattern = Regex("\\[\\[(.*?)\\|\\|(.*?)]]")
            // Every complete line marker in the buffer is consumed. The method returns once none
            // is left, so a partly received marker waits for the next chunk.
            while (true) {
                val lineMatcher = linePattern.find(accumulated.element) ?: return
                val subStr = lineMatcher.range
                accumulated.element = accumulated.element.removeRange(subStr)
                val idStr = lineMatcher.groups[1]?.value
                val transText = lineMatcher.groups[2]?.value
                // This runs only for the first line marker. After that, the flag stays set for the
                // life of the handler.
                if (!firstTransDone.element) {
                    viewModel.uploadReq?.transCostTime = System.currentTimeMillis() - startTime
                    Logger2.info(viewModel.TAG, "firstTransFinish time：  " + viewModel.uploadReq?.transCostTime)
                    firstTransDone.element = true
                    viewModel.isOriPlaying.postValue(true)
                    // The cost-time label is shown only for the "pn0" and "dn" flavors.
                    if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0"
                        || (BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "dn") {
                        viewModel.layoutRef?.get()?.let { view ->
                            view.post(TransCostTimeLabel(view, viewModel))
                        }
                    }
                }
                // A non-numeric id makes toInt throw. The exception is logged, and because the
                // marker was already removed, that line is dropped while the loop moves on.
                try {
                    CalsaToViewModel.setTransText(viewModel, idStr?.toInt(), transText.toString())
                } catch (e: Exception) {
                    Logger2.error(viewModel.TAG,
                        "requestCalsaTo update line exception: $idStr $transText  $e ")
                }
            }
        } else {
            // the OCR result arrives as "[[[json]]]"
            val ocrMatcher = Regex("\\[\\[\\[\\s*(.*?)\\s*]]]").find(accumulated.element)
            // OCR time is measured from startTime until the block is found. Clearing ocrPending
            // below switches later calls to the line phase.
            if (ocrMatcher != null) {
                viewModel.uploadReq?.ocrCostTime = System.currentTimeMillis() - startTime
                Logger2.info(viewModel.TAG, "ocr time：  " + viewModel.uploadReq?.ocrCostTime)
                val jsonPart = ocrMatcher.groupValues[1].trim()
                ocrPending.element = false
                // JSON that fails to parse yields a null model, which then takes the failure
                // branch.
                val model: CalsaToModelV2? = try {
                    GsonUtils.fromJson(CalsaToModelV2::class.java, jsonPart)
                } catch (e: Exception) {
                    null
                }
                // The result is stored even when it is null, replacing any earlier model.
                viewModel.calsaToModel = model
                val errorCode = model?.errorMsg?.code
                // A missing model, any non-empty error code, or an empty line list, is treated as a
                // failed translation.
                if (model == null || (errorCode != null && errorCode.length > 0)
                    || viewModel.calsaToModel?.detectedTextLines?.isEmpty() == true) {
                    // Only the "NotSupportedLanguage" code gets its own message and event reason.
                    // Every other failure is reported as "trans failed".
                    if (TextUtils.equals("NotSupportedLanguage", viewModel.calsaToModel?.errorMsg?.code)) {
                        viewModel.oriText.postValue(getStringRes(R.string.photo_trans_not_support_lang))
                        EventRouter.instance.trackSimpleEvent("local_trans_photo_result_error",
                            mapOf<String, String>("reason" to "lang support"))
                    } else {
                        EventRouter.instance.trackSimpleEvent("local_trans_photo_result_error",
                            mapOf<String, String>("reason" to "trans failed"))
                        viewModel.oriText.postValue(getStringRes(R.string.photo_trans_fail))
                    }
                    // The method does not return after this. The block is still removed, masks are
                    // still posted for any lines, and the buffer is parsed again.
                    viewModel.uploadCall?.cancel()
                    scope.cancel()
                }
                accumulated.element = accumulated.element.removeRange(ocrMatcher.range)
                // The scale and both thresholds are read once and then applied to every detected
                // line.
                val scaleVal = scale.element
                val thresh1 = threshold.element
                val thresh2 = threshold2.element
                val lines = viewModel.calsaToModel?.detectedTextLines
                if (lines != null) {
                    // Each line's points are updated before its mask runnable is posted to the
                    // context view.
                    for (textLine in lines) {
                        textLine.updatePointScan(scaleVal, thresh1, thresh2)
                        viewModel.contextRef?.get()?.let { layout ->
                            layout.post(TextMaskRunnable(textLine, layout, viewModel, 1))
                        }
                    }
                }
                // Line markers may already follow the OCR block in the buffer.
                invoke(p1, "")
            }
        }
    }
}
