/*
 * Start screen for the flow that changes a phone number. start() sets a change flag and the old
 * number as extras, and onCreate reads them back into fields. The continue button hands control to
 * ChangeNumberClickListener, which is given this activity and the value 1.
 */
package ai.braw.number.choose

import ai.braw.common.base.activity.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.aiphone.secondphonenumber.R
import app.util.setTransparentSystemBars

class StartNumChooseActivity : BaseActivity(){
    companion object {
        /** Opens this screen to change [oldNumber]: the chooser runs in change mode. */
        @JvmStatic
        fun start(context: android.content.Context, oldNumber: String) {
            val intent = Intent(context, StartNumChooseActivity::class.java)
            intent.putExtra("StartNumChooseActivity", true)
            intent.putExtra("old_number", oldNumber)
            // Callers may pass a base context, which is no activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    var isFromStart: Boolean? = false

    var oldNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.start_num_choose_activity)
        setTransparentSystemBars()

        // A missing extra gives false. The value is null only when the intent has no extras at
        // all.
        isFromStart = intent?.extras?.getBoolean("StartNumChooseActivity", false)
        oldNumber = intent?.extras?.getString("old_number") ?: ""

        findViewById<TextView>(R.id.continueTv)!!.setOnClickListener(app.number.choose.ChangeNumberClickListener(this, 1))
    }
}
