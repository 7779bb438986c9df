/*
 * Response model for text recognition: the detected lines, image metadata, model names, error
 * details and two cost times.
 */
package ai.braw.aichat.model

import androidx.annotation.Keep

@Keep
data class CalsaToModelV2(
    // 最原始的时间
    val byteCostTime: Int,
    // 错误信息
    val errorMsg: ErrorMsg? = null,
    //ori 翻译内容
    val detectedTextLines: List<DetectedTextLine>,
    //原始图片描述
    val imageMetadata: ImageMetadata,

    val modelVersion: String,
    val ocrModel: String,
    // 内部的ocr识别时间
    val ocrCostTime: Int
)
