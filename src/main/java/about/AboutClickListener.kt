package about

import ai.braw.setting.ui.AboutActivity
import android.view.View
import app.info.ISetting
import unnamed.load

/**
 * The About screen's links: kind 0 opens the terms of service, kind 1 the privacy policy.
 */
class AboutClickListener(private val activity: AboutActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> load(ISetting::class.java).openTermsOfService(activity)
            else -> load(ISetting::class.java).openPrivacyPolicy(activity)
        }
    }
}
