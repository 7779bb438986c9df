/*
 * Turns a local image into two uploads, a thumbnail and a size-capped copy, sent through
 * S3Manager. uploadImage runs uploadThumb first and then uploadOrigin. Both read the file that
 * getCompressedFile builds and caches, re-encoding large images into a tmp directory. Each
 * successful URL is kept in a field, so a repeated call skips finished parts and retries only the
 * failed one.
 */
package app.chat

import ai.braw.common.base.app.BaseApplication
import android.graphics.BitmapFactory
import app.s3transfer.AmazonS3TransferObserver
import app.s3upload.S3Manager
import app.logging2.Logger2
import app.util.BitmapUtil.createThumbnail
import app.util.BitmapUtil.getImageSize
import app.util.intDpToPx
import app.util.BitmapUtil.resizeBitmap
import app.util.BitmapUtil.saveBitmap
import app.util.BitmapUtil.saveJpeg
import kotlinx.coroutines.CompletableDeferred
import java.io.File

class SendImageHelper(private val imageFilePath: String) {

    /**
     * Result cached by getCompressedFile; once non-null it is returned as is. Being public, a
     * value set from outside is used directly.
     */
    var compressedFile: File? = null
    private var thumbFile: File? = null
    private var tmpDir: File? = null

    /**
     * Both values are converted from dp to pixels for the current display, then passed to
     * resizeBitmap as its size arguments.
     */
    private val thumbMaxSize = intDpToPx(BaseApplication.instance, 129)
    private val thumbQuality = intDpToPx(BaseApplication.instance, 43)
    var originUrl: String? = null
    var thumbUrl: String? = null
    var thumbWidth: Int? = null
    var thumbHeight: Int? = null

    /**
     * Key of the most recently started upload; after a full success it is the original's key,
     * since that upload runs last.
     */
    var objectKey: String = ""

    companion object {
        private const val TAG = "AiChat.SendImageHelper"

        /**
         * Builds prefix/userId/millis_filename, e.g. PN/42/<millis>_a.jpg for user 42 when isDN()
         * is false.
         */
        private fun buildObjectKey(filename: String): String {
            val userId = BaseApplication.instance.userId
            val prefix = if (BaseApplication.instance.isDN()) "DN" else "PN"
            return "$prefix/$userId/${System.currentTimeMillis()}_$filename"
        }
    }

    /**
     * Creates image/tmp under the app files directory on first use; the second check inside the
     * lock stops concurrent first calls from assigning it twice.
     */
    private fun getTmpDir(): File {
        if (tmpDir == null) {
            synchronized(this) {
                if (tmpDir == null) {
                    val dest = File(BaseApplication.instance.filesDir, "image/tmp")
                    tmpDir = dest
                    if (!dest.exists()) dest.mkdirs()
                }
            }
        }
        return tmpDir!!
    }

