/*
 * Turns a picked image into a thumbnail JPEG in app storage, uploads it through S3Manager, then
 * saves the upload key as the user's avatar through the user service. Every exit path posts false
 * to showLoading, so the caller's spinner is cleared whether the flow stops early or finishes.
 */
package app.account

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.model.UserInfoReq
import ai.braw.setting.ui.account.AccountInfoVM
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.s3upload.S3Manager
import app.util.BitmapUtil
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun AccountInfoVM.uploadAvatar(bitmap: Bitmap?, path: String) {
    val oriBmp = bitmap ?: BitmapFactory.decodeFile(path)
    val thumbBmp = oriBmp?.let { BitmapUtil.resizeBitmap(it, 200, 100) }
    // A null bitmap with an undecodable path, or a null resize result, stops here before anything
    // is written.
    if (thumbBmp == null) {
        showLoading.postValue(false)
        return
    }
    val folder = File(BaseApplication.instance.filesDir, "image/tmp")
    val file = File(folder, "thumbnail_${File(path).name}")
    file.mkdirs()
    BitmapUtil.saveJpeg(thumbBmp, file.path)
    val fileName: String = file.name
    val userId = BaseApplication.instance.userId
    val fullName = "${System.currentTimeMillis()}_$fileName"
    // Example: userId 42, path /x/a.jpg, isDN false and time 123 give PN/42/123_thumbnail_a.jpg,
    // and this key becomes the avatar value.
    val address = (if (BaseApplication.instance.isDN()) "DN" else "PN") + "/$userId/$fullName"
    // Suspends until the callback fires; a failed upload resumes with an empty url, which ends the
    // upload below and leaves the saved avatar as it was.
    val url =
        suspendCoroutine { continuation ->
            S3Manager.uploadFile(
                BaseApplication.instance,
                address,
                file,
            ) { uploadedUrl ->
                continuation.resume(if (uploadedUrl.isNotEmpty()) address else "")
            }
        }
    if (url.isEmpty()) {
        showLoading.postValue(false)
        return
    }
    // Any failure in the update is only printed; the cached user is reassigned only after
    // updateUserSetting returns.
    try {
        val user = BaseApplication.instance.user
        user.extInfo?.aiHeadPortraitUrl = url
        val req = UserInfoReq(user.extInfo?.aiName ?: "", aiHeadPortraitUrl = url)
        userService.updateUserSetting(req)
        BaseApplication.instance.user = user
    } catch (e: Exception) {
        e.printStackTrace()
    }
    showLoading.postValue(false)
}
