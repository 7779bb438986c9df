/*
 * Shows the screen that follows registration. On create it stores 2 under "Guide_Type", inflates
 * the layout and swaps the description when the user has no local number. It then logs a show
 * event and gives the action button a listener carrying this activity, 10 and the guide config.
 */
package ai.braw.setting.ui.register

import android.content.Intent

import android.content.Context

import android.app.Activity

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GuideConfig
import app.analytics.EventRouter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.aiphone.secondphonenumber.R
import app.databinding2.ButtonBindingBase
import ai.braw.setting.ui.register.RegisterSuccessNextListener as GuideClickListener
import app.network3.ApiService
import routing.RouteConfigStore
import starter.ActivityStarter
import app.util.getDataStore
import app.util.putPreference
import javax.inject.Inject

class RegisterSuccessActivity : Hilt_RegisterSuccessActivity() {
    val configStore = RouteConfigStore.getInstance()

    /**
     * Hilt fills this during super.onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var prefs: ApiService

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterSuccessActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmField val launcher: ActivityStarter = ActivityStarter(18, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null guideConfig falls back to a default GuideConfig, so the listener always receives
        // a non-null value.
        val guideConfig = BaseApplication.instance.appConfig.guideConfig ?: GuideConfig()
        putPreference(getDataStore(this), "Guide_Type", 2)
        DataBindingUtil.setContentView<ButtonBindingBase>(this, R.layout.activity_register_success).apply {
            // With no local number, the layout's default description is replaced by the alternate
            // success text.
            if (BaseApplication.instance.user.localNumber.isEmpty()) {

                descriptionText.setText(R.string.aicall_set_up_successfully_2)
            }
            EventRouter.instance.trackSimpleEvent(
                "guide_n_set_link_res_show",
                null
            )
            actionButton.setOnClickListener(
                GuideClickListener(this@RegisterSuccessActivity, 10, guideConfig)
            )
        }
    }
}
