/*
 * Handles taps on the rights detail screen, chosen by type: 0 for the headphones right, 1 for the
 * English right, and any other value for the store jump to an app listing. Types 0 and 1 look up
 * the matching item in the activity view model's current rights list. Depending on that item's
 * status code, they show a data-binding bottom dialog, open the subscribe page, or route through
 * the first ISubModule found by ServiceLoader. Dialog buttons get RightItemActionListener
 * instances with numeric action codes, and the English dialog's action button reuses this class
 * with type 2 to reach the store jump.
 */
package lanvetor

import ai.braw.aichat.ui.right_detail.LanveTorActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.isEnglishRightType
import ai.braw.common.model.isHeadphonesRightType

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil

import app.analytics.EventRouter
import app.info.ISubModule
import app.util.getStringRes

import com.aiphone.secondphonenumber.R

import java.util.ServiceLoader

import util.showBottomDialog

import app.ui.binding2.CopyCodeBaseBinding as DialogEngLanveTorDialogBinding
import app.ui.binding2.AbstractCdKeyBinding as DialogHeadphonesLanveTorDialogBinding
import app.ui.binding2.RedeemCodeBaseBinding as DialogLanveTorHeadphonesTrackBinding

/**
 * 权益点击事件
 * type: 0 耳机 1 英语 其他 跳转应用商店领取
 */
class LanveTorClickListener(private val activity: LanveTorActivity, private val type: Int) : View.OnClickListener {

