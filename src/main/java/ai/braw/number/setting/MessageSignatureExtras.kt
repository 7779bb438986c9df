package ai.braw.number.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Hands a loaded signature list to [block] (the screen's observer form `result.handleResult { items -> }`). */
fun <T> List<T>.handleResult(block: (List<T>) -> Unit) = block(this)

/** Starts screens from an activity; sms(number) opens the SMS app to [number]. */
class ActivityLauncher(private val activity: Activity) {
    fun sms(number: String) {
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))
    }
}

/** The message signature screen's launcher of outside screens (the SMS app). */
val MessageSignatureActivity.activityLauncher: ActivityLauncher get() = ActivityLauncher(this)
