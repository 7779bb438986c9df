/*
 * Builds a TableFaceTranslationGroup row from the input text, the translated text and both
 * language codes. It inserts the row through the view model's DAO and passes the returned id to
 * callback. Any exception from building, inserting or the callback is logged and swallowed, so on
 * failure the caller only sees that the callback did not run.
 */
package app.txttrans

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel
import app.logging2.Logger2
import java.util.UUID

suspend fun saveTranslationCoroutine(
    inputText: String,
    translatedText: String,
    sourceLang: String,
    targetLang: String,
    viewModel: TxtTransViewModel,
    callback: (Long) -> Unit
) {
    try {
        val currentTime = System.currentTimeMillis()
        // 保存翻译记录到数据库
        val groupRecord = TableFaceTranslationGroup(
            0L,
            UUID.randomUUID().mostSignificantBits,
            currentTime,
            0,
            inputText,
            1,
            1,
            inputText,
            translatedText,
            sourceLang,
            targetLang
        )
        
        val translationId = viewModel.faceTranslationGroupDao.insertGroup(groupRecord)
        // The callback runs on the coroutine's thread, before the success log.
        callback(translationId)

        Logger2.debug(
            "TxtTransViewModel",
            "Translation data saved successfully, id:$translationId"
        )
    } catch (e: Exception) {
        Logger2.error(
            "TxtTransViewModel",
            "Failed to save translation data: ${e.message}"
        )
    }
}
