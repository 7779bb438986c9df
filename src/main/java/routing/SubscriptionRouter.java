/*
 * Decides which subscription or home page to show a user and then opens it. resolveRouting turns a
 * RoutingContext into a SubscriptionRoutingResult through a fixed order of checks. When none of
 * them decides, it hands over to resolveCampaignRouting, which prefers a page config tied to the
 * ad campaign and otherwise goes by showClientType. routeToPage then opens the page for the
 * result's routing type through ISubModule or IAppModule service implementations, unless the
 * user's current number has expired, which overrides the result. Callers must handle NUMBER_DIALOG
 * results before calling routeToPage.
 */
package routing;

import android.app.Activity;
import android.content.Context;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.GuideConfig;
import ai.braw.common.model.PageConfig;
import ai.braw.common.model.UserInfo;

import app.analytics.AdjustTracker;
import app.analytics.EventRouter;
import app.info.IAppModule;
import app.info.ISubModule;
import app.util.ConfigStoreKt;
import app.util.LogTags;
import app.logging2.Logger2;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.Stack;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import subscribe.SubscribePageType;

import unnamed.AppFeatureBridge;
import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

public final class SubscriptionRouter {

    /**
     * With a page config for the campaign, the result carries that config and finishes the current
     * page only when the main activity is not open; without one, the fallback results carry no
     * config.
     */
    public static SubscriptionRoutingResult resolveCampaignRouting(RoutingContext routingContext) {
        boolean isOpenMainActivity = routingContext.isOpenMainActivity;

        AdjustTracker tracker = AdjustTracker.instance;
        String adCampaign = routingContext.adCampaign;
        PageConfig pageConfig = AdjustTracker.getPageConfigByCampaign(adCampaign);

        if (pageConfig != null) {
            BaseApplication app = BaseApplication.Companion.getInstance();
            String key = "showclienttypt";
            // Side effect on the campaign path only: stores the page's showClientType in
            // preferences under this exact key.
            ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(app), key, pageConfig.getShowClientType());

            // Map the campaign page's display type to a routing target
            int displayType = pageConfig.getDisplayType();
            RoutingType targetPage;

            // Display types 0 through 20 all map to the gift page. Any value outside the listed
            // cases, such as 21, 22, 26, a negative value or anything above 27, falls to the
            // credit page.
            if (displayType >= 0 && displayType < 21) {
                targetPage = RoutingType.GIFT_SUBSCRIPTION;
            } else if (displayType == 23) {
                targetPage = RoutingType.BANNER_SELECT_PLAN_SUBSCRIPTION;
            } else if (displayType == 24) {
                targetPage = RoutingType.VIDEO_CALL_WITH_FT_INTRODUCE_SUBSCRIPTION;
            } else if (displayType == 25) {
                targetPage = RoutingType.DESIGN_TRIAL_SUBSCRIPTION;
            } else if (displayType == 27) {
                targetPage = RoutingType.SUBSCRIBE_FONT_TWO;
            } else {
                targetPage = RoutingType.CREDIT_SUBSCRIPTION;
            }

            char[] chars = LogTags.tags;
            StringBuilder sb = new StringBuilder();

            sb.append("Campaign-based routing: displayType=").append(pageConfig.getDisplayType())
                    .append(", routingType=");
            sb.append(targetPage);
            String message = sb.toString();

            String src = "CampaignRoutingStrategy";
            String tag = src;

            Logger2.log(tag, message);
            // XOR with true negates the flag: isOpenMainActivity false gives
            // shouldFinishCurrentPage true.
            return new SubscriptionRoutingResult(targetPage, pageConfig, isOpenMainActivity ^ true);
        } else {
            int showClientType = routingContext.showClientType;

            // Fallback by showClientType, checked as 9 or 10, then 7, then 5, with every other
            // value reaching the default page.
            if (showClientType != 9 && showClientType != 10) {
                if (showClientType != 7) {
                    if (showClientType != 5) {
                        SubscriptionRoutingResult defaultResult =
                                new SubscriptionRoutingResult(RoutingType.DEFAULT_SUBSCRIPTION, false, 2);
                        return defaultResult;
                    } else {
                        SubscriptionRoutingResult res =
                                new SubscriptionRoutingResult(RoutingType.GIFT_SUBSCRIPTION, isOpenMainActivity ^ true, 2);
                        return res;
                    }
                } else {
                    // Mask 6 includes the 4 bit, so this result finishes the current page despite
                    // the false argument.
                    return new SubscriptionRoutingResult(RoutingType.CREDIT_SUBSCRIPTION, false, 6);
                }
            } else {
                // Also mask 6, so shouldFinishCurrentPage comes out true.
                return new SubscriptionRoutingResult(RoutingType.NUMBER_DIALOG, false, 6);
            }
        }
    }

    /**
     * When z is true, every check below is skipped and campaign routing decides alone. Otherwise
     * the checks run in this order: main activity open, redeemType 2, guide config not asking for
     * the subscription page, and only then campaign routing.
     */
    public final SubscriptionRoutingResult resolveRouting(RoutingContext routingContext, boolean z) {
        if (z) {
            return resolveCampaignRouting(routingContext);
        }

        int i2 = routingContext.redeemType;
        if (routingContext.isOpenMainActivity) {
            BaseApplication app = BaseApplication.Companion.getInstance();
            Stack<Activity> activities = app.getActivityStack();

            boolean foundSettingList = false;

            // A Stack is always a Collection, so this reduces to a non-empty check; an empty stack
            // leaves the flag false and gives the default subscription.
            if (!(activities instanceof Collection) || !activities.isEmpty()) {
                Iterator<Activity> it = activities.iterator();
                while (it.hasNext()) {
                    Activity activity = it.next();
                    // Matches by simple class name, so any activity class with that name anywhere
                    // in the stack counts.
                    if (Intrinsics.areEqual(activity.getClass().getSimpleName(), "SettingListActivity")) {
                        foundSettingList = true;
                        break;
                    }
                }
            }

            SubscriptionRoutingResult result;
            if (foundSettingList) {
                // routeToPage has no case for NONE, so unless the expired-number branch applies,
                // this result opens nothing.
                result = new SubscriptionRoutingResult(RoutingType.NONE, true, 2);
            } else {
                result = new SubscriptionRoutingResult(RoutingType.DEFAULT_SUBSCRIPTION, true, 2);
            }
            return result;
        }

        // Mask 6, so the AI call result always finishes the current page.
        if (i2 == 2) {
            SubscriptionRoutingResult res = new SubscriptionRoutingResult(RoutingType.AI_CALL_SUBSCRIPTION, false, 6);
            return res;
        }

        GuideConfig guideConfig = routingContext.guideConfig;
        // Only a value of exactly 1 counts as needing the subscription page; any other value leads
        // to the home page.
        boolean needSub = guideConfig.getNeedIntoSubscribePage() == 1;

        SubscriptionRoutingResult result;
        if (!needSub) {
            result = new SubscriptionRoutingResult(RoutingType.HOME_PAGE, false, 6);
            return result;
        }

        return resolveCampaignRouting(routingContext);
    }

    /**
     * subscribePageType may be null. The expired-number branch and the gift and default branch
     * each substitute their own default for it, and z is passed only to the gift and default page
     * opener.
     */
    public final void routeToPage(Context context, SubscriptionRoutingResult routingResult, String subscribePageType, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");

        BaseApplication appInstance = BaseApplication.Companion.getInstance();
        UserInfo user = appInstance.getUser();

        // A user whose current number has expired is sent to manage it instead of being routed
        boolean isExpired = !user.getApPls().isEmpty() && Boolean.TRUE.equals(user.getCurrentNumberExpired());
        if (isExpired) {
            boolean isOpenMainActivity = appInstance.isOpenMainActivity();
            // If the main activity is already open, go to subscription management, passing an
            // empty string when no page type was given. Otherwise the guide is marked finished in
            // preferences before the main screen opens.
            if (isOpenMainActivity) {
                String serviceName = "load(ISubModule::class.java)";
                Class clazz = ISubModule.class;
                ISubModule subModule = (ISubModule) CommonUtilsKt.loadService(clazz, serviceName);

                String s = subscribePageType;
                if (s == null) {
                    s = "";
                }
                ((SubscribeNavigator) subModule).toManageSubscribePage(context, s);
            } else {
                Object value = Boolean.TRUE;
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(context), "IS_GUIDE_FINISH", value);
                ((AppFeatureBridge) appInstance.getAppModule()).openMain(context);
            }
        } else {
            switch (routingResult.routingType) {
                case HOME_PAGE: {
                    String appServiceName = "load(IAppModule::class.java)";
                    Class appClazz = IAppModule.class;
                    Object appModule = CommonUtilsKt.loadService(appClazz, appServiceName);
                    AppFeatureBridge bridge = (AppFeatureBridge) appModule;
                    bridge.openMainTab(context, 0);
                    break;
                }

                case GIFT_SUBSCRIPTION:
                case DEFAULT_SUBSCRIPTION: {
                    EventRouter analyticsRouter = EventRouter.instance;
                    String eventName = "guide_n_number_alert_show";
                    // The same analytics event fires for both gift and default results, before the
                    // page opens.
                    analyticsRouter.trackSimpleEvent(eventName, null);

                    Class clazz3 = ISubModule.class;
                    ServiceLoader loader = ServiceLoader.load(clazz3);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(ISubModule::class.java)");
                    // Unlike the other branches, this loads providers with ServiceLoader directly
                    // and takes the first; Kotlin's first throws NoSuchElementException when no
                    // provider is registered.
                    ISubModule submodule = (ISubModule) CollectionsKt.first(loader);

                    if (subscribePageType == null) {
                        // A null page type falls back to the register-success page's value.
                        subscribePageType = SubscribePageType.RegisterSuccessPage.getValue();
                    }

                    ((SubscribeNavigator) submodule).toOpenSubscribePage(context, subscribePageType, z);
                    break;
                }

                case CREDIT_SUBSCRIPTION: {
                    String serviceName = "load(ISubModule::class.java)";
                    Class clazz = ISubModule.class;
                    Object submodule2 = CommonUtilsKt.loadService(clazz, serviceName);
                    SubscribeNavigator navigator = (SubscribeNavigator) submodule2;
                    navigator.toSubAndCreditPage(context);
                    break;
                }

                case AI_CALL_SUBSCRIPTION: {
                    String serviceName2 = "load(ISubModule::class.java)";
                    Class clazz2 = ISubModule.class;
                    Object submodule3 = CommonUtilsKt.loadService(clazz2, serviceName2);
                    SubscribeNavigator navigator2 = (SubscribeNavigator) submodule3;
                    navigator2.toAICallSubscribeComplete(context);
                    break;
                }

                case NUMBER_DIALOG:
                    // Reaching here is a caller error: the caller must check for NUMBER_DIALOG and
                    // handle it itself before calling routeToPage.
                    throw new UnsupportedOperationException("NUMBER_DIALOG should be handled in Activity");

                case BANNER_SELECT_PLAN_SUBSCRIPTION: {
                    String serviceName3 = "load(ISubModule::class.java)";
                    Class clazz3 = ISubModule.class;
                    Object submodule4 = CommonUtilsKt.loadService(clazz3, serviceName3);
                    SubscribeNavigator navigator3 = (SubscribeNavigator) submodule4;
                    navigator3.toSelectPlanPage(context);
                    break;
                }

                case VIDEO_CALL_WITH_FT_INTRODUCE_SUBSCRIPTION: {
                    String serviceName4 = "load(ISubModule::class.java)";
                    Class clazz4 = ISubModule.class;
                    Object submodule5 = CommonUtilsKt.loadService(clazz4, serviceName4);
                    SubscribeNavigator navigator4 = (SubscribeNavigator) submodule5;
                    navigator4.toVideoCallIntroPage(context);
                    break;
                }

                case DESIGN_TRIAL_SUBSCRIPTION: {
                    String serviceName5 = "load(ISubModule::class.java)";
                    Class clazz5 = ISubModule.class;
                    Object submodule6 = CommonUtilsKt.loadService(clazz5, serviceName5);
                    SubscribeNavigator navigator5 = (SubscribeNavigator) submodule6;
                    navigator5.toSubscribeDesignPage(context);
                    break;
                }

                case SUBSCRIBE_FONT_TWO: {
                    String serviceName6 = "load(ISubModule::class.java)";
                    Class clazz6 = ISubModule.class;
                    Object submodule7 = CommonUtilsKt.loadService(clazz6, serviceName6);
                    SubscribeNavigator navigator6 = (SubscribeNavigator) submodule7;
                    navigator6.toSubscribePageFront2(context);
                    break;
                }

                // NONE and any other type without a case open nothing.
                default:
                    break;
            }
        }
    }
}
