package app.widget

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItem
import app.subscribe.GiftBannerAdapter
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import com.youth.banner.Banner

/**
 * Fills the gift banner of the gift page dialogs (GiftPageClickListener) and starts its auto play.
 * style is the gift page style: 1 earphone right, 2 English right, 3 the retain dialog (both rights,
 * the adapter hides the description line). source is the caller's place (both dialogs pass 11);
 * the banner content does not depend on it.
 */
class BannerHelper(
    private val activity: Activity,
    private val style: Int,
    private val source: Int,
) {

    private fun earphoneItem() = BannerItem(
        getStringRes(R.string.subscribe_earphone_gift),
        getStringRes(R.string.subscribe_earphone_right_price).format("$0.99"),
        getStringRes(R.string.obtain_earphone_sub_title).format("$0.99"),
        R.drawable.icon_earphone_right_normal,
    )

    private fun englishItem() = BannerItem(
        getStringRes(R.string.english),
        getStringRes(R.string.subscribe_english_right_price).format("FREE"),
        "",
        R.drawable.icon_english,
    )

    fun items(): List<BannerItem> = when (style) {
        1 -> listOf(earphoneItem())
        2 -> listOf(englishItem())
        else -> listOf(earphoneItem(), englishItem())
    }

    @Suppress("UNCHECKED_CAST")
    fun bindAndAutoPlay(banner: Banner<*, *>) {
        val target = banner as Banner<Any, GiftBannerAdapter>
        target.setAdapter(GiftBannerAdapter(items(), style))
        if (activity is LifecycleOwner) {
            target.addBannerLifecycleObserver(activity)
        }
        target.isAutoLoop(true)
        target.start()
    }
}
