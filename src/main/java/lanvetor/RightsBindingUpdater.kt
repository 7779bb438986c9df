/*
 * Applies a rights list response to the activity's binding, showing the headphones and English
 * rows and styling their claim buttons. When rightsList has items, each headphones or English item
 * reveals its row and sets the button text from getStatusText(). Status 3 is shown as claimed with
 * a disabled button, the claimed background and white text; other statuses get the claim
 * background and the 0xFF38F9D7 text colour. When rightsList is empty, it uses activeTypes
 * instead, reveals the rows for matching types, and sets the contact-us label only for types with
 * no remains.
 */
package lanvetor

import ai.braw.aichat.ui.right_detail.LanveTorActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.SubscribeRightListRes
import ai.braw.common.model.isHaveRemains
import ai.braw.common.model.isEnglishRightType
import ai.braw.common.model.isHeadphonesRightType

import android.view.View

import app.util.getStringRes

import com.aiphone.secondphonenumber.R

import kotlin.jvm.functions.Function1

class RightsBindingUpdater(private val activity: LanveTorActivity) : Function1<SubscribeRightListRes, Unit> {

    override fun invoke(rightItem: SubscribeRightListRes) {
        // Rows are only ever made visible here, never hidden, so a row shown by an earlier call
        // stays visible after later updates.
        if (rightItem.rightsList.isNotEmpty()) {
            // If several items share a type, the last one in the list sets that row's text and
            // colours, because each match overwrites the same views.
            rightItem.rightsList.forEach { item ->
                if (item.isHeadphonesRightType) {
                    activity.mBinding.rightHeadphones.visibility = View.VISIBLE
                    activity.mBinding.rightHeadphonesGet.text = item.getStatusText()
                    if (item.status == 3) {
                        // 已领取
                        activity.mBinding.rightHeadphonesGet.isEnabled = false
                        activity.mBinding.rightHeadphonesGet.setBackgroundResource(R.drawable.right_detail_has_get_bg)
                        activity.mBinding.rightHeadphonesGet.setTextColor(0xFFFFFFFF.toInt())
                    } else {
                        activity.mBinding.rightHeadphonesGet.setBackgroundResource(R.drawable.right_detail_get_bg)
                        activity.mBinding.rightHeadphonesGet.setTextColor(0xFF38F9D7.toInt())
                    }
                } else if (item.isEnglishRightType) {
                    activity.mBinding.rightEnglish.visibility = View.VISIBLE
                    activity.mBinding.rightEnglishGet.text = item.getStatusText()
                    if (item.status == 3) {
                        // 已领取
                        activity.mBinding.rightEnglishGet.isEnabled = false
                        activity.mBinding.rightEnglishGet.setBackgroundResource(R.drawable.right_detail_has_get_bg)
                        activity.mBinding.rightEnglishGet.setTextColor(0xFFFFFFFF.toInt())
                    } else {
                        activity.mBinding.rightEnglishGet.setBackgroundResource(R.drawable.right_detail_get_bg)
                        activity.mBinding.rightEnglishGet.setTextColor(0xFF38F9D7.toInt())
                    }
                }
            }
        } else {
            val user = BaseApplication.instance.user
            // Runs unless the user has an effective subscription on a yearly plan; for example, a
            // monthly subscriber or a non-subscriber still sees the active types.
            if (!user.hasEffectiveSubscribe() || !user.isYearPlan()) {//有效订阅隐藏
                rightItem.activeTypes.forEach { item ->
                    if (item.isHeadphonesRightType) {
                        activity.mBinding.rightHeadphones.visibility = View.VISIBLE
                        // Types that still have remains keep the button's current text and style;
                        // only types with nothing left get the contact-us label.
                        if (!item.isHaveRemains) {
                            activity.mBinding.rightHeadphonesGet.text = getStringRes(R.string.status_contact_us)
                            activity.mBinding.rightHeadphonesGet.setBackgroundResource(R.drawable.right_detail_get_bg)
                            activity.mBinding.rightHeadphonesGet.setTextColor(0xFF38F9D7.toInt())
                        }
                    } else if (item.isEnglishRightType) {
                        activity.mBinding.rightEnglish.visibility = View.VISIBLE
                        if (!item.isHaveRemains) {
                            activity.mBinding.rightEnglishGet.text = getStringRes(R.string.status_contact_us)
                            activity.mBinding.rightEnglishGet.setBackgroundResource(R.drawable.right_detail_get_bg)
                            activity.mBinding.rightEnglishGet.setTextColor(0xFF38F9D7.toInt())
                        }
                    }
                }
            }
        }
    }

}
