/*
 * Downloads url through ApiService into filePath and reports to the given collector. Each chunk
 * read emits a Progress with bytes so far, total size and fraction. Success then emits the File,
 * while any exception emits a Failure wrapping it.
 */
package app.util

import app.network3.ApiService
import kotlinx.coroutines.flow.FlowCollector
import java.io.BufferedInputStream
import java.io.File

class FileDownloader(
    private val service: ApiService,
    private val url: String,
    private val filePath: String
) {

    suspend fun download(collector: FlowCollector<ValueHolder>) {
        // Both streams are closed in finally, also when the download fails.
        var inputStream: java.io.InputStream? = null
        var outputStream: java.io.OutputStream? = null
        try {
            val responseBody = service.downloadFile(url)
            // contentLength() is -1 when the size is unknown, which makes the computed progress
            // negative.
            val fileSize = responseBody.contentLength()
            inputStream = responseBody.byteStream()
            val destinationFile = File(filePath)
            outputStream = destinationFile.outputStream()

            val data = ByteArray(8192)
            var total = 0
            var count: Int
            // The buffer size matches data, so each read returns at most 8192 bytes.
            val input = BufferedInputStream(inputStream, data.size)
            while (input.read(data).also { count = it } != -1) {
                total += count
                outputStream.write(data, 0, count)
                // Example: 4096 bytes read of a 16384-byte body gives 0.25.
                val progress = total.toFloat() / fileSize
                collector.emit(ValueHolder(Progress(total.toLong(), fileSize, progress)))
            }
            input.close()
            outputStream.close()
            inputStream.close()
            collector.emit(ValueHolder(destinationFile))
        } catch (e: Exception) {
            // This also catches exceptions thrown by the collector while emitting progress or the
            // file.
            collector.emit(ValueHolder(Failure(e)))
        } finally {
            outputStream?.close()
            inputStream?.close()
        }
    }
}
