/*
 * Sets the source language code of the translation group with id groupId through the view model's
 * DAO. TxtTransUiUpdater calls it on the IO dispatcher.
 */
package app.txttrans

import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel

suspend fun updateSourceLangCoroutine(
    viewModel: TxtTransViewModel,
    groupId: Long,
    langCode: String
) {
    viewModel.faceTranslationGroupDao.updateSourceLangById(groupId, langCode)
}
