package app.banner

import androidx.annotation.DrawableRes

/**
 * One page of a gift banner (app.subscribe.GiftBannerAdapter reads the fields): title, subtitle,
 * description line and the page image.
 */
class BannerItem(
    @JvmField val title: CharSequence,
    @JvmField val subTitle: CharSequence,
    @JvmField val desc: CharSequence,
    @JvmField @DrawableRes val imageRes: Int,
)
