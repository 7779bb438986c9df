/*
 * Shows the notification settings screen and ties it to NotificationVm. Three of the view model's
 * LiveData values each get an observer built from NotificationCallback with its own index. The
 * switches and the sound row get their listeners in initView. The view model comes from the
 * viewModels delegate and reaches the base class through getVM, and the layout comes from
 * layoutId. Other screens open it with start or through the launcher object.
 */
package ai.braw.setting.ui.notification

import android.content.Intent

import android.content.Context

import android.app.Activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.aiphone.secondphonenumber.R
import app.databinding2.AbstractNotificationSettingsBinding
import navigation.ActivityLauncher
import widget.NotificationSwitchListener as SettingSwitchListener
import setting.NotificationCallback
import widget.ActivitySwitchListener
import ai.braw.common.widget.setListener

class NotificationSetActivity : Hilt_NotificationSetActivity<NotificationVm, AbstractNotificationSettingsBinding>() {

    /**
     * The viewModels delegate scopes this to the activity, so the same instance survives rotation
     * and its LiveData keeps the loaded values.
     */
    val viewModel: NotificationVm by viewModels()
    override fun getVM() = viewModel

    override fun initObserver() {
        viewModel.showMsgPreview.observe(this, Observer(NotificationCallback(this, 0)))
        viewModel.alertNotification.observe(this, Observer(NotificationCallback(this, 1)))
        viewModel.incomingRingtone.observe(this, Observer(NotificationCallback(this, 2)))
    }

    override fun initVariableVmId(): Int {
        return 7
    }

    override fun layoutId(): Int {
        return R.layout.activity_notification_set
    }

    /**
     * The preview switch gets a listener tied to this activity, while the alert and ringtone
     * switches get listeners built only from an index, and the sound row gets a click listener
     * holding this activity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (mBinding as AbstractNotificationSettingsBinding).showMsgPreviewOb.setListener(ActivitySwitchListener(this, 7))
        (mBinding as AbstractNotificationSettingsBinding).alermNotificationOb.setListener(SettingSwitchListener(0))
        (mBinding as AbstractNotificationSettingsBinding).alertSoundOb.setOnClickListener(ChannelSettingsClickListener(this))
        (mBinding as AbstractNotificationSettingsBinding).incomingRingOb.setListener(SettingSwitchListener(1))
    }

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NotificationSetActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        val launcher: ActivityLauncher = ActivityLauncher(15, 0)
    }
}
