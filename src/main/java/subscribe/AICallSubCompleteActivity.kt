/*
 * Shows the AI-call subscription success page. On creation it makes the system bars transparent,
 * inflates the completion layout, logs a page-show event, and closes the page when the continue
 * text is tapped. The companion start helper builds the explicit intent for callers.
 */
package subscribe

import app.analytics.EventRouter
import android.os.Bundle
import android.widget.TextView
import app.util.setTransparentSystemBars
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.network3.ApiService

@AndroidEntryPoint
class AICallSubCompleteActivity : Hilt_AICallSubCompleteActivity() {
    @Inject
    lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        setContentView(R.layout.ai_call_subscribe_complete)
        EventRouter.instance.trackSimpleEvent("sub_call_succ_page_show", null)
        findViewById<TextView>(R.id.txt_continue)?.setOnClickListener {
            finish()
        }
    }

    companion object {
        /** Opens this page from [context]. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, AICallSubCompleteActivity::class.java)
            // A non-Activity context such as an Application or Service has no task to join, so
            // startActivity needs FLAG_ACTIVITY_NEW_TASK there, while an Activity caller keeps
            // this page in its own task.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
