package translation

import ai.braw.aicall.model.TranslateResItem
import ai.braw.common.model.TranslateReqItem
import api.CallAiService

/**
 * Translates [textList] into [toLang] with the translator endpoint of [service]; the key and region
 * are the ones of the KMS resources. One result per item, in the order of [textList]. A null
 * [fromLang] lets the service detect the source language.
 */
suspend fun translateItems(
    service: CallAiService,
    toLang: String,
    apiKey: String,
    region: String,
    textList: List<TranslateReqItem>,
    fromLang: String? = null
): List<TranslateResItem> = service.translate(toLang, fromLang, apiKey, region, textList)
