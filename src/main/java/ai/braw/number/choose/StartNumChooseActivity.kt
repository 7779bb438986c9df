package ai.braw.number.choose

import ai.braw.common.base.activity.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.aiphone.secondphonenumber.R
import app.util.setTransparentSystemBars

class StartNumChooseActivity : BaseActivity(){
    companion object

    var isFromStart: Boolean? = false

    var oldNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.start_num_choose_activity)
        setTransparentSystemBars()

        // Falls back to false when the key is missing. It is null only when the intent has no
        // extras.
        isFromStart = intent?.extras?.getBoolean("StartNumChooseActivity", false)
        // Falls back to an empty string when no old number is passed.
        oldNumber = intent?.extras?.getString("old_number") ?: ""

        findViewById<TextView>(R.id.continueTv)!!.setOnClickListener {
            startActivity(Intent(this, NumChooseAreaCodeActivity::class.java))
        }
    }
}
