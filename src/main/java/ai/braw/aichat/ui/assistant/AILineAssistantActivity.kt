/*
 * Settings-style screen for the AI line assistant. On creation it starts a background bind request
 * and shows the outcome through the view model's bindResult LiveData. It fills the option bars'
 * subtitles from the cached user in BaseApplication, in initView and again on every onResume, so
 * changes made on screens opened from the bars show up when the user returns. Clicks go to
 * AILineAssistantClickListener instances, which can call back into showNumberPicker and hasNumber.
 */
package ai.braw.aichat.ui.assistant


import ai.braw.common.base.app.BaseApplication
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.assistant.ui.AILineAssistantClickListener
import app.assistant.ui.BindResultObserver as AILineViewModelContinuation
import assistant.NumberPickedCallback
import app.callrecord.FunctionObserver
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.SettingsBaseBinding
import app.phonenumber.dialog.PhoneNumberDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.info.INumberModule
import unnamed.NumberNavigator
import unnamed.loadService

@AndroidEntryPoint
class AILineAssistantActivity : Hilt_AILineAssistantActivity<AILineViewModel, SettingsBaseBinding>(),
    View.OnTouchListener {
    /**
     * Holds the bind coroutine, which runs in a standalone IO scope not tied to the activity, so
     * onDestroy has to cancel it by hand.
     */
    private var bindJob: Job? = null

    override fun initObserver() {
        with(mViewModel) {
            // The observer receives the Boolean posted by AILineViewModel.bindNumber, which is
            // true only when the request returned a successful response.
            bindResult.observe(
                this@AILineAssistantActivity,
                FunctionObserver(23, AILineViewModelContinuation(this@AILineAssistantActivity))
            )
        }
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    override fun layoutId(): Int {
        return R.layout.activity_aiassistant
    }

    override fun initView(savedInstanceState: Bundle?) {
        // All bars share one listener class, and the integer passed with this activity tells the
        // listener which bar was tapped.
        mBinding.thirdOptionBar.setOnClickListener(AILineAssistantClickListener(this, 0))
        mBinding.firstOptionBar.setOnClickListener(AILineAssistantClickListener(this, 1))
        mBinding.fourthOptionBar.setOnClickListener(AILineAssistantClickListener(this, 2))
        mBinding.firstLabel.setOnClickListener(AILineAssistantClickListener(this, 3))
        mBinding.secondOptionBar.setOnClickListener(AILineAssistantClickListener(this, 4))
        // bindNumber suspends on a network call, so it runs off the main thread and reports back
        // with postValue, which the observer set in initObserver receives on the main thread.
        bindJob = CoroutineScope(Dispatchers.IO).launch {
            mViewModel.bindNumber()
        }
        updateOptionBars()
    }

    override fun onResume() {
        super.onResume()
        // An empty local number shows the set prompt in green with an arrow, and any stored number
        // shows done in grey without one.
        if (BaseApplication.instance.user.getLocalNumber().isEmpty()) {
            mBinding.secondOptionBar.setSubTitleAndColor(
                Color.parseColor("#00C699"),
                mBinding.secondOptionBar.context.getString(R.string.set2)
            )
            mBinding.secondOptionBar.setRightArrowVisible(true)
        } else {
            mBinding.secondOptionBar.setSubTitleAndColor(
                Color.parseColor("#9B9DAA"),
                mBinding.secondOptionBar.context.getString(R.string.done)
            )
            mBinding.secondOptionBar.setRightArrowVisible(false)
        }
        updateOptionBars()
    }

    override fun onDestroy() {
        bindJob?.cancel()
        bindJob = null
        super.onDestroy()
    }

    /**
     * Returning false leaves the event unconsumed, so the touched view still handles it normally.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * Looks up the phoneDetailList entry whose phNum is empty and reads its switches: fSwitch
     * drives the first bar and vmSwitch the fourth. A value of 1 shows the on text in grey, and
     * anything else shows the set text in the main color. That includes the case with no matching
     * entry, where the safe call yields null.
     */
    fun updateOptionBars() {
        val disableCall = BaseApplication.instance.user.phoneDetailList.find { it?.phNum == "" }
        if (disableCall?.fSwitch == 1) {
            mBinding.firstOptionBar.setSubTitleText(
                getString(
                    R.string.on2
                )
            )
            mBinding.firstOptionBar.tvRightContent.setTextColor(getColor(R.color.color_9B9DAA))
        } else {
            mBinding.firstOptionBar.setSubTitleText(
                getString(
                    R.string.set2
                )
            )
            mBinding.firstOptionBar.tvRightContent.setTextColor(getColor(R.color.main))
        }
        if (disableCall?.vmSwitch == 1) {
            mBinding.fourthOptionBar.setSubTitleText(
                getString(
                    R.string.on2
                )
            )
            mBinding.fourthOptionBar.tvRightContent.setTextColor(getColor(R.color.color_9B9DAA))
        } else {
            mBinding.fourthOptionBar.setSubTitleText(
                getString(
                    R.string.set2
                )
            )
            mBinding.fourthOptionBar.tvRightContent.setTextColor(getColor(R.color.main))
        }
    }

    /**
     * Offers every number in the user's numberList as a choice in the sender dialog and hands the
     * picked one to the callback.
     */
    fun showNumberPicker(callback: NumberPickedCallback) {
        val numbers = BaseApplication.instance.user.numberList.map { it.phNum!! }
        PhoneNumberDialogs.showSenderDialog(this, "", numbers, callback)
    }

    /**
     * Returns true when the user has at least one number. With none it opens the number chooser
     * through the loaded INumberModule service and returns false, so callers should stop their
     * action on false.
     */
    fun hasNumber(): Boolean {
        val numbers = BaseApplication.instance.user.numberList
        if (numbers.isEmpty()) {
            (loadService(INumberModule::class.java, "load(INumberModule::class.java)") as NumberNavigator).openNumberChooserIfAllowed(
                this
            )
            return false
        }
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
