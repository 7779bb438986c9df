/*
 * Holds a single lazily built transfer client and turns object keys into public URLs. initClient
 * decodes the stored credentials and picks a dev or prod S3Config. resolveUrl and startUpload call
 * initClient on demand, so credentials must be set first, or they return an empty string and null.
 * uploadFile starts an upload and attaches callbacks that report a URL or an empty string.
 */
package app.s3upload

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GetKRes
import android.text.TextUtils
import app.s3transfer.S3Config
import app.s3transfer.TransferListener
import app.s3transfer.TransferUtilityHolder
import app.logging2.Logger2
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.ObjectMetadata
import java.io.File
import helper.decodeKey

object S3Manager {

    /**
     * Set once by initClient. While it is non-null, later initClient calls return immediately.
     */
    var transferManager: TransferUtilityHolder? = null
    /**
     * Must be assigned before the client is needed. While it is null, initClient logs and returns
     * without building anything.
     */
    var credentials: GetKRes? = null

    fun initClient() {
        if (transferManager != null) return
        val kRes = credentials
        if (kRes == null) {
            Logger2.error(
                "S3Manager", "key empty!"
            )
            return
        }
        // Each decoded key has every occurrence of aiCF removed before use.
        val auth = decodeKey(kRes.aiAK)
        val joy = auth.replace(kRes.aiCF, "")
        val decryptText = decodeKey(kRes.aiSK)
        val awsSecretKey = decryptText.replace(kRes.aiCF, "")
        // If either cleaned key is empty, transferManager stays null and the next call tries
        // again.
        if (!TextUtils.isEmpty(joy) && !TextUtils.isEmpty(awsSecretKey)) {
            // The dev config has an empty CDN URL, so resolveUrl falls back to the bucket URL
            // there.
            val dev = BaseApplication.getInstance().isDN()
            val config: S3Config = if (dev) {
                S3Config(
                    joy, awsSecretKey,
                    "dev-uploads-bucket",
                    "",
                    "https://dev-uploads-bucket.s3.example/"
                )
            } else {
                S3Config(
                    joy, awsSecretKey,
                    "prod-uploads-bucket", "https://cdn.example/", "https://prod-uploads-bucket.s3.example/"
                )
            }
            transferManager = TransferUtilityHolder(
                config
            )
        }
    }

    fun resolveUrl(path: String): String {
        if (transferManager == null) {
            initClient()
        }
        val utilityHolder: TransferUtilityHolder? = transferManager
        if (utilityHolder != null) {
            val config: S3Config = utilityHolder.getConfig()
            // Empty paths and absolute http(s) URLs are returned unchanged.
            if (path == "" || path.startsWith("http")) {
                return path
            }
            // A non-empty CDN URL wins. For example, in prod "/a/b.jpg" becomes the CDN base
            // followed by "a/b.jpg", with one leading slash dropped.
            val baseUrl: String = if (config.getCdnUrl().length > 0) config.getCdnUrl() else config.getBaseUrl()
            return baseUrl + if (path.startsWith("/")) path.substring(1) else path
        }
        // Returns an empty string when no client could be built.
        return ""
    }

    fun uploadFile(
        context: BaseApplication,
        key: String,
        file: File,
        callback: (String) -> Unit
    ) {
        // The upload uses the application instance rather than the context argument. A null
        // observer means no client exists, and then callback is never called.
        val observer = startUpload(BaseApplication.getInstance(), key, file)
        if (observer != null) {
            val successCallback: (TransferObserver) -> Unit =
                ThumbUploadSuccessCallback(key, callback, 0)
            val failureCallback: () -> Unit =
                ThumbUploadFailureCallback(0, callback)
            observer.setTransferListener(
                TransferListener(observer, failureCallback, successCallback)
            )
        }
    }

    /**
     * Uploads the given file to the S3 bucket.
     *
     * @param context  The application context.
     * @param key      The S3 object key (cloud path).
     * @param file     The local file to upload.
     */
    fun startUpload(context: BaseApplication, key: String, file: File): TransferObserver? {
        Logger2.debug(
            "S3Manager", "uploadToS3 key=" + key + " filePath=" + file.absolutePath
        )
        if (transferManager == null) {
            initClient()
        }
        val utilityHolder: TransferUtilityHolder? = transferManager
        if (utilityHolder != null) {

            val transferUtility: TransferUtility = utilityHolder.getTransferUtility(context)

            // Throws IllegalArgumentException when the config has no bucket name.
            val defaultBucket = utilityHolder.getConfig().getBucketName()
                ?: throw IllegalArgumentException(
                    "TransferUtility has not been configured with a default bucket. Please use the " +
                            "corresponding method that specifies bucket name or configure the default bucket name " +
                            "in construction of the object. See TransferUtility.builder().defaultBucket() or " +
                            "TransferUtility.builder().awsConfiguration()"
                )
            // The upload is sent with empty ObjectMetadata. uploadFile attaches its listener to
            // the returned observer.
            return transferUtility.upload(
                defaultBucket,
                key,
                file,
                ObjectMetadata()
            )

        }
        return null
    }



}
