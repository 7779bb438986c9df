/*
 * Updates the expired-plan banner on AILineAssistantActivity from a boolean. False hides it. True
 * shows it unless the first plan's apSts is "1". When the banner is shown, the user has numbers,
 * and the first plan's apTp is "2" or "3", the title and description labels are filled from string
 * resources. For other plan types the labels keep their earlier text.
 */
package app.assistant.ui

import ai.braw.aichat.ui.assistant.AILineAssistantActivity
import ai.braw.common.base.app.BaseApplication
import android.text.Html
import android.view.View
import app.util.formatInternationalNumber
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

class PlanExpiredBinder(private val activity: AILineAssistantActivity) : Function1<Boolean, Unit> {

    override fun invoke(isExpired: Boolean) {
        val binding = activity.mBinding

        if (!isExpired) {
            binding.rootLayout.visibility = View.GONE
        } else {
            // A user with no plans falls back to status "0", so the banner is shown.
            val apStatus = BaseApplication.Companion.instance.currentUser.apPls.firstOrNull()?.apSts ?: "0"
            binding.rootLayout.visibility = if (apStatus != "1") View.VISIBLE else View.GONE

            if (binding.rootLayout.visibility == View.VISIBLE) {
                if (binding.rootLayout.visibility == View.VISIBLE) {
                    var userInfo = BaseApplication.Companion.instance.currentUser

                    if (userInfo.numberList.isNotEmpty() && userInfo.apPls.isNotEmpty() && (userInfo.apPls.first().apTp == "2" || userInfo.apPls.first().apTp == "3")) {
                        var desc= ""
                        // Type "2" uses a fixed plan title and no description. Type "3" names the
                        // plan by its apMulPh count.
                        var title = if(userInfo.apPls.first().apTp == "2") {
                            activity.getString(R.string.aicall_plan)
                        } else {
                            val apMulPh = userInfo.apPls.first().apMulPh
                            // Each comma-separated entry of apPhNum is formatted and joined again
                            // with commas. For example, apMulPh 2 with two numbers gives the
                            // str_plan2_name title with "2" and both formatted numbers in the
                            // description.
                            if(apMulPh != null && apMulPh > 0) {
                                var availableNumber = arrayListOf<String>()
                                userInfo.apPls.firstOrNull()?.apPhNum?.split(",")?.forEach {
                                    availableNumber.add(formatInternationalNumber(it))
                                }
                                if(availableNumber.size > 0) {
                                    desc = String.format(activity.getString(R.string.str_num2_expired_desc), availableNumber.joinToString(","))
                                }
                                activity.getString(R.string.str_plan2_name, apMulPh.toString())
                            } else {
                                // A null or non-positive apMulPh gives the generic description.
                                // The title count is 1 when apMulPh is null and 0 when it is 0.
                                desc = String.format(activity.getString(R.string.str_num_expired_desc))

                                activity.getString(R.string.str_plan_name, (apMulPh ?: 1).toString())
                            }
                        }

                        binding.thirdLabel.text = Html.fromHtml(String.format(getStringRes(R.string.str_num_expired_title), title))
                        // With a description, the label is parsed as HTML, and the generic expiry
                        // text follows after two line breaks. Without one, only the plain expiry
                        // text is set.
                        binding.secondLabel.text = if (desc.isNotEmpty()) {
                            Html.fromHtml(desc + "<br><br>" + activity.getString(R.string.subscribe_expired_desc))
                        } else {
                            activity.getString(R.string.subscribe_expired_desc)
                        }
                    }
                }
            }
        }
    }
}
