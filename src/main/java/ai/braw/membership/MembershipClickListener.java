/*
 * Handles clicks on the member management screen, choosing one of eight actions from an integer
 * kind fixed at construction. The actions open the plans page, renew or upgrade a subscription,
 * open the credits page, subscribe to the basic or pro product, open the terms of service or
 * privacy policy, or restore purchases. Branches read state held on MemberManagementActivity (its
 * product details, commonService and buildPhoneRequest()) and the current user's plan list from
 * BaseApplication. The navigation and purchase paths log a plan_page_click or renew_page_click
 * event through EventRouter before handing off to the activity, the billing classes or a module
 * found with ServiceLoader.
 */
package ai.braw.membership;

import ai.braw.aichat.ui.member_management.MemberManagementActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.vm.BaseSubscribeViewModel;
import ai.braw.common.model.ApPls;
import ai.braw.common.model.UserInfo;

import android.view.View;

import app.logging2.Logger2;
import app.analytics.EventRouter;

import router.Router;

import app.brarimex.PurchaseRestoreHandler;

import app.livekit.h0_2;

import app.billing.purchase.PlayBillingClient;

import app.info.ISetting;
import app.info.ISubModule;

import setting.SettingImpl;

import app.order.CreateOrderParams;

import app.network3.ApiService;

import billing.BillingPurchaser;

import java.util.ArrayList;
import java.util.ServiceLoader;

import jm.n;

import km.d0_2;
import km.u_2;

import unnamed.CommonUtilsKt;
import unnamed.MultiServiceCallbacks;
import unnamed.SubModuleImpl;

import product.ProductDetail;

public final class MembershipClickListener implements View.OnClickListener {
    /**
     * Mapping of kind values: 0 opens the plans page, 1 renews or upgrades, 2 opens credits, 3
     * subscribes to basic, 4 subscribes to pro, 5 opens terms of service and 6 opens the privacy
     * policy. Any other value restores purchases.
     */
    public final int kind;
    public final MemberManagementActivity activity;

