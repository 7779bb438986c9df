/*
 * Shows the pre-call notice screen for the call passed in the intent. initView does all the work
 * in one pass: it animates in the notice text and fills the provider name, service hours, wait
 * time and the list of information the user needs, all from the call's callPreIntentData. It also
 * connects the continue and close buttons. onCreate only turns off the transition, makes the
 * system bars transparent and logs a page-show event. Service hours come from a JSON string and
 * are compared with the current UTC weekday and minute to choose an in-service or not-in-service
 * label.
 */
package ai.braw.aicall.ui.pre_info

import app.ui.actions.PreInfoClickListener
import app.ui.actions.PreInfoRevealAction
import ai.braw.common.model.CallInfo
import ai.braw.common.model.ServiceTimeData
import ai.braw.common.model.ServiceTimeInfo
import app.analytics.EventRouter
import anim.wrapView
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.ImportantNoticeBaseBinding
import com.aiphone.secondphonenumber.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import ai.braw.aicall.ui.pre_info.PreInfoTexts as TextBindingAdapter
import kotlinx.coroutines.launch
import ai.braw.aicall.ui.pre_info.PreInfoTexts as DataBindAdapter
import app.logging2.Logger2
import app.util.intDpToPx
import app.util.setTransparentSystemBars
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class AICallPreInfoImportantActivity :
  Hilt_AICallPreInfoImportantActivity<AICallPreInfoImportantViewModel, ImportantNoticeBaseBinding>() {
  /**
   * Filled from the "CALL_INFO" parcelable extra in initView, and null if that extra is absent, in
   * which case the data sections are skipped.
   */
  @JvmField
  var callInfo: CallInfo? = null

  override fun layoutId(): Int {
    return R.layout.activity_ai_call_pre_info_important
  }

  override fun initObserver() {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(0, 0)
    this.setTransparentSystemBars()
    EventRouter.instance.trackSimpleEvent("call_trans_pre_page_info_show", null)
  }

  override fun initView(savedInstanceState: Bundle?) {
    callInfo = intent.getParcelableExtra<CallInfo?>("CALL_INFO")
    // When the call has neither business categories nor validation formats, the continue button
    // becomes a confirm-call button with a call icon. This also happens when callInfo or its
    // intent data is null, because both checks then see null.
    if (callInfo?.callPreIntentData?.bizCategorys.isNullOrEmpty() &&
        callInfo
          ?.callPreIntentData
          ?.instInfoValidationFormats
          .isNullOrEmpty()
    ) {
      mBinding.continueButton.aiphone_text = getString(R.string.confirm_to_call)
      mBinding.continueButton.drawableLeft = R.drawable.call_pre_left_call
    }
    // 10 dp converted to pixels, used as the reveal animation's offset and also handed to
    // PreInfoRevealAction.
    val defaultOffset = this.intDpToPx(10)
    val noticeContentText = mBinding.noticeContentText
    noticeContentText.visibility = View.VISIBLE
    val animatorBuilder = noticeContentText.wrapView()
    animatorBuilder.setOffset(defaultOffset)
    animatorBuilder.setListener(PreInfoRevealAction(this, defaultOffset, 2))
    animatorBuilder.animator.duration = 500L
    animatorBuilder.start()
    mBinding.continueButton.setOnClickListener(PreInfoClickListener(this, 0))
    mBinding.closeIcon.setOnClickListener { finish() }

    //填充数据,服务商名称，服务时长
    callInfo?.callPreIntentData?.let { callPreIntentData ->
      mBinding.serviceHoursStatusText.setText(callPreIntentData.instNumberBase?.instName)
      // Builds the introduction sentence around the provider name and highlights that name inside
      // noticeContent. A missing name becomes an empty string in both places.
      DataBindAdapter.getHighlightSpan(
          mBinding.noticeContent,
          getString(
            R.string.call_pre_info_introduction_name,
            callPreIntentData.instNumberBase?.instName ?: ""),
          callPreIntentData.instNumberBase?.instName ?: "",
          Color.parseColor("#FFBA2D"))
      callPreIntentData.instNumberBase?.let { instNumberBase ->
        if (!instNumberBase.csOnlineTime.isNullOrEmpty()) {
          mBinding.llServiceHours.visibility = View.VISIBLE
          // Starts with no description and not in service, so a missing or unparsable schedule
          // shows the not-in-service label.
          var serviceTime = ServiceTimeInfo(null as String?, false)

          val csOnlineTime = callPreIntentData.instNumberBase?.csOnlineTime
          if (!csOnlineTime.isNullOrEmpty()) {
            try {
              val serviceTimeData = Gson().fromJson(csOnlineTime, ServiceTimeData::class.java)
              // Weekday and time are read in UTC. DAY_OF_WEEK runs from 1 (Sunday) to 7
              // (Saturday), and its string form is the key into onlineTimeByWeek.
              val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
              val currentDay = calendar.get(Calendar.DAY_OF_WEEK)
              val currentMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
              // In service when any of today's ranges contains the current minute, with the start
              // inclusive and the end exclusive. For example, at 14:30 UTC (870 minutes) a range
              // of 540 to 1080 matches, while 1080 to 1200 does not. A range that cannot be
              // parsed, or no entry for today, counts as not in service.
              val isInService =
                  serviceTimeData.onlineTimeByWeek
                      ?.get(currentDay.toString())
                      ?.any { timeRange ->
                        val range = TextBindingAdapter.parseTimeRange(timeRange)
                        range != null && currentMinutes >= range.startMinutes && currentMinutes < range.endMinutes
                      } ?: false
              serviceTime =
                ServiceTimeInfo(serviceTimeData.desc, isInService)
            } catch (e: Exception) {
              Logger2.error("ServiceTimeUtils", "Error parsing service time: ${e.message}")
            }
          }
          lifecycleScope.launch {
            mBinding.organizationNameText.text = serviceTime.desc
          }

          mBinding.averageWaitText.apply {
            if (serviceTime.isInService) {
              text = getString(R.string.call_pre_info_in_service)
              setTextColor(Color.parseColor("#3EECA2"))
            } else {
              text = getString(R.string.call_pre_info_not_in_service)
              setTextColor(Color.parseColor("#FF404F"))
            }
          }
        }
      }
      //预测等待时长
      if (!callPreIntentData.instNumberBase?.csGetWaitTime.isNullOrEmpty()) {
        // The wait-time row is shown only for a non-empty estimate, but noticeText is filled
        // either way, with "N/A" when the estimate is null.
        mBinding.waitTimeLayout.visibility = View.VISIBLE
      } else {
        mBinding.waitTimeLayout.visibility = View.GONE
      }
      mBinding.noticeText.text =
        getString(
          R.string.call_pre_info_wait_time,
          callPreIntentData.instNumberBase?.csGetWaitTime ?: "N/A")
      //        提示文本填充
      try {
        // prefillInfos is parsed as a JSON array of strings. The section becomes visible only for
        // a non-empty list, and each entry inflates one row that is appended to youNeedLayout. An
        // exception anywhere in this block stops it without further handling.
        val preInfoList: List<String> =
          Gson().fromJson(
            callPreIntentData.instNumberBase?.prefillInfos ?: "",
            object : TypeToken<List<String>>() {}
              .type
          )
        if (preInfoList.isNotEmpty()) {
          mBinding.llYouNeed.visibility = View.VISIBLE
        }
        preInfoList.forEach { preInfo ->
          val layout = mBinding.youNeedLayout
          val introItemView =
            LayoutInflater.from(this).inflate(R.layout.layout_call_pre_introduce_pre_item, null)

          val introItemText = introItemView.findViewById<TextView>(R.id.itemText)
          lifecycleScope.launch {
            introItemText.text = preInfo
          }

          layout.addView(introItemView)
        }
      } catch (e: Exception) {
      }
    }
  }

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val defaultFlags = 0
    }
}