    /**
     * rightListData.value is read at tap time, so each tap uses the latest posted list; a null
     * value or an empty list leads to the fallback branch.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Both the empty guard and firstOrNull give null when no headphones item exists,
                // and null skips every status check and lands in the last else.
                val data = if (activity.mViewModel.rightListData.value?.rightsList.isNullOrEmpty()) null else activity.mViewModel.rightListData.value?.rightsList?.firstOrNull { item -> item.isHeadphonesRightType }
                // Status -2 skips all dialogs and goes straight to the subscribe page.
                if (data != null && data.status == -2) {
                    activity.openSubscribePage()
                } else if (data != null && (data.status == 4 || data.status == 3)) {
                    trackRightsEvent("bonus_page_click", "order")
                    val binding = DataBindingUtil.inflate<DialogLanveTorHeadphonesTrackBinding>(activity.layoutInflater, R.layout.dialog__right_detail_headphones_track, null, false)
                    binding.cdKeyText.text = data.logisticsNumber
                    binding.copyLayout.setOnClickListener(RightItemActionListener(activity, data, 1))
                    binding.confirmButton.setOnClickListener(
                        RightItemActionListener(
                            activity,
                            data,
                            2
                        )
                    )
                    // Dismissing the tracking dialog logs nothing.
                    activity.showBottomDialog(binding.root, onDismissListener = NoOpAction)
                } else if (data != null && (data.status == 1 || data.status == 2 || data.status == -3 || data.status == -1)) {
                    trackRightsEvent("bonus_page_click", "earbuds")
                    val binding = DataBindingUtil.inflate<DialogHeadphonesLanveTorDialogBinding>(activity.layoutInflater, R.layout.dialog_headphones_right_detail_dialog, null, false)
                    binding.cdKey.text = data.inviteCode
                    binding.copyLayout.setOnClickListener(RightItemActionListener(activity, data, 3))
                    val button = binding.button
                    button.setOnClickListener(RightItemActionListener(activity, data, 4))
                    activity.showBottomDialog(binding.root, onDismissListener = EarbudsCloseTracker)
                    // For -3 and -1 the button is disabled, dimmed to 70% alpha and relabelled;
                    // only statuses 1 and 2 log earbuds_claim_show.
                    if (data.status == -3 || data.status == -1) {
                        button.isEnabled = false
                        button.alpha = 0.7f
                        button.aiphone_text = getStringRes(R.string.status_stale)
                    } else {
                        EventRouter.instance.trackSimpleEvent("earbuds_claim_show", mapOf("source" to "msn"))
                    }
                } else {
                    // Reached with no item or an unhandled status such as 0 or 5: without a type 1
                    // right in the view model, go to the subscribe page; otherwise choose a route
                    // by plan.
                    if (!activity.mViewModel.hasRightOfType(1)) {
                        activity.openSubscribePage()
                    } else {
                        val user = BaseApplication.instance.user
                        // True only when hasEffectiveSubscribe() is true and isYearPlan() is
                        // false; those users get the gift upgrade page, everyone else the
                        // subscribe flow with source RightsDetail.
                        val subLevelInfo = user.hasEffectiveSubscribe() && !user.isYearPlan()
                        if (subLevelInfo) {
                            trackRightsEvent("bonus_page_click", "earbuds")
                            // first() throws NoSuchElementException if no ISubModule
                            // implementation is registered.
                            ServiceLoader.load(ISubModule::class.java).first().toGiftUpgradePage(activity)
                        } else {
                            trackRightsEvent("bonus_page_click", "earbuds")
                            ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(activity, "RightsDetail", false)
                        }
                    }
                }
            }
            1 -> {
                // Unlike type 0, the spark click event is logged only for a non-empty list, and
                // before the search, so it fires even when no English item is found.
                val data = if (activity.mViewModel.rightListData.value?.rightsList.isNullOrEmpty()) null else {
                    trackRightsEvent("bonus_page_click", "spark")
                    activity.mViewModel.rightListData.value?.rightsList?.firstOrNull { item -> item.isEnglishRightType }
                }
                if (data != null) {
                    // Any English item opens this dialog whatever its status; the action button
                    // starts a type 2 listener, which is the store jump.
                    val binding = DataBindingUtil.inflate<DialogEngLanveTorDialogBinding>(activity.layoutInflater, R.layout.dialog_eng_right_detail_dialog, null, false)
                    binding.codeText.text = data.inviteCode
                    binding.codeLayout.setOnClickListener(RightItemActionListener(activity, data, 0))
                    binding.actionButton.setOnClickListener(LanveTorClickListener(activity, 2))
                    // For -1 and -3 the button is disabled and labelled expired, but the dialog
                    // still opens and spark_claim_show is still logged.
                    if (data.status == -1 || data.status == -3) {
                        binding.actionButton.isEnabled = false
                        binding.actionButton.alpha = 0.7f
                        binding.actionButton.aiphone_text = getStringRes(R.string.user_bill_type_expired_title)
                    }
                    activity.showBottomDialog(binding.root, onDismissListener = SparkCloseTracker)
                    trackRightsEvent("spark_claim_show")
                } else {
                    // Same fallback as headphones, but it checks right type 9 and logs no click
                    // event.
                    if (!activity.mViewModel.hasRightOfType(9)) {
                        activity.openSubscribePage()
                    } else {
                        val user = BaseApplication.instance.user
                        val subLevelInfo = user.hasEffectiveSubscribe() && !user.isYearPlan()
                        if (subLevelInfo) {
                            ServiceLoader.load(ISubModule::class.java).first().toGiftUpgradePage(activity)
                        } else {
                            ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(activity, "RightsDetail", false)
                        }
                    }
                }
            }
            else -> {
                // The claim click is logged before any launch attempt, so it is recorded even if
                // neither store intent opens.
                trackRightsEvent("spark_claim_click", "claim")
                // 跳转应用商店，失败时改用网页
                try {
                    val uri = Uri.parse("market://details?id=" + "com.sparktalk.app")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Limiting the intent to this package makes startActivity throw
                    // ActivityNotFoundException when that store app is absent, which triggers the
                    // web listing fallback.
                    intent.setPackage("com.android.vending")
                    activity.startActivity(intent)
                } catch (e3: ActivityNotFoundException) {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.sparktalk.app")))
                    } catch (ee: ActivityNotFoundException) {
                        // If the browser fallback also fails, both exceptions are printed and the
                        // tap has no further effect.
                        ee.printStackTrace()
                    }
                    e3.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
