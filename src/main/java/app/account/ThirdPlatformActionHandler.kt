package app.account

import ai.braw.setting.ui.account.ThirdPlatformAppInfoActivity
import android.content.Intent

/**
 * The avatar picker sheet of ThirdPlatformAppInfoActivity: kind 1 picks from the gallery (once the
 * file permission check lets it through), kind 2 takes a photo into the chat module's capture URI
 * (nothing is launched when none can be made).
 */
class ThirdPlatformActionHandler(private val activity: ThirdPlatformAppInfoActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.checkFilePermission {
                activity.imageAvatarLauncher.launch(Intent(Intent.ACTION_PICK).apply { type = "image/*" })
            }
            else -> {
                val imgUri = activity.iAiChatServices.createImageCaptureUri() ?: return
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.putExtra("output", imgUri)
                activity.avatarRotateLauncher.launch(intent)
            }
        }
    }
}
