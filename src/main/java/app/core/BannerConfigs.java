/*
 * Applies one shared look to a Banner carousel: a scale-in page transition, a circle indicator
 * with separate normal and selected colors, and an 8dp indicator width. Two lazily built values
 * are kept alongside.
 */
package app.core;

import ai.braw.common.base.activity.BaseVmDbActivity;

import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BannerConfigs {
    /**
     * LazyKt.lazy runs each initializer once, on first access, and reuses the result afterwards.
     */
    public static final Lazy lazyBannerStyle = LazyKt.lazy(new EarphoneGuideImages());
    public static final Lazy lazyBannerIndicator = LazyKt.lazy(new EarphoneDialogGuideImages());

    public static final void configureBanner(Banner banner, BaseVmDbActivity activity, BaseVmDbActivity lifecycleOwner) {
        banner.addPageTransformer(new ScaleInTransformer());
        banner.setIndicator(new CircleIndicator(activity));
        banner.setIndicatorNormalColorRes(R.color.white_transparent_30);
        banner.setIndicatorSelectedColorRes(R.color.white_transparent_90);
        banner.setIndicatorWidth(ViewUtilsKt.intDpToPx(activity, 8), ViewUtilsKt.intDpToPx(activity, 8));
        // The negative 20dp bottom margin moves the indicator below its default resting place.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, ViewUtilsKt.intDpToPx(activity, -20)));
        // Ties the banner to the owner's lifecycle; activity and lifecycleOwner are separate
        // parameters but may be the same screen.
        banner.addBannerLifecycleObserver(lifecycleOwner);
    }
}
