/*
 * Shows the number introduction page. On create it logs one show event, inflates the layout
 * through data binding and gives the action button a listener that receives this activity. It
 * opens through start or the launcher object.
 */
package ai.braw.setting.ui.register

import android.content.Intent

import android.content.Context

import android.app.Activity

import ai.braw.common.base.activity.BaseActivity
import app.analytics.EventRouter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.aiphone.secondphonenumber.R
import app.databinding2.AbstractButtonBinding
import navigation.ActivityLauncher

class NumberIntroduceActivity : BaseActivity() {

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NumberIntroduceActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        val launcher: ActivityLauncher = ActivityLauncher(16, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventRouter.instance.trackSimpleEvent("guide_n_num_des_show", null)
        // setContentView both inflates the layout and sets it as the content, so the binding's
        // actionButton is ready inside apply.
        DataBindingUtil.setContentView<AbstractButtonBinding>(this, R.layout.activity_number_produce).apply {
            actionButton.setOnClickListener(AreaCodeChooserClickListener(this@NumberIntroduceActivity))
        }
    }


}
