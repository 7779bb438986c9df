package subscribe

import android.app.Activity
import app.analytics.EventRouter
import com.android.billingclient.api.ProductDetails

/**
 * Click reports of the one-screen subscription pages (SubscribeSelectPlanActivity,
 * SubscribePageFront2Activity): the page's button clicks go out as "sub_n_btn_click" with the
 * button ([TrackVal]) and the product it picks, the cancel as the page click "skip".
 */
object FlowPlanViewCompatUtils {

    /** The page was left without subscribing. */
    @JvmStatic
    fun trackCancel(activity: Activity) {
        EventRouter.instance.reportPageClick(false)
    }

    /** A button of the page was clicked; [product] is the product it selects, when it selects one. */
    @JvmStatic
    @JvmOverloads
    fun trackSubBtnClick(activity: Activity, button: String, product: ProductDetails? = null) {
        EventRouter.instance.trackSimpleEvent(
            "sub_n_btn_click", mapOf(
                "page" to activity.javaClass.simpleName,
                "button" to button,
                "productId" to product?.productId
            )
        )
    }
}

/** The buttons [FlowPlanViewCompatUtils.trackSubBtnClick] reports. */
object TrackVal {
    const val BUTTON_CONTINUE = "continue"
    const val BUTTON_START = "start"
    const val BUTTON_TOP_SELECTION = "top_selection"
    const val BUTTON_BOT_SELECTION = "bot_selection"
}
