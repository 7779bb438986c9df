/*
 * Asks the user one call-quality question in a bottom dialog after a call and records the answer.
 * showFeedbackDialog picks the question from the call's features and wires its two buttons to
 * submitFeedback. A positive answer may lead to a prompt asking whether the user enjoys the app. A
 * negative answer opens the feedback screen. DataStore holds the state shared between calls: the
 * EnjoyCallHistory under "ENJOY_CALL", a rotating question index under "CALL_QUALITY_<type>", and
 * a show counter under "CALL_QUALITY_SHOW_SIZE".
 */
package app.aicall.ui

import ai.braw.aicall.model.FeedbackQualityInfo
import ai.braw.aicall.model.getFeedbackQualityList
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.EnjoyCallConfig
import ai.braw.common.model.EnjoyCallHistory
import ai.braw.common.model.FeedbackInfo
import ai.braw.common.model.PageFrom
import ai.braw.common.widget.DialogInfo
import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.analytics.EventRouter
import app.binding.PreviewItemBaseBinding as DialogCallFeedbackBinding
import app.dialog.showDialogWithView
import app.info.ISetting
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import util.showBottomDialog
import java.util.ServiceLoader

object CallFeedbackUtils {

    @JvmStatic
    fun submitFeedback(data: FeedbackQualityInfo, callInfo: CallInfo, select: Boolean, activity: FragmentActivity, i: Int) {
        // The quality submission runs in a coroutine tied to the activity's lifecycle, and the
        // code below goes on without waiting for it.
        activity.lifecycleScope.launch {
            submitFeedbackQuality(data, select, callInfo)
        }
        val dataStore = activity.getDataStore2()
        val enjoyCallDefault = EnjoyCallHistory()
        var enjoyCall = getPreference(dataStore, "ENJOY_CALL", enjoyCallDefault)
        Logger2.log("enjoyCall==>$enjoyCall")
        if (select) {
            // Once laterCount exceeds 1 or a score exists, a positive answer changes nothing; this
            // early return also skips the log and the analytics event at the end.
            if (enjoyCall.laterCount > 1 || enjoyCall.scoreCount > 0) {
                return
            } else {
                // The default EnjoyCallConfig is used when the app config has none.
                var enjoyConfig = BaseApplication.instance.appConfig.enjoyCallConfig
                if (enjoyConfig == null) {
                    enjoyConfig = EnjoyCallConfig()
                }
                // Counts stored positive answers inside the last enjoyDays days, plus this one;
                // with enjoyDays 7 the window is 604,800,000 ms, so two timestamps inside it give
                // curCount 3.
                val curCount = enjoyCall.checkTime.filter { it > System.currentTimeMillis() - enjoyConfig.enjoyDays * 24 * 3600 * 1000 }.size + 1
                // The prompt needs both the answer threshold and a pass of isGrayUser with
                // enablePercentage; otherwise the answer is only recorded.
                if (curCount >= enjoyConfig.enjoyCallCount && BaseApplication.instance.user.isGrayUser(enjoyConfig.enablePercentage)) {

                    val title: String = getStringRes(R.string.enjoy_ai_phone)
                    val contentStr: String = getStringRes(R.string.enjoy_ai_phone_hint)
                    val yesStr: String = getStringRes(R.string.enjoy_ai_phone_good)
                    val noStr: String = getStringRes(R.string.enjoy_ai_phone_bad)
                    val laterStr: String = getStringRes(R.string.maybe_later)
                    activity.showDialogWithView(
                        DialogInfo(
                            title,
                            R.drawable.icon_enjoy_app,
                            contentStr,
                            noText = noStr,
                            neutralText = laterStr,
                            yesText = yesStr,
                            cancelable = false
                        ),
                        null
                    ) {
                        // The trailing callback of showDialogWithView raises laterCount and saves
                        // the history; this branch adds no timestamp to checkTime.
                        enjoyCall.laterCount = enjoyCall.laterCount + 1
                        activity.getDataStore2().putPreference("ENJOY_CALL", enjoyCall)
                    }
                } else {
                    // Below the threshold, this answer's time is stored so that later positive
                    // answers can reach enjoyCallCount.
                    enjoyCall.checkTime.add(System.currentTimeMillis())
                    dataStore.putPreference("ENJOY_CALL", enjoyCall)
                }
            }
        } else {
            // A negative answer resets the streak of positive answers; laterCount drops to 0 only
            // while it is below 2, so a user who chose later twice stays excluded from the prompt.
            enjoyCall.checkTime.clear()
            if (enjoyCall.laterCount < 2) {
                enjoyCall.laterCount = 0
            }
            dataStore.putPreference("ENJOY_CALL", enjoyCall)
            // ServiceLoader must find at least one ISetting provider, because first() throws on an
            // empty loader; i reaches the feedback screen as FeedbackInfo's first argument,
            // together with the session id.
            ServiceLoader.load(ISetting::class.java).first().openFeedback(activity, PageFrom.END_CALL.apply {
                this.param = FeedbackInfo(i, callInfo.sessionId)
            })
        }
        Logger2.log("enjoyCallNew==>$enjoyCall")
        // The event name follows the answer, and "item" carries the question id.
        EventRouter.instance.trackSimpleEvent(
            if (select) "call_report_alert_submit_good" else "call_report_alert_submit_bad",
            mapOf("item" to data.questionId, "transaction id" to callInfo.sessionId.toString())
        )
    }

