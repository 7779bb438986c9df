/*
 * Renders a system row about SMS verification whose text depends on the current app user's
 * subscription state. onBind reads the user from the application singleton on every bind. A user
 * with an effective subscription who is not on a free trial gets a tip filled with their first
 * valid number. Every other user gets a blocked tip followed by a styled, tappable lock-number
 * phrase. Each branch logs and sends a show event typed success or limited, and a tap on the
 * phrase sends a click event before calling mLockNumberClickListener.
 */
package ai.braw.libmessagelist.messages

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo
import ai.braw.libmessagelist.commons.models.ChatMessage

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import app.analytics.EventRouter
import app.logging2.Logger2
import app.util.getStringRes

import com.aiphone.secondphonenumber.R

class ChatBlockSMSMessageHolder(itemView: View, isSender: Boolean) : BaseMessageViewHolder(itemView) {

    private val mMsgTv: TextView = itemView.findViewById(R.id.tvBlockSmsTip)

    override fun onBind(data: ChatMessage) {
        val user: UserInfo = BaseApplication.getInstance().user
        val builderSMS: SpannableStringBuilder
        // Both conditions must hold; a free-trial user counts as limited even with an effective
        // subscription.
        if (user.hasEffectiveSubscribe() && !user.isFreeTrial()) {
            Logger2.log("ChatBlockSMSMessageHolder", "onBind: user has effective subscribe and not free trial")
            Logger2.log(
                "ChatBlockSMSMessageHolder",
                "onBind: user first valid number is " + user.getFirstValidNumberFromNumberList()
            )
            // String.format puts the number into the tip's placeholder, using the default locale.
            builderSMS = SpannableStringBuilder(
                String.format(getStringRes(R.string.text_sms_unblocked_tip), user.getFirstValidNumberFromNumberList())
            )
            // The show event is sent on every bind, so a row scrolled back into view reports it
            // again.
            EventRouter.instance.trackSimpleEvent("ft_verify_sms_show", mapOf(Pair("type", "success")))
        } else {
            Logger2.log("ChatBlockSMSMessageHolder", "onBind: user has no effective subscribe or is free trial")
            builderSMS = SpannableStringBuilder()
            builderSMS.append(getStringRes(R.string.text_sms_blocked_tip))
            builderSMS.append("\n")
            builderSMS.append("\n")
            // length marks where the phrase starts, after the two line breaks. For example, a
            // 40-character tip gives length 42, and every span below covers 42 up to the builder's
            // end.
            val length = builderSMS.length
            builderSMS.append(getStringRes(R.string.text_sms_blocked_lock_number))
            val clickableColor = Color.parseColor("#77E1DB")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the phrase out
            // of the styling.
            builderSMS.setSpan(
                ForegroundColorSpan(clickableColor),
                length,
                builderSMS.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A size of 17 with dip set to true means 17 density-independent pixels, whatever the
            // TextView's own text size is.
            builderSMS.setSpan(
                AbsoluteSizeSpan(17, true),
                length,
                builderSMS.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builderSMS.setSpan(
                StyleSpan(Typeface.BOLD),
                length,
                builderSMS.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builderSMS.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The click event is tracked only when a listener is set; with no listener
                        // a tap does nothing.
                        if (mLockNumberClickListener != null) {
                            EventRouter.instance.trackSimpleEvent("ft_verify_sms_click", null)
                            mLockNumberClickListener!!.onLockNumberClick()
                        }
                    }

                    // super applies the default link drawing state, and the underline is then
                    // switched off so the phrase is not underlined.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                length,
                builderSMS.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            EventRouter.instance.trackSimpleEvent("ft_verify_sms_show", mapOf(Pair("type", "limited")))
        }

        mMsgTv.text = builderSMS
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it onClick
        // never runs.
        mMsgTv.movementMethod = LinkMovementMethod.getInstance()
    }
}
