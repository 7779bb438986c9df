/*
 * Shows the AI-number subscription success page. It logs a page-show event, displays the user's
 * current number formatted by PhoneNumberUtils2, plays the success animation on the image view,
 * and closes when continue is tapped.
 */
package subscribe

import app.analytics.EventRouter
import ai.braw.common.base.app.BaseApplication
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.util.PhoneNumberUtils2
import app.util.loadSuccessGif
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.network3.ApiService

@AndroidEntryPoint
class AINumberSubCompleteActivity : Hilt_AINumberSubCompleteActivity() {
    @Inject
    lateinit var apiService: ApiService
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ai_num_subscribe_complete)
        EventRouter.instance.trackSimpleEvent("sub_num_succ_page_show", null)
        intent?.getStringExtra("from")
        // A null currentNumber becomes "", so formatNumber always receives a string; a missing
        // number view is skipped by the safe call.
        findViewById<TextView>(R.id.number)?.let { view ->
            val currentNumber = BaseApplication.getInstance().user.currentNumber?:""
            view.text = PhoneNumberUtils2.formatNumber(currentNumber)
        }
        findViewById<ImageView>(R.id.img)?.let { view ->
            view.loadSuccessGif()
        }
        findViewById<TextView>(R.id.txt_continue)?.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
