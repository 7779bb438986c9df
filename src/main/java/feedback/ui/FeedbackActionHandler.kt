/*
 * No-argument callback for the feedback screen whose action is fixed by the kind given at
 * construction. FeedbackCallbackHandler builds kind 0 and hands it to checkFilePermission.
 */
package feedback.ui

import ai.braw.setting.ui.feedback.AIFeedbackActivity
import androidx.activity.result.PickVisualMediaRequest
import app.util.getDataStore
import app.util.putPreference

// Kind 0 opens the image picker; other kinds store the "open TT dialog" flag.
internal class FeedbackActionHandler(
    private val activity: AIFeedbackActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val b = activity
        when (kind) {
            0 -> {
                b.pickImageLauncher.launch(PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            else -> {
                // The boolean is written to the activity's DataStore under the key
                // feedbackOpenTTDialog.
                putPreference(getDataStore(b), "feedbackOpenTTDialog", true)
            }
        }
    }
}
