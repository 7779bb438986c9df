/*
 * Builds a success screen on a shared gift layout. It fills the binding with fixed strings and a
 * background, and shows a subtitle whose "$0.99" is bold and coloured. Two click targets both hand
 * off to GiftSuccessClickListener and differ only in the int passed (0 or 1). It also plays a GIF
 * on the left image and hides the right one. initView starts the view model's load before filling
 * the views, and onCreate makes the system bars transparent once the base setup has run.
 */
package subscribe

import ai.braw.common.base.vm.BaseViewModel
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import app.ui.binding3.GiftBaseBinding
import app.subscribe.flow.GiftSuccessClickListener
import app.util.getStringRes
import app.util.loadSuccessGif
import app.util.setTransparentSystemBars
class SubscribeWithGiftSuccessActivity : Hilt_SubscribeWithGiftSuccessActivity<BaseViewModel, GiftBaseBinding>() {
    /**
     * The base class reaches this view model only through getVM, which returns this same delegated
     * instance.
     */
    private val viewModel by viewModels<SubscribeRetainViewModel>()
    override fun layoutId(): Int = R.layout.layout_subscribe_retain
    override fun getVM(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        // initObserver is empty, so nothing on this screen reacts to the result of this load.
        viewModel.loadData()

        (mBinding as GiftBaseBinding).descText.apply {
            visibility = View.VISIBLE
            text = getStringRes(R.string.subscribe_with_gift_success_sub_title)
        }

        (mBinding as GiftBaseBinding).rootLayout.setBackgroundResource(R.drawable.subscribe_retain_bg)

        (mBinding as GiftBaseBinding).priceText.apply {
            text = getStringRes(R.string.subscribe_with_gift_success_title)
        }

        (mBinding as GiftBaseBinding).subtitleText.apply {
            // The span range is found by searching the formatted text for the same literal, so the
            // resource's format must produce it unchanged. For "Only $0.99", start is 5 and end is
            // 10.
            val text = getStringRes(R.string.subscribe_earphone_right_price).format("$0.99")
            val ss = SpannableString(text)
            val start = ss.indexOf("$0.99")
            val end = start + "$0.99".length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the price from taking
            // the bold style or the colour.
            ss.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#38F9D7")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setText(ss)
        }

        (mBinding as GiftBaseBinding).button.apply {
            aiphone_text = getStringRes(R.string.quick_collection)
            // The button passes 0 and the title passes 1, and that int is the only thing telling
            // the two targets apart inside the shared listener.
            setOnClickListener(GiftSuccessClickListener(this@SubscribeWithGiftSuccessActivity, 0))
        }

        (mBinding as GiftBaseBinding).titleText.apply {
            text = getStringRes(R.string.get_right_into_inbox)
            setOnClickListener(GiftSuccessClickListener(this@SubscribeWithGiftSuccessActivity, 1))
        }

        (mBinding as GiftBaseBinding).imageLeft.apply {
            visibility = View.VISIBLE
            loadSuccessGif()
        }

        (mBinding as GiftBaseBinding).imageRight.apply {
            // INVISIBLE rather than GONE keeps the right image's space in the layout while hiding
            // it.
            visibility = View.INVISIBLE
        }
    }

    override fun initObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only after the base class's onCreate has returned.
        setTransparentSystemBars()
    }

    companion object {
        /** Static field the shrunk Java code reads when it touches this class (app/subscribe/flow/GiftSuccessClickListener); nothing depends on its value. */
        const val DEFAULT_INT = 0
    }
}
