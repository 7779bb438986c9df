/*
 * One click listener class serves many list adapters. The int mode fixed at construction picks the
 * branch of onClick that runs, and that branch casts owner and payload to the types it expects: an
 * adapter, the clicked item or a view holder, in an order that differs between branches. Most
 * branches update selection or toggle a flag on the item or adapter, redraw rows with notify
 * calls, and then hand the item to a callback the adapter holds. A mode paired with owner or
 * payload of another type fails with ClassCastException only when the click happens, so the
 * arguments and the mode must match. All four fields are final, so each listener stays bound to
 * one row and the position it had when the listener was built.
 */
package app.subscribe;

import ai.braw.aicall.ui.AiCallSettingViewModel;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.BindingViewHolder;
import ai.braw.common.base.adapter.SingleTypeAdapter;
import ai.braw.common.base.speech.AICallTranscript;
import ai.braw.common.model.BizCategory;
import ai.braw.common.model.ChargeHistoryMonth;
import ai.braw.common.model.ContactCommonInfo;
import ai.braw.common.model.MessageSignatureInfo;
import ai.braw.common.model.TimbreItem;
import ai.braw.common.model.TransLanModel;
import ai.braw.common.model.vmList;
import ai.braw.contacts.model.ContactEntity;
import ai.braw.contacts.ui.AiContactInfoActivity;
import ai.braw.contacts.ui.search.SearchContactActivity;
import ai.braw.contacts.ui.search.SearchContactViewModel;
import ai.braw.libchatinput.aireply.common.model.PromptData;
import ai.braw.number.setting.NumSettingVoicemailActivity;

import android.content.Intent;
import android.view.View;

import ai.braw.contacts.ui.ContactInfoStarter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventRouter;
import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.ProductType;
import app.businesshours.MessageSignatureAdapter;
import app.contacts.add.ContactPickAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.number.settings.VoicemailListHandler;
import app.order.CreateOrderParams;
import app.search.SearchContactHolder;
import app.subscribe.flow.BalanceUseAdapter;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;

import ai.braw.businesshours.IntentSelectionAdapter;
import ai.braw.businesshours.SummaryOrNumberAdapter;
import ai.braw.businesshours.TransLanAdapter;

import aireply.ui.PromptAdapter;
import aireply.ui.TopicListAdapter;

import billing.BaseSubscribeActivity;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.adapter.BannerAdapter;

import contactsearch.SearchContactAdapter;

import feedback.ui.FeedbackQuestion;

import handlers.ResultHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import product.ItemPlan;
import com.android.billingclient.api.ProductDetails;

import subscribe.GetCreditsActivity;

