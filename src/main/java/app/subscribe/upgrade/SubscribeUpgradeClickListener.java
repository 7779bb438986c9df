/*
 * Handles clicks on the upgrade screen by action code: 0 closes the activity, any other code
 * starts a subscription purchase for the currently selected product. The purchase path is skipped
 * on a fast repeat click or with no selection. Otherwise it reports the go-to-pay event, inspects
 * the user's plan to choose the first product ID argument, may stage a remaining-credit dialog in
 * the activity's pendingAction, then calls PlayBillingClient.purchaseProduct with a
 * BillingCallback built with code 29.
 */
package app.subscribe.upgrade;

import ai.braw.common.model.ApPls;
import ai.braw.common.model.UserInfo;

import android.view.View;

import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.ProductType;
import app.logging2.Logger2;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;

import billing.BillingCallback;

import com.aiphone.secondphonenumber.R;
import com.microsoft.cognitiveservices.speech.h_2;

import jp.m_2;

import km.u_2;

import kotlin.jvm.internal.Intrinsics;

import renreLor.SubscribeUpgradeActivity;

import subscription.SubscribeItem;

import unnamed.CommonUtilsKt;

public final class SubscribeUpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final SubscribeUpgradeActivity activity;

    public SubscribeUpgradeClickListener(SubscribeUpgradeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubscribeUpgradeActivity this$0;
        switch (this.action) {
            case 0:
                int i = SubscribeUpgradeActivity.INITIAL_STATE;
                this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            default:
                int i2 = SubscribeUpgradeActivity.INITIAL_STATE;
                this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Both guards must pass; a tap inside the helper's fast-click window does nothing.
                if (!SubscriptionViewHelper.instance.isFastClick() && this$0.currentSelectedProduct != null) {
                    Logger2.info("tagApSubUpdateActivity", "begin upgradePurchase");
                    // 调用上报函数
                    ProductType productType = ProductType.SUBS;
                    SubscribeItem subscribeItem = this$0.currentSelectedProduct;
                    Intrinsics.checkNotNull(subscribeItem);
                    String productId = subscribeItem.productDetail.c;
                    Intrinsics.checkNotNullExpressionValue(productId, "currentSelectedProduct!!.productDetail.productId");
                    // The report is sent before any plan check, so it goes out even if the
                    // purchase later fails.
                    this$0.reportGoToPay(productType, productId);
                    // 得到当前套餐的内容，计算有无额度
                    ApPls apPls = (ApPls) u_2.u0(((UserInfo) this$0.userInfoDelegate.getValue()).getApPls());
                    Integer payType;
                    String apProdId;
                    String productID;
                    // Pay type 0 with a non-empty product ID leaves productID null for the
                    // purchase; every other case passes currentSubProductID, and an unset one
                    // throws UninitializedPropertyAccessException.
                    if (apPls != null && (payType = apPls.getApPmtTp()) != null && payType.intValue() == 0
                            && (apProdId = apPls.getApProdId()) != null && apProdId.length() != 0) {
                        // Seconds, to compare with apEdTm, which this code handles as a seconds
                        // timestamp.
                        long curTimestamp = System.currentTimeMillis() / 1000;
                        Double creditOnly = apPls.getApPlRmCrd();
                        // Missing, zero or negative credit counts as 0.0, which skips the dialog.
                        if (creditOnly == null || !(creditOnly > 0.0)) {
                            creditOnly = null;
                        }
                        double creditDouble = creditOnly != null ? creditOnly : 0.0;
                        if (creditDouble > 0.0) {
                            // 先尝试得到过期时间 apEdTm
                            String expireTMStr = apPls.getApEdTm();
                            Long L;
                            long endTimestamp;
                            // If apEdTm is missing or m_2.V0 yields null the end is 0, never after
                            // now, so no dialog is staged.
                            if (expireTMStr != null && (L = m_2.V0(expireTMStr)) != null) {
                                endTimestamp = L;
                            } else {
                                endTimestamp = 0L;
                            }
                            if (endTimestamp > curTimestamp) {
                                // 有剩余额度且未过期时，准备额度提醒弹窗
                                Double creditVal = apPls.getApPlRmCrd();
                                Intrinsics.checkNotNull(creditVal);
                                double credit = creditVal;
                                String expireTime = apPls.getApEdTm();
                                Intrinsics.checkNotNull(expireTime);
                                // The same string is parsed again with Long.parseLong, which
                                // throws NumberFormatException on text it cannot read as a long.
                                long expireTimestamp = Long.parseLong(expireTime);
                                h_2 dialog;
                                if (!(credit <= 0.0) && expireTimestamp > System.currentTimeMillis() / 1000) {
                                    String price = CommonUtilsKt.formatArgs(new Object[]{credit}, 1, "%.2f", "format(...)");
                                    Object[] dayArgs = new Object[1];
                                    // Days left as a fraction: 129,600 seconds gives 1.5, which
                                    // %.0f rounds to "2"; a credit of 3.5 shows as "3.50".
                                    double days = (expireTimestamp - System.currentTimeMillis() / 1000) / (double) (24 * 60 * 60);
                                    dayArgs[0] = days;
                                    String day = CommonUtilsKt.formatArgs(dayArgs, 1, "%.0f", "format(...)");
                                    String message = ViewUtilsKt.getFormattedString(R.string.upgrade_subscription_remind_credit_content, price, day);
                                    dialog = new h_2(this$0, message, 14);
                                } else {
                                    dialog = null;
                                }
                                // pendingAction is only assigned in this branch, so elsewhere any
                                // earlier value stays.
                                this$0.pendingAction = dialog;
                            }
                        }
                        productID = null;
                    } else {
                        productID = this$0.currentSubProductID;
                        if (productID == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentSubProductID");
                            throw null;
                        }
                    }

                    // productID is null in the pay-type-0 case; the selected product's ID is
                    // passed as the product to buy.
                    PlayBillingClient.purchaseProduct(productID, this$0.getCommonService(), this$0,
                            productType, this$0.currentSelectedProduct.productDetail.c, null,
                            this$0, new BillingCallback(this$0, 29));
                }
                break;
        }
    }
}