    @JvmStatic
    fun showFeedbackDialog(callInfo: CallInfo) {
        // The activity second from the top of the stack hosts the dialog when there are at least
        // two; otherwise the last one does, and last() throws on an empty stack.
        val activityStack = BaseApplication.instance.activityStack
        val activity: Activity = if (activityStack.size >= 2) {
            activityStack[activityStack.size - 2]
        } else {
            activityStack.last()
        }
        val binding: DialogCallFeedbackBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_call_feedback, null, false
        )
        // 5: open-speech translation, 2/3: live transcription without/with a translation language, 1: otherwise
        var questionType = 1
        if (callInfo.isOPenSpeechTranslation()) {
            questionType = 5
        } else if (callInfo.liveTranscribe) {
            questionType = if (callInfo.transLanguage == "OFF") 2 else 3
        }
        val questionList = arrayListOf<FeedbackQualityInfo>()
        questionList.addAll(getFeedbackQualityList().filter { it.questionType == questionType })
        // The live-transcription types 2 and 3 also append the type 4 questions after their own.
        if (questionType == 2 || questionType == 3) {
            questionList.addAll(getFeedbackQualityList().filter { it.questionType == 4 })
        }
        // The stored index rotates through the list; with 3 questions and a stored 2,
        // questionList[2] is shown and 3 fails the size check, so 0 is saved.
        val cb = getPreference(activity.getDataStore2(), "CALL_QUALITY_${questionType}", 0)
        val data = questionList[cb]
        activity.getDataStore2().putPreference("CALL_QUALITY_${questionType}", (cb + 1).takeIf { it < questionList.size }
            ?: 0)
        // This counter counts dialogs shown across all question types.
        activity.getDataStore2().putPreference("CALL_QUALITY_SHOW_SIZE", getPreference(activity.getDataStore2(), "CALL_QUALITY_SHOW_SIZE", 0) + 1)
        // The dialog shows the question's bad-answer label in titleHintView and its good-answer
        // label in indicatorView.
        binding.titleHintView.text = getStringRes(data.badRes)
        binding.indicatorView.text = getStringRes(data.goodRes)
        binding.titleView.text = getStringRes(data.questionRes)
        // Dismissing the dialog without pressing either button submits nothing.
        val dialog = activity.showBottomDialog(binding.root, onDismissListener = {})
        binding.closeButton.setOnClickListener {
            // closeButton sends a positive answer, backButton a negative one; both need the
            // activity to be FragmentActivity.
            submitFeedback(data, callInfo, true, activity as FragmentActivity, questionType)
            dialog.dismiss()
        }
        binding.backButton.setOnClickListener {
            submitFeedback(data, callInfo, false, activity as FragmentActivity, questionType)
            dialog.dismiss()
        }
    }
}
