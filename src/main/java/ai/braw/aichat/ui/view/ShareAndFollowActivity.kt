/*
 * Shows a screen of five share or follow option bars, each given a ShareClickListener with its own
 * index, then decides which bars and dividers stay visible. Visibility depends on two inputs read
 * once in initView: whether the current user has a distribute code, and the stored user language,
 * which falls back to "en". The companion offers a static helper that logs a "share_follow_click"
 * event with the click type.
 */
package ai.braw.aichat.ui.view

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CommonEmptyViewModel
import app.analytics.EventRouter
import android.os.Bundle
import android.view.View
import app.ui.binding2.OptionBarBaseBinding
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.ble.callbacks.ShareClickListener
import unnamed.getPrefValue

@AndroidEntryPoint
class ShareAndFollowActivity : Hilt_ShareAndFollowActivity<CommonEmptyViewModel, OptionBarBaseBinding>() {

    override fun layoutId(): Int {
        return R.layout.layout_share_follow_activity
    }

    override fun initObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Indexes run opposite to bar order: the fifth bar gets 0 and the first bar gets 4.
        mBinding.fifthOptionBar.setOnClickListener(
            ShareClickListener(this, 0)
        )


        mBinding.fourthOptionBar.setOnClickListener(
            ShareClickListener(this, 1)
        )


        mBinding.thirdOptionBar.setOnClickListener(
            ShareClickListener(this, 2)
        )


        mBinding.secondOptionBar.setOnClickListener(
            ShareClickListener(this, 3)
        )


        mBinding.firstOptionBar.setOnClickListener(
            ShareClickListener(this, 4)
        )

        // A null extInfo yields a null code, which counts as empty, so the fourth bar and third
        // divider are hidden.
        val code = BaseApplication.instance.user.extInfo?.distributeCode
        if (code.isNullOrEmpty().not()) {
            mBinding.fourthOptionBar.visibility = View.VISIBLE
            mBinding.thirdDivider.visibility = View.VISIBLE
        } else {
            mBinding.fourthOptionBar.visibility = View.GONE
            mBinding.thirdDivider.visibility = View.GONE
        }

        // An empty stored string becomes null, so the elvis falls back to "en": stored "" gives
        // "en", stored "zh" takes the branch below.
        val language = BaseApplication.getPrefValue("dsKeyUserLanguage", "").let {
            (it as String).ifEmpty { null }
        } ?: "en"

        // The fourth and fifth bars keep the visibility set above in both branches.
        if (language == "zh") {
            val followApp = BaseApplication.instance.appConfig.followAppConfig
            // An empty followAppConfig hides the whole options layout. Otherwise the first three
            // bars and the first two dividers are hidden, and the third bar returns only if the
            // config contains 2.
            if (followApp.isEmpty()) {
                mBinding.optionsLayout.visibility = View.GONE
            } else {
                mBinding.secondOptionBar.visibility = View.GONE
                mBinding.secondDivider.visibility = View.GONE
                mBinding.firstOptionBar.visibility = View.GONE
                mBinding.firstDivider.visibility = View.GONE
                mBinding.thirdOptionBar.visibility = View.GONE
                if (followApp.contains(2)) {
                    mBinding.thirdOptionBar.visibility = View.VISIBLE
                }
            }
        } else {
            // For any language other than "zh", the first and second bars show, the third is
            // hidden, and only the second divider stays visible.
            mBinding.thirdOptionBar.visibility = View.GONE
            mBinding.secondOptionBar.visibility = View.VISIBLE
            mBinding.secondDivider.visibility = View.VISIBLE
            mBinding.firstOptionBar.visibility = View.VISIBLE
            mBinding.firstDivider.visibility = View.GONE
        }
    }

    companion object {
        /**
         * 分享跟随点击
         */
        @JvmStatic
        fun trackShareFollowClick(type: String) {
            // linkedMapOf keeps insertion order; the event carries the single key "type".
            EventRouter.instance.trackSimpleEvent("share_follow_click", linkedMapOf(
                "type" to type
            ))
        }
    }

}
