/*
 * Downloads each record of a list into the record directory unless its local copy already exists.
 * It first tries to create the record directory, then gets the common service through a Hilt entry
 * point and walks the list. Each file name is checked before a PCM or plain branch is chosen. Each
 * download gets an error handler, a progress logger and a completion callback built with the final
 * audio file path.
 */
package app.callbacks

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.vmList
import android.text.TextUtils
import android.util.Log
import app.audio2.AudioFileUtils
import app.chat.ChatEntryPoint
import app.download.downloadFileToDisk
import dagger.hilt.EntryPoints
import java.io.File

object RecordDownloader {

    /**
     * Rejects empty names, "." and "..", and any name with a directory part, because
     * File(name).name keeps only the last segment: "x/a.pcm" yields "a.pcm" and fails the
     * equality.
     */
    private fun isPlainFileName(name: String): Boolean =
        name.isNotEmpty() && name != "." && name != ".." && File(name).name == name

    /**
     * Downloads the record files of [list] that are not stored locally yet.
     */
    suspend fun downloadRecords(list: ArrayList<vmList>) {
        // Makes sure the record directory exists
        try {
            // The timestamp is only a child name, so that parentFile resolves to the directory
            // part of the record path; any exception is logged and the downloads still go ahead.
            val path = AudioFileUtils.getRecordDir() + System.currentTimeMillis()
            val file = File(path)
            val absolutePath = file.parentFile?.absolutePath
            if (TextUtils.isEmpty(absolutePath) || File(absolutePath!!).let { !it.exists() || !it.isDirectory }) {
                file.parentFile?.mkdirs()
            }
        } catch (e: Exception) {
            Log.d("RecordFileUtils", e.toString())
        }
        val point: ChatEntryPoint = EntryPoints.get(BaseApplication.instance, ChatEntryPoint::class.java)
        // map is used only for its side effects, and return@map skips one item without stopping
        // the rest; both branches download under the plain file name in the record directory and
        // pass filePath only to the completion callback.
        list.map { item ->
            val vmUrl = item.vmUrl
            if (vmUrl != null && vmUrl.length != 0) {
                val fileName = AudioFileUtils.getFileName(vmUrl)
                if (!isPlainFileName(fileName)) {
                    Log.d("RecordDownloadManager", "skip invalid file name--$fileName")
                    return@map
                }
                val filePath = AudioFileUtils.getAudioFilePath(fileName)
                if (fileName.endsWith(".pcm")) {
                    // PCM records are kept as WAV, so the WAV file shows whether it is already there
                    if (!AudioFileUtils.fileExists(filePath.replace(".pcm", ".wav"))) {
                        val downloadPath = AudioFileUtils.getRecordDir() + fileName
                        Log.d("RecordDownloadManager", "start--$fileName--$downloadPath--$filePath")
                        point.getCommonService().downloadFileToDisk(
                            vmUrl,
                            downloadPath,
                            IgnoreErrorHandler.INSTANCE,
                            DownloadProgressLogger.INSTANCE,
                            RecordMoveAndConvert(filePath)
                        )
                    }
                } else if (!AudioFileUtils.fileExists(filePath)) {
                    val downloadPath = AudioFileUtils.getRecordDir() + fileName
                    Log.d("RecordDownloadManager", "start--$fileName--$downloadPath--$filePath")
                    point.getCommonService().downloadFileToDisk(
                        vmUrl,
                        downloadPath,
                        IgnoreErrorCallback.INSTANCE,
                        RecordProgressLogger.INSTANCE,
                        RecordMove(filePath)
                    )
                }
            }
        }
    }
}
