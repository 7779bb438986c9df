/*
 * Applies one value to the chat setting screen's UserProfileBaseBinding, with kind choosing the
 * part: kind 0 takes a QueryCallAndSmsRateRes and fills the SMS and MMS cost lines, kind 1 sets
 * the switch, and any other kind draws the block or unblock button. The instance is itself a
 * one-argument function, so it can be passed as a value callback; the cast of the value fails if
 * the value does not fit the kind.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingActivity
import ai.braw.common.model.QueryCallAndSmsRateRes
import ai.braw.common.model.getMMSCreditUse
import ai.braw.common.model.getSMSCreditUse
import android.view.View
import app.ui.binding2.UserProfileBaseBinding
import com.aiphone.secondphonenumber.R

class ChatSettingBindingUpdater(
    private val activity: ChatSettingActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> updateCosts(value as QueryCallAndSmsRateRes)
            else -> updateBoolean(value as Boolean?)
        }
    }

    private fun updateCosts(res: QueryCallAndSmsRateRes) {
        val binding = activity.mBinding as UserProfileBaseBinding
        val smsCost = res.smsRateInfo.getSMSCreditUse()
        // A null SMS cost hides both SMS lines, a negative cost such as -1.0 shows "-" in the cost
        // text, and zero or more shows the number.
        if (smsCost == null) {
            binding.infoFifthText.visibility = View.GONE
            binding.infoSixthText.visibility = View.GONE
        } else if (smsCost < 0.0) {
            binding.infoSixthText.text = activity.getString(R.string.aichat_cost_per_text, "-")
        } else {
            binding.infoSixthText.text = activity.getString(R.string.aichat_cost_per_text, res.smsRateInfo.getSMSCreditUse().toString())
        }
        val mmsCost = res.smsRateInfo.getMMSCreditUse()
        // A null MMS cost hides the divider as well as both MMS lines.
        if (mmsCost == null) {
            binding.dividerView.visibility = View.GONE
            binding.infoFirstText.visibility = View.GONE
            binding.infoSecondText.visibility = View.GONE
        } else if (mmsCost < 0.0) {
            binding.infoSecondText.text = activity.getString(R.string.aichat_cost_per_text, "-")
        } else {
            binding.infoSecondText.text = activity.getString(R.string.aichat_cost_per_text, res.smsRateInfo.getMMSCreditUse().toString())
        }
    }

    private fun updateBoolean(value: Boolean?) {
        val binding = activity.mBinding as UserProfileBaseBinding
        when (kind) {
            // Kind 1 needs a non-null value, because null throws at the !! operator.
            1 -> binding.switchOption.setSwitchBtn(value!!)
            else -> if (value == true) {
                binding.avatarFrame.setImageResource(R.drawable.icon_cancel_in_contact_page)
                binding.nameText.text = activity.getString(R.string.aichat_unblock_number)
                binding.nameText.setTextColor(activity.getColor(R.color.white))
            } else {
                binding.avatarFrame.setImageResource(R.drawable.icon_should_block)
                binding.nameText.text = activity.getString(R.string.aichat_block_number)
                binding.nameText.setTextColor(activity.getColor(R.color.color_ffff3b30))
            }
        }
    }
}
