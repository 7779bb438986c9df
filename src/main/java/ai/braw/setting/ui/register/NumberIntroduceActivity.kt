package ai.braw.setting.ui.register

import ai.braw.common.base.activity.BaseActivity
import app.analytics.EventRouter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import choose.ActionClickListener
import com.aiphone.secondphonenumber.R
import app.databinding2.AbstractButtonBinding
import navigation.ActivityLauncher

class NumberIntroduceActivity : BaseActivity() {

    companion object {
        val launcher: ActivityLauncher = ActivityLauncher(16, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so a recreated activity, as after rotation, logs the event again.
        EventRouter.instance.trackSimpleEvent("guide_n_num_des_show", null)
        DataBindingUtil.setContentView<AbstractButtonBinding>(this, R.layout.activity_number_produce).apply {
            actionButton.setOnClickListener(ActionClickListener(this@NumberIntroduceActivity, 9))
        }
    }


}
