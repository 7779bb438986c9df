/*
 * Inflates a test layout and attaches a CountDownStartClickListener, given the countdown view
 * itself, as that view's click handler.
 */
package ai.braw.aicall.record

import ai.braw.common.widget.CustomCountDownView
import android.os.Bundle
import com.aiphone.secondphonenumber.R
import androidx.appcompat.app.AppCompatActivity

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_test_activity)
        val countDownView = findViewById<CustomCountDownView>(R.id.countDownView)
        countDownView.setOnClickListener(CountDownStartClickListener(countDownView))
    }
}
