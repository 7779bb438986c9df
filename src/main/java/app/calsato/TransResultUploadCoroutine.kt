/*
 * Uploads the compressed photo under a time-stamped file name, writes the returned URL into the
 * view model's pending upload request, and reports that request through commonService. It does
 * nothing when either the image stream or the upload request is missing. Any exception is logged
 * and not rethrown.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import app.util.logError
import app.util.logInfo
import java.io.ByteArrayInputStream

class TransResultUploadCoroutine(
    private val viewModel: CalsaToViewModel
) {
    suspend fun upload() {
        try {
            val imageStream = viewModel.imageStream ?: kotlin.run {
                return
            }
            val uploadReq = viewModel.uploadReq ?: kotlin.run {
                return
            }
            val uploadFileName = "translationImage_${System.currentTimeMillis()}.jpg"

            val imageUrl = CalsaToViewModel.uploadToS3(
                viewModel,
                uploadFileName,
                ByteArrayInputStream(imageStream.toByteArray())
            )
            uploadReq.transImageUrl = imageUrl as String
            "upload trans photo to s3, url = $imageUrl".logInfo(viewModel.TAG)
            viewModel.commonService.reportCalsaToResult(
                uploadReq
            )
        } catch (e: Exception) {
            "uploadCalsaToResultData exception: $e".logError(viewModel.TAG)
        }
    }
}
