package ai.braw.setting.ui.feedback

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import feedback.ui.FeedbackImgItem

/**
 * The picture chosen in the gallery picker of AIFeedbackActivity (kind 9 of the shrinker-merged
 * app.devicelist.ActivityResultDispatcher): no selection adds nothing; a picture goes into the
 * grid before the "+img" add tile.
 */
class FeedbackImagePicked(private val activity: AIFeedbackActivity) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val images = activity.imagePaths
        val addIndex = images.indexOf(activity.addImageItem)
        val item = FeedbackImgItem(uri.toString())
        if (addIndex >= 0) images.add(addIndex, item) else images.add(item)
        activity.imgAdapter.notifyDataSetChanged()
    }
}
