package app.download

import app.network3.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads url into filePath through the app's download endpoint (ApiService.downloadFile) on
 * the IO dispatcher: onProgress gets (bytes written, content length, fraction) after each chunk,
 * onSuccess the finished file; any failure goes to onError instead of being thrown.
 */
suspend fun ApiService.downloadFileToDisk(
    url: String,
    filePath: String,
    onError: (Throwable) -> Any?,
    onProgress: (Long, Long, Float) -> Unit,
    onSuccess: (File) -> Any?,
) {
    val api = this
    withContext(Dispatchers.IO) {
        try {
            val body = api.downloadFile(url)
            val total = body.contentLength()
            val file = File(filePath)
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    var written = 0L
                    var count: Int
                    while (input.read(buffer).also { count = it } != -1) {
                        output.write(buffer, 0, count)
                        written += count
                        onProgress(written, total, if (total > 0) written.toFloat() / total else 0f)
                    }
                }
            }
            onSuccess(file)
        } catch (e: Exception) {
            onError(e)
        }
    }
}