import unnamed.CommonUtilsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 7 and 9 to 13 have their own cases, and any other
     * value runs the default branch.
     */
    public final int mode;
    /**
     * Its meaning depends on mode: the adapter in modes 0 to 3, 6, 7, 9, 12 and 13, and the
     * clicked item in modes 4, 5, 10, 11 and the default.
     */
    public final Object owner;
    public final Object payload;
    /**
     * Row index captured when the listener is built. Branches use it to index adapter data, as a
     * selected or highlighted index, and as the row to redraw.
     */
    public final int position;

    /**
     * Takes position before payload and types the owner as a RecyclerView adapter. Otherwise it
     * stores the same four fields as the other constructor.
     */
    public ActionClickListener(RecyclerView.Adapter<?> adapter, int position, Object payload, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = position;
        this.payload = payload;
    }

    public ActionClickListener(Object owner, Object payload, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // missingText stays null and becomes planCode when a product has no plan. defaultText is
        // what case 12 reports when an option is deselected.
        String missingText = null;
        String defaultText = "";
        int mode = this.mode;
        int position = this.position;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (mode) {
            // Reports the product, records the new selection, then redraws every row so both the
            // old and the new highlight update.
            case 0:
                SubscribeAdapter2 adapter = (SubscribeAdapter2) owner;
                ProductDetails info = (ProductDetails) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(info, "$info");
                adapter.onSelectCallback.invoke(info);
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                return;
            case 1:
                MultiModeAdapter creditsAdapter = (MultiModeAdapter) owner;
                String name = (String) payload;
                Intrinsics.checkNotNullParameter(creditsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                SubscriptionViewHelper subscriptionViewHelper = SubscriptionViewHelper.instance;
                // A rapid repeat click returns here before any lookup, purchase, refresh or
                // tracking, so one tap starts at most one purchase flow.
                if (subscriptionViewHelper.isFastClick()) {
                    return;
                }
                GetCreditsActivity activity = (GetCreditsActivity) creditsAdapter.host;
                Map map = (Map) creditsAdapter.data;
                // The map's keys are turned into a list in iteration order and indexed by
                // position. For example, position 1 picks the value of the second key, which
                // relies on the map order matching the row order.
                ProductDetails productDetail = (ProductDetails) map.get(CollectionsKt.toList(map.keySet()).get(position));
                activity.getClass();
                BaseSubscribeActivity subscribeActivity = (GetCreditsActivity) creditsAdapter.host;
                Map productMap = (Map) creditsAdapter.data;
                ProductDetails product = (ProductDetails) productMap.get(CollectionsKt.toList(productMap.keySet()).get(position));
                subscribeActivity.getClass();
                // With no product for the row, the purchase is skipped, but the refresh and the
                // tracking event below still run.
                if (product != null) {
                    char[] chars = LogTags.CHARS;
                    Object[] logArgs = new Object[1];
                    ItemPlan plan = product.getPlan();
                    String planId = plan != null ? plan.planId : null;
                    StringBuilder builder = new StringBuilder("begin purchase productId:");
                    String productId = product.getProductId();
                    // The logged text is "begin purchase productId:" followed by the id, a space
                    // and the plan id, which may be null.
                    logArgs[0] = CommonUtilsKt.appendThreeAndToString(builder, productId, " ", planId);
                    Logger2.info("tagApSubGetCreditsActivity", logArgs);
                    CreateOrderParams params = new CreateOrderParams();
                    ItemPlan orderPlan = product.getPlan();
                    // Both order fields come from the product's plan and stay null when the
                    // product has no plan.
                    params.planId = orderPlan != null ? orderPlan.planId : null;
                    ItemPlan codePlan = product.getPlan();
                    params.planCode = codePlan != null ? codePlan.planCode : missingText;
                    ProductType productType = ProductType.INAPP;
                    Intrinsics.checkNotNullExpressionValue(productId, "product.productId");
                    // Credits are bought as INAPP products. The activity records the type and id
                    // first, and the same type is then passed to purchase.
                    subscribeActivity.setPurchasingProduct(productType, productId);
                    PlayBillingClient.purchase(null, subscribeActivity.getBillingHelper(), subscribeActivity, productType,
                            product.getProductId(), params, subscribeActivity, new ResultHandler(16));
                }
                creditsAdapter.notifyDataSetChanged();
                // Tracked on every click that gets past the fast-click guard, with the payload
                // string as the plan value.
                EventRouter.instance.trackSimpleEvent("balance_credit_add", MapsKt.mapOf(new Pair("plan", name)));
                return;
            case 2:
                IntentSelectionAdapter intentAdapter = (IntentSelectionAdapter) owner;
                BizCategory category = (BizCategory) payload;
                Intrinsics.checkNotNullParameter(intentAdapter, "this$0");
                // Clicking an already selected index changes no selection, but the category
                // callback below still fires.
                if (!intentAdapter.selectedIndexes.contains(Integer.valueOf(position))) {
                    // Drop the oldest selection once the limit is reached
                    if (intentAdapter.viewType > 0 && intentAdapter.selectedIndexes.size() >= intentAdapter.viewType) {
                        // viewType serves as the maximum number of selections, and 0 or less means
                        // no limit. For example, with viewType 2 and selections [3, 5], clicking 7
                        // removes 3, redraws row 3 and leaves [5, 7].
                        int removedIndex = ((Number) intentAdapter.selectedIndexes.get(0)).intValue();
                        intentAdapter.selectedIndexes.remove(0);
                        intentAdapter.notifyItemChanged(removedIndex);
                    }
                    intentAdapter.selectedIndexes.add(Integer.valueOf(position));
                    intentAdapter.notifyItemChanged(position);
                }
                intentAdapter.onCategorySelected.invoke(category);
                return;
            case 3:
                SummaryOrNumberAdapter summaryAdapter = (SummaryOrNumberAdapter) owner;
                BaseViewHolder holder = (BaseViewHolder) payload;
                Intrinsics.checkNotNullParameter(summaryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                ((AICallTranscript) ((ArrayList) summaryAdapter.data).get(position)).setShowText(!((AICallTranscript) ((ArrayList) summaryAdapter.data).get(position)).getShowText());
                summaryAdapter.bindExpandButton(position, holder);
                return;
            case 4:
                TimbreItem timbre = (TimbreItem) owner;
                MultiModeAdapter timbreAdapter = (MultiModeAdapter) payload;
                Intrinsics.checkNotNullParameter(timbre, "$timbre");
                Intrinsics.checkNotNullParameter(timbreAdapter, "this$0");
                // Clicking a timbre that is already playing does nothing, not even notify the
                // listener.
                if (timbre.isPlaying()) {
                    return;
                }
                // Clears the playing flag on every timbre first, so at most one is marked playing
                // after the click.
                Iterator it = ((ArrayList) ((AiCallSettingViewModel) timbreAdapter.data).getTimbreItems()).iterator();
                while (it.hasNext()) {
                    ((TimbreItem) it.next()).setPlaying(false);
                }
                timbre.setPlaying(true);
                timbreAdapter.notifyDataSetChanged();
                // host may be null here, in which case the click only updates the flags. Otherwise
                // the listener receives the timbre and its position.
                Function2 timbreListener = (Function2) timbreAdapter.host;
                if (timbreListener != null) {
                    timbreListener.invoke(timbre, Integer.valueOf(position));
                    return;
                }
                return;
            case 5:
                TransLanModel lanInfo = (TransLanModel) owner;
                TransLanAdapter transLanAdapter = (TransLanAdapter) payload;
                Intrinsics.checkNotNullParameter(lanInfo, "$info");
                Intrinsics.checkNotNullParameter(transLanAdapter, "this$0");
                // Disabled languages ignore clicks entirely, leaving the selection and the
                // listener untouched.
                if (lanInfo.getUnenable()) {
                    return;
                }
                transLanAdapter.selectedPosition = position;
                transLanAdapter.notifyDataSetChanged();
                transLanAdapter.listener.invoke(lanInfo);
                return;
            case 6:
                // Hands the click, with the holder, the position and the clicked view, to the
                // adapter's shared item-click dispatcher.
                SingleTypeAdapter.dispatchItemClick((SingleTypeAdapter) owner, (BindingViewHolder) payload, position, view);
                return;
            case 7:
                ContactPickAdapter contactPickAdapter = (ContactPickAdapter) owner;
                ContactEntity model = (ContactEntity) payload;
                Intrinsics.checkNotNullParameter(contactPickAdapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                // The contact and its position go straight to the adapter's callback, with no
                // state changed here.
                contactPickAdapter.clickListener.invoke(model, Integer.valueOf(position));
                return;
            case 9:
                PromptAdapter promptAdapter = (PromptAdapter) owner;
                PromptData promptData = (PromptData) payload;
                Intrinsics.checkNotNullParameter(promptAdapter, "this$0");
                Intrinsics.checkNotNullParameter(promptData, "$item");
                // -1 means no row is highlighted. Only rows that changed are redrawn: with the
                // highlight on 2 and a click on 4, rows 2 and 4 redraw. Clicking the highlighted
                // row redraws nothing, but the listener still runs.
                int previousHighlight = promptAdapter.highlightPosition;
                if (position != previousHighlight) {
                    promptAdapter.highlightPosition = position;
                    if (previousHighlight != -1) {
                        promptAdapter.notifyItemChanged(previousHighlight);
                    }
                    int currentHighlight = promptAdapter.highlightPosition;
                    if (currentHighlight != -1) {
                        promptAdapter.notifyItemChanged(currentHighlight);
                    }
                }
                Function1<PromptData, Unit> promptListener = promptAdapter.clickListener;
                if (promptListener != null) {
                    promptListener.invoke(promptData);
                    return;
                }
                return;
            case 10:
                MessageSignatureInfo item = (MessageSignatureInfo) owner;
                MessageSignatureAdapter signatureAdapter = (MessageSignatureAdapter) payload;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(signatureAdapter, "this$0");
                // Toggles whether the signature is shown for this item, then redraws only its row.
                item.setShowMessageSignature(!item.getShowMessageSignature());
                signatureAdapter.notifyItemChanged(position);
                return;
            case 11:
                vmList voicemail = (vmList) owner;
                TopicListAdapter topicAdapter = (TopicListAdapter) payload;
                Intrinsics.checkNotNullParameter(voicemail, "$item");
                Intrinsics.checkNotNullParameter(topicAdapter, "this$0");
                Integer vmType = voicemail.getVmType();
                // A vmType of -1 routes the click to openGreeting. Any other value, or a null
                // vmType, selects the voicemail at this position.
                if (vmType == null || vmType.intValue() != -1) {
                    VoicemailListHandler voicemailListHandler = (VoicemailListHandler) topicAdapter.source;
                    if (voicemailListHandler != null) {
                        NumSettingVoicemailActivity voicemailActivity = voicemailListHandler.activity;
                        // The entry is read from the activity's own list at this position, not
                        // taken from the owner item.
                        vmList selectedVoicemail = (vmList) voicemailActivity.voicemailList.get(position);
                        Integer vmStu = selectedVoicemail.getVmStu();
                        // The item check is uploaded only when this voicemail is not already
                        // marked with vmStu 1.
                        if (vmStu == null || vmStu.intValue() != 1) {
                            voicemailActivity.getMViewModel().upLoadItemCheck(true, false, selectedVoicemail);
                        }
                        Integer vmType2 = selectedVoicemail.getVmType();
                        if (vmType2 == null || vmType2.intValue() != -1) {
                            ArrayList voicemails = voicemailActivity.voicemailList;
                            ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(voicemails, 10));
                            int index = 0;
                            // Marks the clicked voicemail with vmStu 1 and every other one with 0,
                            // leaving exactly one marked.
                            for (Object element : voicemails) {
                                int nextIndex = index + 1;
                                // The index stays non-negative unless it wraps past the int range,
                                // and that case throws rather than mark the wrong entry.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                vmList current = (vmList) element;
                                if (index == position) {
                                    current.setVmStu(1);
                                } else {
                                    current.setVmStu(0);
                                }
                                results.add(Unit.INSTANCE);
                                index = nextIndex;
                            }
                            // The activity's adapter may be null, in which case the marks change
                            // without a redraw.
                            RecyclerView.Adapter<?> voicemailAdapter = voicemailActivity.adapter;
                            if (voicemailAdapter != null) {
                                voicemailAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    VoicemailListHandler voicemailListHandler2 = (VoicemailListHandler) topicAdapter.source;
                    if (voicemailListHandler2 != null) {
                        voicemailListHandler2.openGreeting(position);
                    }
                }
                return;
            case 12:
                OptionListAdapter optionAdapter = (OptionListAdapter) owner;
                FeedbackQuestion option = (FeedbackQuestion) payload;
                Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(option, "$option");
                int previousSelection = optionAdapter.selectedPosition;
                // A different earlier selection is cleared and redrawn. Re-clicking the same row
                // keeps its flag so the toggle below can flip it.
                if (previousSelection != -1 && previousSelection != position) {
                    ((FeedbackQuestion) optionAdapter.dataSet.get(previousSelection)).selected = false;
                    optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                }
                optionAdapter.notifyItemChanged(position);
                optionAdapter.selectedPosition = position;
                // Flips selected and reports the option text when it becomes selected, or
                // defaultText when it is deselected. For example, a second click on a chosen
                // option reports "", while selectedPosition keeps pointing at that row.
                String selectedValue = (option.selected ^= true) ? option.text : defaultText;
                optionAdapter.onSelect.invoke(selectedValue);
                return;
            case 13:
                // Passes the payload, position and view to the banner adapter's shared click
                // dispatcher.
                BannerAdapter.dispatchBannerClick((BannerAdapter) owner, payload, position, view);
                return;
            default:
                // Every mode without its own case, 8 included, lands here: it toggles the month's
                // closed state and redraws that row.
                ChargeHistoryMonth month = (ChargeHistoryMonth) owner;
                BalanceUseAdapter balanceAdapter = (BalanceUseAdapter) payload;
                Intrinsics.checkNotNullParameter(month, "$item");
                Intrinsics.checkNotNullParameter(balanceAdapter, "this$0");
                month.setClose(!month.isClose());
                balanceAdapter.notifyItemChanged(position);
                return;
        }
    }
}
