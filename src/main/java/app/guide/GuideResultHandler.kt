/*
 * Callback used by GuideEvaluationFragment; its type decides how the single argument is read. With
 * type 0 the argument is a number. A positive value opens the gift subscription page. Otherwise
 * the guide either opens invitation code entry or finishes and routes the user onward, based on
 * user and app config. Any other type treats the argument as a Boolean and hands it to
 * RegistrationResultAction on the UI thread. Every branch calls requireActivity or requireContext,
 * so the fragment must still be attached when this is invoked.
 */
package app.guide

import ai.braw.aiphone.guide.GiftSubscriptionForTargetCampaignActivity
import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GuideConfig
import app.analytics.EventRouter
import androidx.work.WorkManager
import app.info.ISetting
import app.info.ISubModule
import java.util.ServiceLoader
import routing.RouteConfigStore
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.putPreference
class GuideResultHandler(val owner: GuideEvaluationFragment, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // Any Number is accepted and truncated to Int, while a non-number argument throws
                // ClassCastException; for example 3 opens the gift page with 3, while 0 or -1
                // continues the guide.
                val intValue = (arg as Number).toInt()
                if (intValue > 0) {
                    Logger2.log(
                        "GuideNumberNewS5Fragment",
                        "user campaign send free subscription"
                    )
                    GiftSubscriptionForTargetCampaignActivity.start(
                        owner.requireActivity(),
                        intValue
                    )
                    owner.requireActivity().finish()
                } else {
                    EventRouter.instance.trackSimpleEvent("guide_btn_4", null)
                    val invitationConfig =
                        BaseApplication.getInstance().getAppConfig().invitationConfig
                    // Show type 3 goes to invitation code entry without cancelling the daily work
                    // or marking the guide finished.
                    if (invitationConfig.invitationCodeShowType == 3) {
                        owner.openInvitationCode()
                        EventRouter.instance.trackSimpleEvent(
                            "guide_rate_page_click", mapOf(
                                Pair("type", "continue_code")
                            )
                        )
                    } else {
                        // From here on the guide counts as finished: the daily notification work
                        // is cancelled and IS_GUIDE_FINISH is stored before the next page is
                        // chosen.
                        WorkManager.getInstance(BaseApplication.getInstance())
                            .cancelUniqueWork("daily_notification_work")
                        putPreference(getDataStore2(BaseApplication.getInstance()), "IS_GUIDE_FINISH", true)
                        EventRouter.instance.trackSimpleEvent(
                            "guide_rate_page_click", mapOf(
                                Pair("type", "continue")
                            )
                        )
                        val user = BaseApplication.getInstance().user
                        val userExtInfo = user.extInfo
                        var userExtInfo2: Int? = null
                        if (userExtInfo != null) {
                            userExtInfo2 = userExtInfo.exchangeCodePromotion
                        }
                        // A missing extInfo leaves the value null, which fails this check and
                        // falls through to the guide config.
                        if (userExtInfo2 == 1) {
                            putPreference(
                                getDataStore2(BaseApplication.getInstance()),
                                "showclienttypt",
                                18
                            )
                            // first() throws NoSuchElementException when no ISubModule
                            // implementation is registered; the same holds for ISetting below.
                            ServiceLoader.load(ISubModule::class.java).first()
                                .toVideoCallPage(owner.requireActivity())
                            owner.requireActivity().finish()
                        } else {
                            var guideConfig = BaseApplication.getInstance().getAppConfig()
                                .guideConfig
                            // A missing config is replaced by a default GuideConfig so the field
                            // checks below still run.
                            if (guideConfig == null) {
                                guideConfig = GuideConfig()
                            }
                            // Bind phone takes precedence over needToMainPage and needs both the
                            // flag set to 1 and an empty local number.
                            if (guideConfig.preGuideCallerIdPageShow == 1 &&
                                BaseApplication.getInstance().user
                                    .getLocalNumber().isEmpty()
                            ) {
                                putPreference(
                                    getDataStore2(BaseApplication.getInstance()),
                                    "showclienttypt",
                                    5
                                )
                                ServiceLoader.load(ISetting::class.java).first()
                                    .openBindPhone(owner.requireContext(), "Guide")
                                owner.requireActivity().finish()
                            } else if (guideConfig.needToMainPage == 1) {
                                MainActivity.start(owner.requireContext())
                                owner.requireActivity().finish()
                            } else {
                                // Unlike the other branches, the activity is not finished here;
                                // the route call receives the whole guideConfig.
                                RouteConfigStore.getInstance()
                                    .route(owner.requireActivity(), guideConfig)
                            }
                        }
                    }
                }
            }

            else -> {
                val booleanValue = arg as Boolean
                // runOnUiThread runs the action at once when already on the UI thread and queues
                // it otherwise; a non-Boolean argument throws ClassCastException.
                owner.requireActivity().runOnUiThread(RegistrationResultAction(owner, booleanValue))
            }
        }
    }
}