    public MembershipClickListener(MemberManagementActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PopupDialog popupDialog = MemberManagementActivity.ZERO_PADDING;
                h0_2.k(activity, "this$0");
                // Opens the page by its string name through the Router singleton, then logs
                // renew_page_click with type moreplan.
                Router.Companion.getInstance().openPage(activity, "MemberManagementActivity", false);
                EventRouter.instance.trackSimpleEvent("renew_page_click", d0_2.X0(new n("type", "moreplan")));
                break;
            }
            case 1: {
                PopupDialog popupDialog = MemberManagementActivity.ZERO_PADDING;
                h0_2.k(activity, "this$0");
                BaseApplication companion = BaseApplication.Companion.getInstance();
                UserInfo userInfo = companion.getUserInfo();
                // getUserInfo() is used without a null check in this branch, so user info must
                // already be loaded. With an empty plan list the branch only writes a log line and
                // the click does nothing else.
                if (userInfo.getApPls().isEmpty()) {
                    Logger2.log(
                            "MemberManagementActivity",
                            "user has no subscribe"
                    );
                } else {
                    // A user whose first plan has lapsed is offered a renewal of that same
                    // product, and a user with an active subscription is offered the pro upgrade.
                    if (!userInfo.hasEffectiveSubscribe()) {
                        ApPls pls = (ApPls) u_2.v0(0, BaseApplication.Companion.getInstance()
                                .getUserInfo().getApPls());
                        if (pls != null) {
                            String apProdId = pls.getApProdId();
                            // A renewal starts only when the first plan has a non-empty product
                            // id. For example, an id of "" skips both the event and the purchase.
                            if (apProdId != null && apProdId.length() != 0) {
                                EventRouter.instance.trackSimpleEvent(
                                        "renew_page_click",
                                        d0_2.X0(
                                                new n("plan", pls.getApProdId()),
                                                new n("type", "renew")
                                        )
                                );
                                String ApProdId = pls.getApProdId();
                                h0_2.h(ApProdId);
                                activity.subscribe(
                                        ApProdId,
                                        activity.buildPhoneRequest()
                                );
                            }
                        }
                    } else {
                        // The upgrade needs proProductDetail to be loaded; while it is null,
                        // clicking does nothing.
                        ProductDetail productDetail2 = activity.proProductDetail;
                        if (productDetail2 != null) {
                            EventRouter.instance.trackSimpleEvent(
                                    "plan_page_click",
                                    d0_2.X0(
                                            new n("plan", productDetail2.productId),
                                            new n("type", "upgrade")
                                    )
                            );
                            CreateOrderParams build = activity.buildPhoneRequest();
                            // Marks the current plan's product as the one being replaced. Calling
                            // get(0) cannot fail on an empty list here, because the check above
                            // returned early for an empty list.
                            build.oldSku = ((ApPls) BaseApplication.Companion.getInstance()
                                    .getUserInfo().getApPls().get(0)).getApProdId();
                            ProductDetail proProduct = activity.proProductDetail;
                            h0_2.h(proProduct);
                            String productId = proProduct.productId;
                            h0_2.j(productId, "proProduct!!.productId");

                            // When the purchase call throws, the message is logged under the
                            // activity's tag and Boolean.FALSE is passed to the view model's
                            // showLoading, so the screen does not stay in a loading state.
                            try {
                                BillingPurchaser.purchaseProduct(
                                        build,
                                        activity,
                                        activity,
                                        activity,
                                        productId
                                );
                            } catch (Exception e) {
                                Logger2.log(
                                        activity.tag,
                                        CommonUtilsKt.concatTwo(
                                                "purchaseProduct exception: ",
                                                e.getMessage()
                                        )
                                );
                                ((BaseSubscribeViewModel) activity.getVM()).getShowLoading().i(
                                        Boolean.FALSE
                                );
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                PopupDialog popupDialog = MemberManagementActivity.ZERO_PADDING;
                h0_2.k(activity, "this$0");
                EventRouter eventRouter = EventRouter.instance;
                String plan = null;
                UserInfo userInfo = BaseApplication.Companion.getInstance().getUserInfo();
                ArrayList<ApPls> apPls = userInfo != null ? userInfo.getApPls() : null;
                // noPlans is null when the user info or its plan list is null, and the if below
                // unboxes it.
                Boolean noPlans = apPls != null ? apPls.isEmpty() : null;
                h0_2.h(noPlans);
                // With plans, plan becomes the first plan's product id, or stays null if that
                // first element is null. With no plans it becomes "". In both cases the credits
                // event is logged.
                if (!noPlans) {
                    UserInfo userInfo2 = BaseApplication.Companion.getInstance()
                            .getUserInfo();
                    if (userInfo2 != null) {
                        ArrayList<ApPls> apPls2 = userInfo2.getApPls();
                        if (apPls2 != null) {
                            ApPls pls2 = apPls2.get(0);
                            if (pls2 != null) {
                                plan = pls2.getApProdId();
                            }
                        }
                    }
                } else {
                    plan = "";
                }
                eventRouter.trackSimpleEvent(
                        "plan_page_click",
                        d0_2.X0(
                                new n("plan", plan),
                                new n("type", "credits")
                        )
                );
                // A new ServiceLoader is created on each click, and its provider is cast to
                // SubModuleImpl, so any other ISubModule implementation would fail the cast. The
                // string memberManagement is passed as the caller tag.
                ServiceLoader<ISubModule> loader = ServiceLoader.load(ISubModule.class);
                h0_2.j(
                        loader,
                        "load(ISubModule::class.java)"
                );
                ((SubModuleImpl) (ISubModule) u_2.r0(loader)).toGetCreditsPage(
                        activity,
                        "memberManagement"
                );
                break;
            }
            case 3: {
                PopupDialog popupDialog = MemberManagementActivity.ZERO_PADDING;
                h0_2.k(activity, "this$0");
                // Despite the local variable name, this branch reads basicProductDetail, so it
                // subscribes to the basic product and does nothing until that product is loaded.
                ProductDetail proProduct = activity.basicProductDetail;
                if (proProduct != null) {
                    EventRouter.instance.trackSimpleEvent(
                            "plan_page_click",
                            d0_2.X0(
                                new n("plan", proProduct.productId),
                                new n("type", "sub")
                            )
                    );
                    // The field is read again after the event is logged. The purchase uses
                    // whatever basicProductDetail holds at that moment.
                    ProductDetail proProduct2 = activity.basicProductDetail;
                    h0_2.h(proProduct2);
                    String productId = proProduct2.productId;
                    h0_2.j(productId, "basicProduct!!.productId");
                    activity.subscribe(
                            productId,
                            activity.buildPhoneRequest()
                    );
                }
                break;
            }
            case 4: {
                PopupDialog popupDialog = MemberManagementActivity.ZERO_PADDING;
                h0_2.k(activity, "this$0");
                ProductDetail proProduct = activity.proProductDetail;
                if (proProduct != null) {
                    EventRouter.instance.trackSimpleEvent(
                            "plan_page_click",
                            d0_2.X0(
                                new n("plan", proProduct.productId),
                                new n("type", "sub")
                            )
                    );
                    // Like the basic branch, but with proProductDetail. It calls subscribe
                    // directly, without the oldSku that the upgrade path in kind 1 sets.
                    ProductDetail proProduct2 = activity.proProductDetail;
                    h0_2.h(proProduct2);
                    String productId = proProduct2.productId;
                    h0_2.j(productId, "proProduct!!.productId");
                    activity.subscribe(
                            productId,
                            activity.buildPhoneRequest()
                    );
                }
                break;
            }
            case 5: {
                PopupDialog popupDialog = MemberManagementActivity.ZERO_PADDING;
                h0_2.k(activity, "this$0");
                // Finds the settings module on each click and casts it to SettingImpl before
                // opening the terms of service.
                ServiceLoader<ISetting> loader = ServiceLoader.load(ISetting.class);
                h0_2.j(
                        loader,
                        "load(ISetting::class.java)"
                );
                ((SettingImpl) (ISetting) u_2.r0(loader)).openTermsOfService(activity);
                break;
            }
            case 6: {
                PopupDialog popupDialog = MemberManagementActivity.ZERO_PADDING;
                h0_2.k(activity, "this$0");
                // Same lookup as kind 5, but it opens the privacy policy instead.
                ServiceLoader<ISetting> loader = ServiceLoader.load(ISetting.class);
                h0_2.j(
                        loader,
                        "load(ISetting::class.java)"
                );
                ((SettingImpl) (ISetting) u_2.r0(loader)).openPrivacyPolicy(activity);
                break;
            }
            default: {
                PopupDialog popupDialog = MemberManagementActivity.ZERO_PADDING;
                h0_2.k(activity, "this$0");
                // Restoring purchases needs the activity's commonService. The restore call gets a
                // PurchaseRestoreHandler built with kind 1 and a MultiServiceCallbacks built with
                // 11.
                ApiService apiService = activity.commonService;
                if (apiService != null) {
                    PlayBillingClient.restorePurchases(
                            apiService,
                            activity,
                            new PurchaseRestoreHandler(activity, 1),
                            new MultiServiceCallbacks(11)
                    );
                    // Returns instead of breaking, because the code after this if only runs when
                    // commonService is null.
                    return;
                }
                // A null commonService ends in throw null, which raises a NullPointerException
                // unless the call before it throws first.
                h0_2.Y("commonService");
                throw null;
            }
        }
    }
}