    /**
     * Files up to 1048576 bytes are used as they are. Larger ones are re-encoded into a tmp copy.
     * If the bounds cannot be read, or anything throws, the result is null and the next call tries
     * again. An existing tmp file is overwritten by copyTo.
     */
    @JvmName("getCompressedFilePrivate")
    private fun getCompressedFile(): File? {
        if (compressedFile == null) {
            try {
                val maxImageSize = 1048576L // 1M
                val file = File(imageFilePath)

                // Stays the original path for small files, becomes the tmp copy after compression,
                // or null when the bounds can't be read.
                var tmpFilePath: String? = imageFilePath

                if (file.length() > maxImageSize) {
                    val originBounds = getImageSize(file)

                    if (originBounds != null) {
                        val tmpFile = File(getTmpDir(), "tmp_${file.name}")
                        // Copying first makes pass one measure the original size, which is over
                        // the limit, so the loop always starts by halving.
                        file.copyTo(tmpFile, overwrite = true)

                        var factor = 1.0f
                        var loopCount = 0
                        // Each pass re-decodes the original at factor times its bounds. Over the
                        // limit the factor halves. At or under it, the loop stops after ten passes
                        // or once size exceeds two thirds of the limit (1048576 - size < 349525),
                        // else the factor grows by 1.5. Both exits follow the size check, so the
                        // loop only ends with the file within the limit.
                        do {
                            loopCount += 1
                            Logger2.debug(TAG, "now file size:${tmpFile.length()}")

                            if (tmpFile.length() > maxImageSize) {
                                factor *= 0.5f

                                val newBitmap = createThumbnail(file, (originBounds.width() * factor).toInt(), (originBounds.height() * factor).toInt())
                                Logger2.debug(TAG, "scale to bound:${newBitmap.width}, ${newBitmap.height}")
                                saveBitmap(newBitmap, tmpFile.path)
                                newBitmap.recycle()

                                continue
                            }

                            if (loopCount >= 10) {
                                Logger2.debug(TAG, "break 4 loopCount: $loopCount")
                                break
                            }

                            if (maxImageSize - tmpFile.length() < maxImageSize / 3) {
                                Logger2.debug(TAG, "break 4 fileSize: ${tmpFile.length()}")
                                break
                            }

                            // E.g. a 3 MB file: pass 1 sets 0.5; a 400 KB result makes pass 2 set
                            // 0.75; a 900 KB result then stops pass 3.
                            factor *= 1.5f

                            val newBitmap = createThumbnail(file, (originBounds.width() * factor).toInt(), (originBounds.height() * factor).toInt())
                            Logger2.debug(TAG, "scale to bound:${newBitmap.width}, ${newBitmap.height}")
                            saveBitmap(newBitmap, tmpFile.path)
                            newBitmap.recycle()
                        } while (true)

                        val bounds = getImageSize(tmpFile)
                        if (bounds != null) {
                            Logger2.debug(TAG, "final tmpFile bounds:${bounds.toShortString()}")
                        }
                        tmpFilePath = tmpFile.path
                    } else {
                        tmpFilePath = null
                    }
                }

                if (tmpFilePath != null) {
                    compressedFile = File(tmpFilePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return compressedFile
    }

    /**
     * Returns (thumbUrl, originUrl) with an empty string for each part not uploaded; a thumbnail
     * failure returns ("", "") without trying the original.
     */
    suspend fun uploadImage(): Pair<String, String> {
        Logger2.info(TAG, "uploadImage begin")

        val thumbResult = uploadThumb()

        if (thumbResult.isFailure) {
            Logger2.error(TAG, "uploadImage uploadThumb failure, key=$objectKey")
            return Pair("", "")
        }

        val originResult = uploadOrigin()

        if (originResult.isFailure) {
            Logger2.error(TAG, "uploadImage uploadOrigin failure, key=$objectKey")
            return Pair(thumbUrl!!, "")
        }

        Logger2.info(TAG, "uploadImage success, key=$objectKey")
        return Pair(thumbUrl!!, originUrl!!)
    }

    private suspend fun uploadOrigin(): Result<String> {
        originUrl?.let {
            return Result.success(it) // 之前已经上传成功了
        }

        val file = getCompressedFile() ?: return Result.failure(Exception("uploadOrigin file is null"))

        getImageSize(file)?.let { bounds ->
            bounds.width()
            bounds.height()
        }

        val key = buildObjectKey(file.name)
        objectKey = key
        Logger2.debug(TAG, "uploadOrigin key=$key")

        // Bridges the listener callbacks to this coroutine: await returns the success URL or
        // throws the failure's exception, which the try below turns into a failed Result.
        val asyncResult = CompletableDeferred<String>()

        // A null observer means no transfer started, so the elvis returns a failure without
        // waiting.
        S3Manager.startUpload(
            BaseApplication.instance,
            objectKey,
            file
        )?.run {
            val successCallback: (String) -> Unit = {
                originUrl = it
                asyncResult.complete(it)
            }
            val failureCallback: (Exception) -> Unit = {
                asyncResult.completeExceptionally(it)
            }
            setTransferListener(AmazonS3TransferObserver.TransferListener(this, failureCallback, successCallback))
        } ?: return Result.failure(Exception("Failed to create transfer observer"))

        return try {
            Result.success(asyncResult.await())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun uploadThumb(): Result<String> {
        thumbUrl?.let {
            return Result.success(it) // 之前已经上传成功了
        }

        // A thumbFile from an earlier attempt is reused; otherwise the compressed file is decoded
        // and shrunk, and a null thumbnail or any exception leaves file null, failing below.
        val file = thumbFile ?: getCompressedFile()?.let {
            try {
                val oriBmp = BitmapFactory.decodeFile(it.path)
                val thumb = resizeBitmap(oriBmp, thumbMaxSize, thumbQuality)

                if (thumb != null) {
                    thumbWidth = thumb.width
                    thumbHeight = thumb.height
                    thumbFile = File(getTmpDir(), "thumbnail_${it.name}")
                    saveJpeg(thumb, thumbFile!!.path)
                    thumbFile
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        if (file == null) {
            return Result.failure(Exception("uploadThumb file is null"))
        }

        val key = buildObjectKey(file.name)
        objectKey = key
        Logger2.debug(TAG, "uploadThumb key=$key")

        val asyncResult = CompletableDeferred<String>()

        S3Manager.startUpload(
            BaseApplication.instance,
            objectKey,
            file
        )?.run {
            val successCallback: (String) -> Unit = {
                thumbUrl = it
                asyncResult.complete(it)
            }
            val failureCallback: (Exception) -> Unit = {
                asyncResult.completeExceptionally(it)
            }
            setTransferListener(AmazonS3TransferObserver.TransferListener(this, failureCallback, successCallback))
        } ?: return Result.failure(Exception("Failed to create transfer observer"))

        return try {
            Result.success(asyncResult.await())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
