/*
 * Drives the rates screen, with kind choosing the role. For kind 1, a rate query result fills the
 * result panel and locks the number input, and a null result falls back to the contacts button.
 * Every other kind casts the payload to String? and goes to the string overload. There, kind 0
 * toggles the check button and resets the input state on empty text, and the remaining kinds push
 * the normalized number into the view model.
 */
package app.setting.handlers

import ai.braw.common.model.QueryCallAndSmsRateRes
import ai.braw.common.model.getAiSpeechTransFee
import ai.braw.common.model.getCallActualCreditUse
import ai.braw.common.model.getMMSCreditUse
import ai.braw.common.model.getSMSCreditUse
import ai.braw.setting.ui.set.RatesActivity
import android.text.Html
import android.view.View
import app.databinding2.RatesBaseBinding
import app.input.normalizeInput
import com.aiphone.secondphonenumber.R

class RatesCallback(
    val activity: RatesActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                invoke(p1 as String?)
            }
            1 -> {
                // A non-null result switches the screen from input to result mode. It shows the
                // result panel, hides the check button, turns the number icon into a delete button
                // with its own listener (kind 4), and makes the number and country read-only.
                p1 as QueryCallAndSmsRateRes?
                if (p1 != null) {
                    (activity.mBinding as RatesBaseBinding).let { binding ->
                        binding.llRateResult.visibility = View.VISIBLE
                        binding.btnCheckRates.visibility = View.GONE
                        binding.ivNumberIcon.setImageResource( R.drawable.setting_rates_icon_input_delete)
                        binding.ivNumberIcon.setOnClickListener(RatesClickListener(activity,
                            4
                        ))
                        binding.edtNumber.setEditMode(false)
                        binding.ivCountryArrow.visibility = View.GONE
                        binding.clSelectCountry.isClickable = false
                        binding.ratesCall.rightText = activity.getString(
                            R.string.setting_rates_min_rate,
                            getCallActualCreditUse(p1.callRateInfo).toString()
                        )
                        binding.ratesSms.rightText = activity.getString(
                            R.string.setting_rates_credit_rate,
                            getSMSCreditUse(p1.smsRateInfo).toString()
                        )
                        binding.ratesMms.rightText = activity.getString(
                            R.string.setting_rates_credit_rate,
                            getMMSCreditUse(p1.smsRateInfo).toString()
                        )
                        binding.ratesTransCall.rightText = activity.getString(
                            R.string.setting_rates_min_rate,
                            getAiSpeechTransFee(p1).toString()
                        )
                        binding.clSelectContact.visibility = View.VISIBLE
                        // Runs only when the config is present. The value is scaled by 100 and
                        // truncated, so 0.155 becomes "15", and is then formatted into the tips
                        // string and parsed as HTML.
                        p1.callRateInfo?.hcRateConfig?.let { rate ->
                            binding.tvRateTips.text =
                                Html.fromHtml(
                                    java.lang.String.format(
                                        activity.getString(R.string.aiphone_rate_tips),
                                        (rate *100).toInt().toString()
                                    )
                                );
                        }

                        // The status text, its colour and the active icon each check the contacts
                        // permission separately, so all three follow the same current state.
                        binding.tvRateStatus.text =  if (RatesActivity.isContactsEnabled(activity)) activity.getString(R.string.active) else activity.getString(R.string.inactive);
                        binding.tvRateStatus.setTextColor(if (RatesActivity.isContactsEnabled(activity)) activity.getColor(R.color.color_00c699) else activity.getColor(R.color.text_sub));

                        binding.ivRateActive.visibility =  if (RatesActivity.isContactsEnabled(activity)) View.VISIBLE else View.GONE;
                        binding.llRateStatus.visibility =  View.VISIBLE;
                    }
                } else {
                    // A null result leaves the panel untouched and hands off to the activity to
                    // show the contacts button.
                    RatesActivity.showContactsButton(activity)
                }
            }
            else -> {
                invoke(p1 as String?)
            }
        }
    }

    /**
     * Handles the text payloads routed from invoke(Any?). For kind 0 it sets the check button and
     * input state from whether the text is empty.
     */
    fun invoke(s: String?) {
        when (kind) {
            0 -> {
                (activity.mBinding as RatesBaseBinding).let { binding ->
                    if (s.isNullOrEmpty()) {
                        binding.btnCheckRates.isEnabled = false
                        binding.btnCheckRates.visibility = View.VISIBLE
                        binding.llRateResult.visibility = View.GONE
                        binding.ivNumberIcon.setImageResource(R.drawable.setting_rates_btn_contacts)
                        binding.edtNumber.setEditMode(true)
                        binding.ivCountryArrow.visibility = View.VISIBLE
                        binding.clSelectCountry.isClickable = true
                    } else {
                        binding.btnCheckRates.isEnabled = true
                    }
                    if (s == normalizeInput(binding.edtNumber.getInputText()) ) {

                    }
                };
            }
            else -> {
                // Updates the view model only when the text is longer than 5 characters, so
                // "12345" is ignored and "123456" is pushed. The value pushed is the edit text
                // normalized again, not s itself.
                if (s!!.length > 5) {
                    activity.getVM().numberLiveData.setValue(normalizeInput(
                        (activity.mBinding as RatesBaseBinding).edtNumber.getInputText()));
                }
            }
        }
    }
}
