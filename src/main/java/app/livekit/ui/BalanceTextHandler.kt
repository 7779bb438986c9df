/*
 * Puts a balance result into the share screen's title. A null result leaves the title unchanged;
 * otherwise the formatted minute amount goes into an HTML string resource, which is parsed for
 * display.
 */
package app.livekit.ui

import ai.braw.aicall.model.VideoQueryBalanceRes
import ai.braw.aicall.ui.video.LivekitVideoShareActivity
import ai.braw.common.base.app.BaseApplication
import android.text.Html
import app.binding.SettingsBaseBinding
import aicall.callbacks.formatAmount
import com.aiphone.secondphonenumber.R

internal class BalanceTextHandler(
    private val activity: LivekitVideoShareActivity,
) : Function1<VideoQueryBalanceRes?, Unit> {
    override fun invoke(balance: VideoQueryBalanceRes?) {
        if (balance == null) return

        val titleView = (activity.mBinding as SettingsBaseBinding).titleText
        val application = BaseApplication.getInstance()
        val amount = balance.coinMinuteForTrans
        // A null amount is still passed as the one format argument, so the title is updated
        // anyway.
        val args = arrayOfNulls<Any>(1)
        args[0] = amount?.formatAmount()
        titleView.text = Html.fromHtml(application.getString(R.string.credit_min_voice, *args))
    }
}
