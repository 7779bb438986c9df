/*
 * Handles taps on the rows of the account screen owned by MeFragment. One listener class serves
 * every row, and the index fixed at construction picks which branch onClick runs. Each branch
 * resolves a module implementation, through ServiceLoader or CommonUtilsKt.loadService, and hands
 * it the fragment's context or activity to open a destination, so a tap on a detached fragment
 * fails in requireContext or requireActivity. Most branches then log the row through
 * MeFragment.accessMethod, while the plan-entrance and share branches report through EventRouter
 * instead. Subscription and plan choices read the UserInfo held by BaseApplication at the moment
 * of the tap.
 */
package app.ble.callbacks;

import ai.braw.aichat.ui.view.ShareAndFollowActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ApPls;
import ai.braw.common.model.PageFrom;
import ai.braw.common.model.UserInfo;
import ai.braw.setting.ui.account.AccountInfoActivity;


import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventRouter;
import app.info.IAiChat;
import app.info.INumberModule;
import app.info.ISetting;
import app.info.ISubModule;

import java.util.ArrayList;
import java.util.ServiceLoader;

import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;


import unnamed.CommonUtilsKt;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Row selector: 0 account, 1 plan, 2 member management, 3 AI numbers, 4 app settings, 5
     * feedback, 6 about; any other value, including negatives, falls to the default
     * share-and-follow branch.
     */
    public final int index;
    /**
     * The fragment is read at tap time, not at construction, so it must still be attached when the
     * row is tapped; its context, activity and lifecycle scope all come from here.
     */
    public final MeFragment fragment;

    public SettingsClickListener(MeFragment meFragment, int index) {
        this.index = index;
        this.fragment = meFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String apProdId = null;
        switch (this.index) {
            case 0: {
                int init = MeFragment.initMarker;
                MeFragment meFragment = this.fragment;
                // checkNotNullParameter fails fast, with the label this$0, if the fragment
                // reference is null; the same guard opens every branch.
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                AccountInfoActivity.Companion navigator = AccountInfoActivity.Companion;
                Context requireContext = meFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                navigator.start(requireContext);
                MeFragment.accessMethod("Account");
                return;
            }
            case 1: {
                int init = MeFragment.initMarker;
                MeFragment meFragment = this.fragment;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                UserInfo user = BaseApplication.Companion.getInstance().getUser();
                // Three outcomes: an active basic subscription goes to the upgrade page, any other
                // active subscription goes to subscription management tagged "me", and no active
                // subscription opens the purchase page with source "me" and false as its third
                // argument.
                if (user.hasEffectiveSubscribe()) {
                    if (user.isBasicSubscribe()) {
                        ISubModule subModule = (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
                        FragmentActivity requireActivity = meFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        subModule.toBasicUpgradeProPage(requireActivity);
                    } else {
                        ISubModule subModule = (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
                        Context requireContext = meFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        subModule.toManageSubscribePage(requireContext, "me");
                    }
                } else {
                    ISubModule subModule = (ISubModule) CommonUtilsKt.loadServiceChecked(ISubModule.class, "load(ISubModule::class.java)", "load(ISubModule::class.java).first()");
                    FragmentActivity requireActivity = meFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    subModule.toOpenSubscribePage(requireActivity, "me", false);
                }
                MeFragment.accessMethod("Plan");
                return;
            }
            case 2: {
                int init = MeFragment.initMarker;
                MeFragment meFragment = this.fragment;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                EventRouter router = EventRouter.instance;
                // The tracked plan value comes from the first entry of the user's plan list: a
                // first plan with product id pro_m sends plan=pro_m, an empty list sends an empty
                // string, and a null first entry leaves apProdId at its initial null.
                kotlin.Pair[] eventParams = new kotlin.Pair[1];
                BaseApplication.Companion companion = BaseApplication.Companion;
                UserInfo user = companion.getInstance().getUser();
                ArrayList<ApPls> apPlsList;
                Boolean isEmpty;
                if (user != null && (apPlsList = user.getApPls()) != null) {
                    isEmpty = apPlsList.isEmpty();
                } else {
                    isEmpty = null;
                }
                // A missing user or plan list leaves isEmpty null, and checkNotNull then throws
                // instead of sending the event.
                Intrinsics.checkNotNull(isEmpty);
                if (!isEmpty) {
                    // The user is re-read from BaseApplication here, so each link of the chain is
                    // checked for null again.
                    UserInfo currentUser = companion.getInstance().getUser();
                    if (currentUser != null) {
                        ArrayList<ApPls> currentApPls = currentUser.getApPls();
                        if (currentApPls != null) {
                            ApPls apPls = currentApPls.get(0);
                            if (apPls != null) {
                                apProdId = apPls.getApProdId();
                            }
                        }
                    }
                } else {
                    apProdId = "";
                }
                eventParams[0] = new kotlin.Pair("plan", apProdId);
                router.trackSimpleEvent("plan_entrance_click", MapsKt.mapOf(eventParams));
                // CollectionsKt.first throws NoSuchElementException when no IAiChat provider is
                // registered, and by then the click event has already been sent.
                ServiceLoader loader = ServiceLoader.load(IAiChat.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(IAiChat::class.java)");
                IAiChat aiChatService = (IAiChat) CollectionsKt.first(loader);
                Context requireContext = meFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                aiChatService.openMemberManagement(requireContext);
                return;
            }
            case 3: {
                int init = MeFragment.initMarker;
                MeFragment meFragment = this.fragment;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                // Only the first plan is consulted; later plans never decide whether the number
                // manager or the subscription check runs.
                ApPls apPls = (ApPls) CollectionsKt.firstOrNull(BaseApplication.Companion.getInstance().getUser().getApPls());
                String apPhNum;
                // A null plan or null or empty number string falls through to checkSubscriptionAction.
                // Otherwise the result of o_2.y1 on the comma delimiter must be non-empty for the
                // number manager to open.
                if (apPls != null && (apPhNum = apPls.getApPhNum()) != null && !apPhNum.isEmpty() && !StringsKt.split(apPhNum, new String[]{","}, false, 0).isEmpty()) {
                    INumberModule numberModule = (INumberModule) CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)");
                    FragmentActivity requireActivity = meFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    numberModule.openManageNumbers(requireActivity);
                } else {
                    // With no usable number, the fragment's own subscription check handles the
                    // tap; the row is still logged below in both cases.
                    meFragment.checkSubscriptionAction();
                }
                MeFragment.accessMethod("manage AI  numbers");
                return;
            }
            case 4: {
                int init = MeFragment.initMarker;
                MeFragment meFragment = this.fragment;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                // Cases 4 to 6 look up ISetting afresh on every tap, and first throws if no
                // implementation is registered.
                ServiceLoader loader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                ISetting settingService = (ISetting) CollectionsKt.first(loader);
                Context requireContext = meFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                settingService.openAppSettings(requireContext);
                MeFragment.accessMethod("AppSettings");
                return;
            }
            case 5: {
                int init = MeFragment.initMarker;
                MeFragment meFragment = this.fragment;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                ServiceLoader loader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                ISetting settingService = (ISetting) CollectionsKt.first(loader);
                FragmentActivity requireActivity = meFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                settingService.openFeedback(requireActivity, PageFrom.SETTING);
                MeFragment.accessMethod("Feedback");
                return;
            }
            case 6: {
                int init = MeFragment.initMarker;
                MeFragment meFragment = this.fragment;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                ServiceLoader loader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                ISetting settingService = (ISetting) CollectionsKt.first(loader);
                FragmentActivity requireActivity = meFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                settingService.openAbout(requireActivity);
                MeFragment.accessMethod("About");
                return;
            }
            default: {
                int init = MeFragment.initMarker;
                MeFragment meFragment = this.fragment;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                // The user-info reload is launched in the fragment's lifecycle scope and not
                // awaited. The event and the new activity start at once, and the reload is
                // cancelled if the fragment's lifecycle is destroyed first.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(meFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UserInfoLoadCoroutineKt.loadUserInfo((MeFragment2) meFragment, continuation));
                EventRouter.instance.trackSimpleEvent("share_follow_entrance_click", null);
                FragmentActivity requireActivity = meFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                requireActivity.startActivity(new android.content.Intent(requireActivity, ShareAndFollowActivity.class));
                return;
            }
        }
    }
}
