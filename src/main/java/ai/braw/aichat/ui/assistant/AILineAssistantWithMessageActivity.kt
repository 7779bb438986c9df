/*
 * Assistant screen that lists conversation messages. It observes the view model's numberResult
 * list, which is tied to AILineViewModel.loadData, and passes each emission to a
 * MessageListCallback bound to this activity. The companion holds static helpers for callers that
 * only have the activity reference: one opens the sender number picker, and the other checks that
 * the user owns a number.
 */
package ai.braw.aichat.ui.assistant


import ai.braw.common.base.app.BaseApplication
import android.os.Bundle
import app.assistant.ui.MessageListCallback
import app.callrecord.FunctionObserver
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.AbstractTitleRecyclerBinding
import app.phonenumber.dialog.PhoneNumberDialogs
import app.info.INumberModule
import unnamed.NumberNavigator
import unnamed.loadService
import app.util.setTransparentSystemBars
@AndroidEntryPoint
class AILineAssistantWithMessageActivity :
    Hilt_AILineAssistantWithMessageActivity<AILineViewModel, AbstractTitleRecyclerBinding>() {
    override fun initObserver() {
        with(mViewModel) {
            numberResult.observe(this@AILineAssistantWithMessageActivity,
                FunctionObserver(24, MessageListCallback(this@AILineAssistantWithMessageActivity, 0))
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only makes the system bars transparent, since the list content arrives entirely through
        // the numberResult observer.
        setTransparentSystemBars()
    }

    override fun layoutId(): Int {
        return R.layout.layout_aiassistant_activity
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showNumberPicker(activity: AILineAssistantWithMessageActivity, callback: MessageListCallback) {
            val numbers = BaseApplication.instance.user.numberList.map { it.phNum!! }
            PhoneNumberDialogs.showSenderDialog(activity, "", numbers, NormalizedNumberCallback(callback))
        }

        @JvmStatic
        fun hasNumber(activity: AILineAssistantWithMessageActivity): Boolean {
            val numbers = BaseApplication.instance.user.numberList
            if (numbers.size == 0) {
                (loadService(INumberModule::class.java, "load(INumberModule::class.java)") as NumberNavigator).openNumberChooserIfAllowed(
                    activity
                )
                return false
            }
            return true
        }
    }
}
